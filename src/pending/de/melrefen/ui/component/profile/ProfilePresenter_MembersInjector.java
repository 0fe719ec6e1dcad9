/*
 * Fills a ProfilePresenter's profile, login and registration use-case fields from three providers.
 * injectMembers asks each provider for a value once per call and assigns the values in that order.
 * The static setters let a single field be filled without the injector.
 */
package de.melrefen.ui.component.profile;

import dagger.MembersInjector;

import de.melrefen.usecase.Registration.RegistrationUseCase;
import de.melrefen.usecase.login.LoginUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  /**
   * Each provider is kept instead of a value, so the value is requested at injection time, not
   * when the injector is built.
   */
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public ProfilePresenter_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    return new ProfilePresenter_MembersInjector(profileUseCaseProvider, loginUseCaseProvider, registrationUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The fields are assigned directly, so they must be visible from this package and not private.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectRegistrationUseCase(instance, registrationUseCaseProvider.get());
  }

  public static void injectProfileUseCase(ProfilePresenter instance,
      ProfileUseCase profileUseCase) {
    // Overwrites any value the field already had.
    instance.profileUseCase = profileUseCase;
  }

  public static void injectLoginUseCase(ProfilePresenter instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectRegistrationUseCase(ProfilePresenter instance,
      RegistrationUseCase registrationUseCase) {
    instance.registrationUseCase = registrationUseCase;
  }
}
