/*
 * Contracts between the logistic provider screen, its presenter and its fragment. View is what the
 * presenter drives, CheckoutPresenter holds the shipping info, and FragmentInteractor is what the
 * fragment calls on the activity.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.ui.base.listeners.BaseView;

public interface UpdateLogisticProviderInteractor {

    interface View extends BaseView {

        void showLoader(boolean visibility);

        void showErrorDialog(String errorMessage, boolean onClickListener);

        void initUI();
    }

    interface CheckoutPresenter {

        void setShippingInfo(ShippingInfo shippingInfo);

        ShippingInfo getShippingInfo();
    }

    interface FragmentInteractor {
        void finishWithResult(ShippingInfo shippingInfo);

        void setShippingInfo(ShippingInfo shippingInfo);

        ShippingInfo getShippingInfo();

        void finishWithSuccess();
    }
}
