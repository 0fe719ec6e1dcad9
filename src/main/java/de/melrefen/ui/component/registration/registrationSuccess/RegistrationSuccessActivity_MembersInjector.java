/*
 * Puts a RegistrationSuccessPresenter into a RegistrationSuccessActivity. injectMembers draws one
 * presenter from the stored Provider and passes it to the static
 * injectRegistrationSuccessPresenter, which assigns the activity's registrationSuccessPresenter
 * field directly. That field therefore cannot be private.
 */
package de.melrefen.ui.component.registration.registrationSuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationSuccessActivity_MembersInjector implements MembersInjector<RegistrationSuccessActivity> {
  private final Provider<RegistrationSuccessPresenter> registrationSuccessPresenterProvider;

  public RegistrationSuccessActivity_MembersInjector(
      Provider<RegistrationSuccessPresenter> registrationSuccessPresenterProvider) {
    this.registrationSuccessPresenterProvider = registrationSuccessPresenterProvider;
  }

  public static MembersInjector<RegistrationSuccessActivity> create(
      Provider<RegistrationSuccessPresenter> registrationSuccessPresenterProvider) {
    return new RegistrationSuccessActivity_MembersInjector(registrationSuccessPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationSuccessActivity instance) {
    // The provider is queried on each call, so an activity injected twice ends up holding the
    // second presenter.
    injectRegistrationSuccessPresenter(instance, registrationSuccessPresenterProvider.get());
  }

  public static void injectRegistrationSuccessPresenter(RegistrationSuccessActivity instance,
      RegistrationSuccessPresenter registrationSuccessPresenter) {
    instance.registrationSuccessPresenter = registrationSuccessPresenter;
  }
}
