/*
 * Fills an EditMailPresenter's profile use-case field by asking a stored provider for a value on
 * each injectMembers call. The static setter does the same assignment for a given value.
 */
package de.melrefen.ui.component.profile.editMail;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class EditMailPresenter_MembersInjector implements MembersInjector<EditMailPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public EditMailPresenter_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<EditMailPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new EditMailPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(EditMailPresenter instance) {
    // Calling this again on the same presenter replaces the field with a newly requested value.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(EditMailPresenter instance,
      ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }
}
