/*
 * Supplies ConfirmEmailPresenter instances built from a ProfileUseCase. get asks the provider for
 * that use case on each call, create wraps a provider in a new factory, and newInstance constructs
 * directly; no fields are injected afterwards.
 */
package de.melrefen.ui.component.confirmEmail;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class ConfirmEmailPresenter_Factory implements Factory<ConfirmEmailPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public ConfirmEmailPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public ConfirmEmailPresenter get() {
    // Each call yields a new presenter, whatever the scope of the ProfileUseCase binding.
    return newInstance(profileUseCaseProvider.get());
  }

  public static ConfirmEmailPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new ConfirmEmailPresenter_Factory(profileUseCaseProvider);
  }

  public static ConfirmEmailPresenter newInstance(ProfileUseCase profileUseCase) {
    return new ConfirmEmailPresenter(profileUseCase);
  }
}
