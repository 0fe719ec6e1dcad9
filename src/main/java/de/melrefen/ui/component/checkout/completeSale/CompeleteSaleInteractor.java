/*
 * Contract for the complete-sale screen: the view shows errors with an optional retry, prompts for
 * a rating and opens an order link or form; the presenter side declares nothing.
 */
package de.melrefen.ui.component.checkout.completeSale;

import androidx.annotation.Nullable;

import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.ui.base.listeners.BaseView;

public interface CompeleteSaleInteractor {
    interface View extends BaseView {
        void init();

        void showErrorDialog(String responseError, boolean showRetryButton);

        void showRateAppDialog();

        void openRateAppOrZenloop();
        void gotoOrderLink(@Nullable Order responseSuccess);
        void gotoZenloopForm();
    }

    interface Presenter {

    }
}
