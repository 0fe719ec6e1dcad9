/*
 * Builds RegistrationAddressPresenter instances. get() takes a RegistrationUseCase from the stored
 * provider and passes it to newInstance, which calls the presenter's constructor. create wraps a
 * provider in a new factory, and newInstance can be called directly when a use case is already at
 * hand.
 */
package de.melrefen.ui.component.registration.addressFragment;

import dagger.internal.Factory;

import de.melrefen.usecase.Registration.RegistrationUseCase;

import javax.inject.Provider;

public final class RegistrationAddressPresenter_Factory implements Factory<RegistrationAddressPresenter> {
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public RegistrationAddressPresenter_Factory(
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
  }

  @Override
  public RegistrationAddressPresenter get() {
    // A new presenter is built on every call, because the factory caches nothing.
    return newInstance(registrationUseCaseProvider.get());
  }

  public static RegistrationAddressPresenter_Factory create(
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    return new RegistrationAddressPresenter_Factory(registrationUseCaseProvider);
  }

  public static RegistrationAddressPresenter newInstance(RegistrationUseCase ruc) {
    return new RegistrationAddressPresenter(ruc);
  }
}
