/*
 * Sets the checkout presenter's profile use case field, either through injectMembers, which pulls
 * a value from the stored provider, or directly through the static injector method.
 */
package de.melrefen.ui.component.checkout;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector
    implements MembersInjector<CheckoutPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public CheckoutPresenter_MembersInjector(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new CheckoutPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    // A new provider lookup happens on every call, so whether presenters share one use case
    // depends on how that provider is scoped.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(CheckoutPresenter instance,
      ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }
}
