/*
 * Puts a presenter into a RegistrationAddressFragment. injectMembers takes one presenter from the
 * stored Provider and passes it to the static injectAddressPresenter, which assigns the fragment's
 * addressPresenter field directly. Because this is a plain field write from another class, that
 * field cannot be private.
 */
package de.melrefen.ui.component.registration.addressFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationAddressFragment_MembersInjector implements MembersInjector<RegistrationAddressFragment> {
  private final Provider<RegistrationAddressPresenter> addressPresenterProvider;

  public RegistrationAddressFragment_MembersInjector(
      Provider<RegistrationAddressPresenter> addressPresenterProvider) {
    this.addressPresenterProvider = addressPresenterProvider;
  }

  public static MembersInjector<RegistrationAddressFragment> create(
      Provider<RegistrationAddressPresenter> addressPresenterProvider) {
    return new RegistrationAddressFragment_MembersInjector(addressPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationAddressFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // only on how that provider is set up.
    injectAddressPresenter(instance, addressPresenterProvider.get());
  }

  public static void injectAddressPresenter(RegistrationAddressFragment instance,
      RegistrationAddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }
}
