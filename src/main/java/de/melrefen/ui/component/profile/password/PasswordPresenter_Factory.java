/*
 * Supplies PasswordPresenter objects for dagger, each constructed with a ProfileUseCase. get
 * fetches that use case from the stored provider at call time, while newInstance takes one from
 * the caller.
 */
package de.melrefen.ui.component.profile.password;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public PasswordPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Each call returns a new presenter.
    return newInstance(profileUseCaseProvider.get());
  }

  public static PasswordPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new PasswordPresenter_Factory(profileUseCaseProvider);
  }

  public static PasswordPresenter newInstance(ProfileUseCase profileUseCase) {
    return new PasswordPresenter(profileUseCase);
  }
}
