/*
 * Creates EditMailPresenter objects for dagger, each around a ProfileUseCase. get fetches the use
 * case from the stored provider at call time; newInstance lets a caller pass one directly.
 */
package de.melrefen.ui.component.profile.editMail;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class EditMailPresenter_Factory implements Factory<EditMailPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public EditMailPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public EditMailPresenter get() {
    // A fresh presenter is built on every call; the use case may be shared, depending on its
    // provider.
    return newInstance(profileUseCaseProvider.get());
  }

  public static EditMailPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new EditMailPresenter_Factory(profileUseCaseProvider);
  }

  public static EditMailPresenter newInstance(ProfileUseCase profileUseCase) {
    return new EditMailPresenter(profileUseCase);
  }
}
