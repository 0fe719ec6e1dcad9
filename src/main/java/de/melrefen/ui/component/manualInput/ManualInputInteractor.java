/*
 * Declares the contract between the manual-input screen and its presenter. The view side shows a
 * loader, products, dialogs and cart progress. The presenter side starts product lookups by code
 * or by typed search text.
 */
package de.melrefen.ui.component.manualInput;

import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.ui.base.listeners.BaseView;

public interface ManualInputInteractor {
  interface View extends BaseView {
    void initManualInputScreen();

    void showLoader(boolean show);

    void showProduct(ProductInfo productData);

    void showNoPriceDialog();

    /**
     * When shouldReCreateApp is true the error should lead to a restart; the presenter passes true
     * for an unauthorized service error.
     */
    void showErrorDialog(int messageResourceID, boolean shouldReCreateApp);

    void showErrorDialog(String message, boolean shouldReCreateApp);

    void setProgress(CartNumber cartNumber);

    void showErrorMessage(int errormessageSomethingWentWrong);

    void logItemViewEvent(String ean, String price);
  }

  interface Presenter {
    void getProductData(String value);
    /**
     * Unlike getProductData, this checks the text first and reports empty input instead of
     * searching.
     */
    void getProductByManualInput(String search);
  }
}
