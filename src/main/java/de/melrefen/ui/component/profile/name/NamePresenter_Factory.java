/*
 * Builds NamePresenter objects for dagger, each with a ProfileUseCase obtained from the stored
 * provider. newInstance does the same construction with a use case the caller supplies.
 */
package de.melrefen.ui.component.profile.name;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class NamePresenter_Factory implements Factory<NamePresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public NamePresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public NamePresenter get() {
    // The use case is fetched anew on every get, together with a new presenter.
    return newInstance(profileUseCaseProvider.get());
  }

  public static NamePresenter_Factory create(Provider<ProfileUseCase> profileUseCaseProvider) {
    return new NamePresenter_Factory(profileUseCaseProvider);
  }

  public static NamePresenter newInstance(ProfileUseCase profileUseCase) {
    return new NamePresenter(profileUseCase);
  }
}
