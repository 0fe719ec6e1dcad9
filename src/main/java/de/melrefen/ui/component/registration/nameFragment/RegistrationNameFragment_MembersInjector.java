/*
 * Puts a RegistrationNamePresenter into a RegistrationNameFragment. injectMembers takes one
 * presenter from the stored Provider and passes it to the static injectRegistrationNamePresenter,
 * which assigns the fragment's registrationNamePresenter field directly. That field therefore
 * cannot be private.
 */
package de.melrefen.ui.component.registration.nameFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationNameFragment_MembersInjector implements MembersInjector<RegistrationNameFragment> {
  private final Provider<RegistrationNamePresenter> registrationNamePresenterProvider;

  public RegistrationNameFragment_MembersInjector(
      Provider<RegistrationNamePresenter> registrationNamePresenterProvider) {
    this.registrationNamePresenterProvider = registrationNamePresenterProvider;
  }

  public static MembersInjector<RegistrationNameFragment> create(
      Provider<RegistrationNamePresenter> registrationNamePresenterProvider) {
    return new RegistrationNameFragment_MembersInjector(registrationNamePresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationNameFragment instance) {
    // Every injection asks the provider again, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectRegistrationNamePresenter(instance, registrationNamePresenterProvider.get());
  }

  public static void injectRegistrationNamePresenter(RegistrationNameFragment instance,
      RegistrationNamePresenter registrationNamePresenter) {
    instance.registrationNamePresenter = registrationNamePresenter;
  }
}
