/*
 * Shows a paged list of past orders and asks for an in-app review. onResume, and an activity
 * result of RESULT_OK, ask the presenter for page 0; the presenter answers through initOrderList
 * or showEmptyList. initOrderList rebuilds the adapter with a leading arrow row and installs a
 * scroll listener. That listener appends a loader row and calls loadMore with updateUI, which
 * swaps the loader row for the next page's orders or just removes it. isFragmentLive lets the
 * presenter ignore responses while paused, and isLoading allows one page request at a time.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.OrderMetaInfo;
import de.melrefen.data.remote.dto.order.OrderHistoryItem;
import de.melrefen.data.remote.dto.order.Orders;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity;
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderAdapter;
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderViewType;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryFragment extends BaseFragment implements OrderHistoryInteractor.View {
    /**
     * True only between onResume and onPause; isLive reports it to the presenter.
     */
    boolean isFragmentLive = false;
    /**
     * Set when a review was requested while the fragment was not visible; setUserVisibleHint
     * replays the request once it becomes visible.
     */
    boolean showReviewWhenVisible = false;
    /**
     * Becomes true only after a launched review flow completes, after which showReviewDialog does
     * nothing.
     */
    boolean reviewDialogShown = false;
    @Inject
    OrderHistoryPresenter orderHistoryPresenter;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.rv_order)
    RecyclerView orderRecyclerView;
    @BindView(R.id.empty_cart)
    RelativeLayout emptyList;
    LinearLayoutManager layoutManager;
    OrderAdapter orderAdapter;
    /**
     * Sentinel loader row; the callbacks compare the last list item with it by identity, so it
     * must be the same instance that the scroll listener appended.
     */
    OrderMetaInfo progressLoadItem;
    private boolean isLoading = false;
    private RecyclerView.OnScrollListener pagingScrollListener;

    /**
     * Configures the new instance's toolbar: the sell-history title, the menu shown, and the logo
     * and delete icon hidden.
     */
    public static OrderHistoryFragment getInstance() {
        final OrderHistoryFragment fragment = new OrderHistoryFragment();
        fragment.setToolbarTitleKey(ResourcesUtil.INSTANCE.getString(R.string.sell_history));
        fragment.setShowMenu(true);
        fragment.setShowLogo(false);
        fragment.setShowDeleteIcon(false);
        return fragment;
    }

    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        setPresenter(orderHistoryPresenter);
        orderHistoryPresenter.setView(this);
    }

    @Override
    public void showOrderList(boolean show) {
        orderRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoader(boolean show) {
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initOrderList(List<OrderHistoryItem> orderHistoryItems) {
        // Rebuilt on every full reload, so each call replaces the adapter and the scroll
        // listener.
        isLoading = false;
        // A fresh loader instance per reload means a page response still pending from the previous
        // list fails the identity check in updateUI and returns early. That is also why isLoading
        // is reset just above rather than left to that response.
        progressLoadItem = new OrderMetaInfo();
        progressLoadItem.setOrderViewType(OrderViewType.LOADER);
        // The arrow row always sits at index 0, ahead of the orders, which is why the scroll check
        // subtracts one from the row count.
        OrderMetaInfo arrow = new OrderMetaInfo();
        arrow.setOrderViewType(OrderViewType.ARROW);
        List<Object> list = new ArrayList<>();
        list.add(arrow);

        // Each order is tagged so the adapter can choose its row layout; the items themselves are
        // changed, not copies.
        for (final OrderHistoryItem order: orderHistoryItems) {
            order.setOrderViewType(OrderViewType.ORDER);
        }
        list.addAll(orderHistoryItems);

        // Clicking an order opens its details screen; onActivityResult reloads page 0 whenever an
        // activity returns RESULT_OK.
        orderAdapter = new OrderAdapter(list, i -> OrderDetailsActivity.openOrderDetailsActivity(getActivity(), i));

        layoutManager = new LinearLayoutManager(getContext());
        orderRecyclerView.setLayoutManager(layoutManager);
        orderRecyclerView.setHasFixedSize(true);
        orderRecyclerView.setAdapter(orderAdapter);

        // Drops the listener from an earlier call so only the one tied to the current list reacts
        // to scrolling.
        if (pagingScrollListener != null) {
            orderRecyclerView.removeOnScrollListener(pagingScrollListener);
        }
        pagingScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();

                // Loads more whenever the shown orders are fewer than the total count from the
                // presenter. Example: an arrow plus 7 orders gives 8 rows, and with a total of 20
                // the check is 7 < 20, so a loader row is appended at index 8 and page 1 is
                // requested. With all 20 shown, 21 rows give 20 < 20 and nothing happens. Any
                // scroll, in either direction, runs this check.
                if (!isLoading &&
                        !ObjectUtil.isNull(orderHistoryPresenter) &&
                        totalItemCount - 1 < orderHistoryPresenter.getTotalPagesNumber()) {
                    // Set before the request so further scroll events add no second loader row
                    // while this page is pending.
                    isLoading = true;
                    list.add(progressLoadItem);
                    orderAdapter.notifyItemInserted(list.size() - 1);
                    orderHistoryPresenter.loadMore(updateUI);
                }
            }
        };
        this.orderRecyclerView.addOnScrollListener(pagingScrollListener);

        orderRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Callback for loadMore. It only touches the list while the loader row is still its last item,
     * and each path past that check clears isLoading at the end.
     */
    BaseCallback updateUI = new BaseCallback() {
        @Override
        public void onSuccess(Object value) {
            final Orders ordersWrapper = (Orders) value;
            final List<Object> list = orderAdapter.getListItems();
            // Removes the loader row appended before loadMore; skipped when it is no longer the
            // last item.
            if (list.get(list.size() - 1) != progressLoadItem) return;
            list.remove(orderAdapter.getItemCount() - 1);

            if (!ObjectUtil.isNull(ordersWrapper)) {
                if (!ObjectUtil.isEmptyList(ordersWrapper.getResults())) {
                    final List<OrderHistoryItem> orderList = ordersWrapper.getResults();
                    if (!ObjectUtil.isEmptyList(orderList)) {
                        for (final OrderHistoryItem order: orderList) {
                            order.setOrderViewType(OrderViewType.ORDER);
                        }

                        list.addAll(orderList);
                        // A whole-list refresh covers both the removed loader row and the appended
                        // orders.
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    // After the removal getItemCount equals the old loader index, so this reports
                    // exactly that row: 9 rows with the loader at 8 become 8, and position 8 is
                    // reported removed.
                    orderAdapter.notifyItemRemoved(orderAdapter.getItemCount());
                }
            } else {
                // A null response is handled like an empty page: the loader row goes and no orders
                // are added.
                orderAdapter.notifyItemRemoved(orderAdapter.getItemCount());
            }
            isLoading = false;
        }

        @Override
        public void onFail(Object error) {
            final List<Object> items = orderAdapter.getListItems();
            // Same identity check as onSuccess: if a reload replaced the list, the failure leaves
            // the new list and isLoading untouched.
            if (items.get(items.size() - 1) != progressLoadItem) return;
            orderAdapter.getListItems().remove(orderAdapter.getItemCount() - 1);
            orderAdapter.notifyItemRemoved(orderAdapter.getItemCount());
            isLoading = false;
        }
    };

    @Override
    public void showErrorDialog(String errorText, boolean isLandingPageDialog) {
        // Shown through the activity's framework fragment manager under the tag error_dialog.
        GeneralDialog.getErrorDialogInstance(errorText, isLandingPageDialog).show(getActivity().getFragmentManager(), "error_dialog");
    }

    @Override
    public void showEmptyList(boolean show) {
        emptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isLive() {
        return isFragmentLive;
    }

    @Override
    public void showReviewDialog() {
        if (reviewDialogShown) return;

        // Defers the review while the fragment is not visible to the user; setUserVisibleHint
        // replays it.
        if (!getUserVisibleHint()) {
            showReviewWhenVisible = true;
            return;
        }

        ReviewManager manager = ReviewManagerFactory.create(requireContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // reviewDialogShown is set only after launchReviewFlow completes, so a failed review
        // request leaves it false and a later call tries again.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    reviewDialogShown = true;
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marked live before reloading so the presenter's callbacks, which drop responses while
        // the view is not live, accept the answer; every resume reloads from page 0.
        isFragmentLive = true;

        if (!ObjectUtil.isNull(orderHistoryPresenter)) {
            orderHistoryPresenter.getOrders();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on the presenter ignores responses until the next onResume.
        isFragmentLive = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            data.getExtras();
            if (!ObjectUtil.isNull(orderHistoryPresenter)) {
                orderHistoryPresenter.getOrders();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clears the flag before calling showReviewDialog, which, now that the fragment is
        // visible, goes on to request the review instead of deferring again.
        if (showReviewWhenVisible && isVisibleToUser) {
            showReviewWhenVisible = false;
            showReviewDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.orders_list;
    }
}
