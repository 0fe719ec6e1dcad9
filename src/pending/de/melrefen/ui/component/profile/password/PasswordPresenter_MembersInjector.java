/*
 * Sets the profileUseCase field of a PasswordPresenter, using a Dagger MembersInjector that draws
 * the value from a ProfileUseCase provider.
 */
package de.melrefen.ui.component.profile.password;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public PasswordPresenter_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<PasswordPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new PasswordPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    // The provider is queried on each injectMembers call, so whether presenters share one
    // ProfileUseCase depends on how the provider is scoped.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(
      PasswordPresenter instance, ProfileUseCase profileUseCase) {
    // Direct field assignment means profileUseCase must stay non-private and visible within this
    // package.
    instance.profileUseCase = profileUseCase;
  }
}
