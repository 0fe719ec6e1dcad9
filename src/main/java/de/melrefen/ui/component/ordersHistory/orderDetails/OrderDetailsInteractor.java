/*
 * Splits the order details screen into a View that shows state (loader, detail rows, error dialog,
 * three toasts) and hands out section titles, and a Presenter that loads the data and sends the
 * user's return decisions, payment decisions and bank data updates. The presenter drives the view
 * only through these calls.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails;

import de.melrefen.data.remote.dto.DecisionRequest;
import de.melrefen.data.remote.dto.ReturnDecisionRequest;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.base.listeners.BaseView;

import java.util.List;

/**
 * Contract between the order details screen and its presenter.
 */
public interface OrderDetailsInteractor {
    interface View extends BaseView {
        void showLoader(boolean show);

        /**
         * Rows of several types travel in one Object list, so the view must tell them apart by
         * runtime type.
         */
        void initOrderDetails(List<Object> detailsViewItems);

        void showErrorDialog(String errorText, boolean isLandingPageDialog);

        void showDataUpdatedToast();

        void showUpdateBankDataToast();

        void showUpdateAllBankDataToast();

        String getOrderInfoTitle();

        String getPaymentTitle();

        String getShippingTitle();

        String getLebleTitle();

        String getItemsTitle();

        String getValueTitle();
    }

    interface Presenter {
        void initData();

        void updateReturnDecisions(ReturnDecisionRequest request);

        void updatePaymentDecisions(DecisionRequest request);

        void updateInvalidBankData(BankData request);

        void updateAllInvalidBankData(BankData request);

        boolean isUserDecided();
    }
}
