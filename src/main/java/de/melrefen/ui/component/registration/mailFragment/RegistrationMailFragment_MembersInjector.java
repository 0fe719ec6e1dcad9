/*
 * Puts a RegistrationMailPresenter into a RegistrationMailFragment. injectMembers takes one
 * presenter from the stored Provider and hands it to the static injectRegistrationMailPresenter,
 * which writes the fragment's registrationMailPresenter field directly. That field therefore
 * cannot be private.
 */
package de.melrefen.ui.component.registration.mailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationMailFragment_MembersInjector implements MembersInjector<RegistrationMailFragment> {
  private final Provider<RegistrationMailPresenter> registrationMailPresenterProvider;

  public RegistrationMailFragment_MembersInjector(
      Provider<RegistrationMailPresenter> registrationMailPresenterProvider) {
    this.registrationMailPresenterProvider = registrationMailPresenterProvider;
  }

  public static MembersInjector<RegistrationMailFragment> create(
      Provider<RegistrationMailPresenter> registrationMailPresenterProvider) {
    return new RegistrationMailFragment_MembersInjector(registrationMailPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationMailFragment instance) {
    // Each call draws from the provider anew, so a second injection replaces the field with
    // whatever the provider returns then.
    injectRegistrationMailPresenter(instance, registrationMailPresenterProvider.get());
  }

  public static void injectRegistrationMailPresenter(RegistrationMailFragment instance,
      RegistrationMailPresenter registrationMailPresenter) {
    instance.registrationMailPresenter = registrationMailPresenter;
  }
}
