/*
 * Fills the bankDataPresenter field of a BankDataCheckoutFragment that was created elsewhere.
 * Injection must therefore run on that instance before the fragment uses the field. injectMembers
 * fetches the presenter from the provider, while the static method accepts one directly.
 */
package de.melrefen.ui.component.checkout.updateBankData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDataCheckoutFragment_MembersInjector implements MembersInjector<BankDataCheckoutFragment> {
  private final Provider<BankDataPresenter> bankDataPresenterProvider;

  public BankDataCheckoutFragment_MembersInjector(
      Provider<BankDataPresenter> bankDataPresenterProvider) {
    this.bankDataPresenterProvider = bankDataPresenterProvider;
  }

  public static MembersInjector<BankDataCheckoutFragment> create(
      Provider<BankDataPresenter> bankDataPresenterProvider) {
    return new BankDataCheckoutFragment_MembersInjector(bankDataPresenterProvider);
  }

  @Override
  public void injectMembers(BankDataCheckoutFragment instance) {
    // Calls the provider on each injection; whether this produces a new presenter depends on the
    // binding's scope.
    injectBankDataPresenter(instance, bankDataPresenterProvider.get());
  }

  public static void injectBankDataPresenter(BankDataCheckoutFragment instance,
      BankDataPresenter bankDataPresenter) {
    // A direct field write; the fragment's field must stay non-private and in this package.
    instance.bankDataPresenter = bankDataPresenter;
  }
}
