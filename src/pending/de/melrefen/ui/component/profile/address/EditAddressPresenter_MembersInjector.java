/*
 * Fills an EditAddressPresenter's registration and profile use-case fields from two providers.
 * injectMembers requests one value from each provider per call, registration first, and hands it
 * to the matching static setter. A caller can also use that setter to set one field alone.
 */
package de.melrefen.ui.component.profile.address;

import dagger.MembersInjector;

import de.melrefen.usecase.Registration.RegistrationUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class EditAddressPresenter_MembersInjector implements MembersInjector<EditAddressPresenter> {
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public EditAddressPresenter_MembersInjector(
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<EditAddressPresenter> create(
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new EditAddressPresenter_MembersInjector(registrationUseCaseProvider, profileUseCaseProvider);
  }

  @Override
  public void injectMembers(EditAddressPresenter instance) {
    // If a provider's get throws, the field after it stays unset.
    injectRegistrationUseCase(instance, registrationUseCaseProvider.get());
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectRegistrationUseCase(EditAddressPresenter instance,
      RegistrationUseCase registrationUseCase) {
    // Replaces whatever the field held before.
    instance.registrationUseCase = registrationUseCase;
  }

  public static void injectProfileUseCase(EditAddressPresenter instance,
      ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }
}
