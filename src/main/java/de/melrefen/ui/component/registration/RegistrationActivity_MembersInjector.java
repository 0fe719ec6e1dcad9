/*
 * Places a RegistrationPresenter from a Provider into a RegistrationActivity. create wraps the
 * provider; injectMembers fetches one presenter and passes it to the static setter, which can also
 * be called directly.
 */
package de.melrefen.ui.component.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> registrationPresenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<RegistrationPresenter> registrationPresenterProvider) {
    this.registrationPresenterProvider = registrationPresenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<RegistrationPresenter> registrationPresenterProvider) {
    return new RegistrationActivity_MembersInjector(registrationPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The provider is consulted on each injection, so whether presenters are shared depends on it.
    injectRegistrationPresenter(instance, registrationPresenterProvider.get());
  }

  public static void injectRegistrationPresenter(RegistrationActivity instance,
      RegistrationPresenter registrationPresenter) {
    instance.registrationPresenter = registrationPresenter;
  }
}
