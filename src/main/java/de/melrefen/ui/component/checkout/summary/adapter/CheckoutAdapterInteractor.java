/*
 * Callbacks for taps on the address, bonus code and bank rows.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

public interface CheckoutAdapterInteractor {
    void onAddressItemClicked();

    void onBonusItemClicked();

    void onBankItemClicked();
}
