/*
 * Builds UpdatePasswordPresenter objects. get pulls a ProfileUseCase from the stored provider and
 * passes it to newInstance, which calls the presenter's constructor. create builds the factory
 * from a provider, and newInstance builds a presenter from a ready use case.
 */
package de.melrefen.ui.component.updatePassword;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public UpdatePasswordPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    // A use case is requested anew on every get, so each presenter receives whatever the provider
    // returns at that moment.
    return newInstance(profileUseCaseProvider.get());
  }

  public static UpdatePasswordPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new UpdatePasswordPresenter_Factory(profileUseCaseProvider);
  }

  public static UpdatePasswordPresenter newInstance(ProfileUseCase profileUseCase) {
    return new UpdatePasswordPresenter(profileUseCase);
  }
}
