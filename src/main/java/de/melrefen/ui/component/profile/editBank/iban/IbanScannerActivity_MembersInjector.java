/*
 * Gives an IbanScannerActivity its presenter from a Provider, so the activity never constructs one
 * itself. create wraps a provider in an injector, and injectMembers pulls one presenter from it
 * and passes it to the static setter.
 */
package de.melrefen.ui.component.profile.editBank.iban;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IbanScannerActivity_MembersInjector
    implements MembersInjector<IbanScannerActivity> {
  private final Provider<IbanScannerPresenter> ibanScannerPresenterProvider;

  public IbanScannerActivity_MembersInjector(
      Provider<IbanScannerPresenter> ibanScannerPresenterProvider) {
    this.ibanScannerPresenterProvider = ibanScannerPresenterProvider;
  }

  public static MembersInjector<IbanScannerActivity> create(
      Provider<IbanScannerPresenter> ibanScannerPresenterProvider) {
    return new IbanScannerActivity_MembersInjector(ibanScannerPresenterProvider);
  }

  @Override
  public void injectMembers(IbanScannerActivity instance) {
    // The provider is asked again on each injection, so whether activities share one presenter
    // depends on the provider supplied.
    injectIbanScannerPresenter(instance, ibanScannerPresenterProvider.get());
  }

  /**
   * Writes straight to the activity's field, which therefore cannot be private.
   */
  public static void injectIbanScannerPresenter(IbanScannerActivity instance,
      IbanScannerPresenter ibanScannerPresenter) {
    instance.ibanScannerPresenter = ibanScannerPresenter;
  }
}
