/*
 * Fills a NamePresenter's profile use-case field. The factory wraps a provider, and each
 * injectMembers call requests one value from it and stores that value in the field.
 */
package de.melrefen.ui.component.profile.name;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class NamePresenter_MembersInjector implements MembersInjector<NamePresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public NamePresenter_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<NamePresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    // Builds a fresh injector on each call; none is shared.
    return new NamePresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(NamePresenter instance) {
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(NamePresenter instance,
      ProfileUseCase profileUseCase) {
    // Plain field write with no null check.
    instance.profileUseCase = profileUseCase;
  }
}
