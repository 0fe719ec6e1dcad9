/*
 * Loads the order history for its view in pages and decides when to ask for a review. getOrders
 * resets paging and requests page 0 through ordersCallBack, which fills or empties the view and
 * records the total count. loadMore requests the next page and passes the result to the caller's
 * callback. pageIndex and totalPagesNumber are the paging state shared by these paths, and
 * ordersCallBack acts only while the view is live.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.ServerOrderStatus;
import de.melrefen.data.remote.dto.order.OrderHistoryItem;
import de.melrefen.data.remote.dto.order.Orders;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.order.OrderUseCase;
import de.melrefen.utils.ObjectUtil;

import java.util.List;

import javax.inject.Inject;

public class OrderHistoryPresenter extends Presenter<OrderHistoryInteractor.View> implements OrderHistoryInteractor.Presenter {

    @Inject
    OrderUseCase orderUseCase;
    /**
     * Last page requested: 0 after getOrders, raised by each loadMore.
     */
    private int pageIndex = 0;
    /**
     * Holds the response's total count, not a page count. The fragment compares it with its shown
     * rows, and isNextPageExists divides it into pages of 7.
     */
    private int totalPagesNumber = 0;

    @Inject
    public OrderHistoryPresenter(OrderUseCase memberOrderUseCase) {

        this.orderUseCase = memberOrderUseCase;
    }

    @Override
    public void initialize(final Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Both stay hidden until the first response decides which one to show.
        getView().showEmptyList(false);
        getView().showOrderList(false);
    }

    public void getOrders() {
        getView().showLoader(true);
        // Resets paging before the request so later loadMore calls continue from page 1.
        pageIndex = 0;
        totalPagesNumber = 0;
        if (!ObjectUtil.isNull(orderUseCase)) {
            orderUseCase.getOrders(ordersCallBack, pageIndex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        orderUseCase.unSubscribeAll();
    }

    @Override
    public void loadMore(BaseCallback listener) {
        // Incremented before the request, and undone if that request fails.
        pageIndex++;
        final int requestedPage = pageIndex;
        if (!ObjectUtil.isNull(orderUseCase)) {
            orderUseCase.getOrders(new BaseCallback() {
                @Override
                public void onSuccess(Object value) {
                    listener.onSuccess(value);
                }

                @Override
                public void onFail(Object error) {
                    // Decrements only if no other request changed pageIndex meanwhile. If page 1
                    // fails after getOrders has reset the index to 0, it stays 0; a lone failed
                    // page 1 turns 1 back into 0, so the next scroll retries page 1.
                    if (pageIndex == requestedPage) {
                        pageIndex--;
                    }
                    listener.onFail(error);
                }
            }, pageIndex);
        }
    }

    public boolean isNextPageExists() {
        // Pages of 7, rounded up: a total of 20 gives 3; a total of 0 gives 0, treated as no more
        // pages existing.
        final int pageCount = (totalPagesNumber + 6) / 7;
        if (pageCount == 0) return false;

        // Example: 3 pages with pageIndex 1 gives 3 > 2, true; at pageIndex 2 it gives false.
        return pageCount > pageIndex + 1;
    }

    public int getTotalPagesNumber() {
        return totalPagesNumber;
    }

    BaseCallback ordersCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object value) {
            // Responses arriving while the view is paused or gone are dropped entirely, loader
            // state included.
            if (!ObjectUtil.isNull(getView()) && getView().isLive()) {
                final Orders ordersWrapper = (Orders) value;

                if (!ObjectUtil.isNull(ordersWrapper)) {
                    totalPagesNumber = ordersWrapper.getTotalCount();
                    final List<OrderHistoryItem> orderList = ordersWrapper.getResults();

                    if (!ObjectUtil.isEmptyList(orderList)) {
                        getView().initOrderList(orderList);
                        getView().showEmptyList(false);

                        // The review is considered on every reload that returns orders; the
                        // fragment's own flags prevent it from being shown twice.
                        if (shouldShowReviewDialog(orderList)) {
                            getView().showReviewDialog();
                        }
                    } else {
                        getView().showEmptyList(true);
                    }
                }

                // Runs for a null response too, which then only hides the loader and leaves both
                // the list and the empty state as they were.
                getView().showLoader(false);
            }
        }

        @Override
        public void onFail(Object error) {
            if (!ObjectUtil.isNull(getView()) && getView().isLive()) {
                ServiceError serviceError = (ServiceError) error;
                getView().showEmptyList(true);
                getView().showLoader(false);
                if (!ObjectUtil.isEmpty(serviceError.getDescription())) {
                    // The dialog appears only with a non-empty description; the flag passed is
                    // true when the error code equals the unauthorized code.
                    getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                }
            }
        }
    };

    /**
     * Any order awaiting a return or payment decision vetoes the review at once; otherwise the
     * result is true if at least one order is completed. Example: completed then open payment
     * decision gives false, and completed plus other statuses gives true.
     */
    private boolean shouldShowReviewDialog(final List<OrderHistoryItem> orderList) {
        boolean result = false;

        for (final OrderHistoryItem item : orderList) {
            final String status = item.getStatus();

            if (ServerOrderStatus.OPEN_RETURN_DECISION.getServerStatus().equals(status) ||
                    ServerOrderStatus.OPEN_PAYMENT_DECISION.getServerStatus().equals(status)) {
                return false;
            } else if (ServerOrderStatus.COMPLETED.getServerStatus().equals(status)) {
                result = true;
            }
        }

        return result;
    }
}
