/*
 * Declares the contract between the order history screen and its presenter. View is what the
 * presenter drives, and Presenter only exposes page loading, returning results through the given
 * callback.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import de.melrefen.data.remote.dto.order.OrderHistoryItem;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.ui.base.listeners.BaseView;

import java.util.List;

public interface OrderHistoryInteractor {
    interface View extends BaseView {
        void showOrderList(boolean show);

        void showLoader(boolean show);

        void initOrderList(final List<OrderHistoryItem> orderHistoryItems);

        void showErrorDialog(String errorText, boolean isLandingPageDialog);

        void showEmptyList(boolean show);

        /**
         * The presenter's callbacks ignore responses while this returns false.
         */
        boolean isLive();

        void showReviewDialog();
    }

    interface Presenter {
        void loadMore(BaseCallback listener);
    }
}
