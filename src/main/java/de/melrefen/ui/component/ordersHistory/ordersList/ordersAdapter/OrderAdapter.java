/*
 * Feeds a RecyclerView with a mixed list of header, order and loader rows, all kept as plain
 * objects. getItemViewType reads the OrderViewType id of each item, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills only the order rows. notifyChanges,
 * notifyOrderChanges and setListItems each replace the backing list; only the first two redraw the
 * rows.
 */
package de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.melrefen.R;
import de.melrefen.data.remote.dto.OrderMetaInfo;
import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.data.remote.dto.order.OrderHistoryItem;
import de.melrefen.ui.base.listeners.OnLoadMoreListener;
import de.melrefen.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is used as it is. Each replace method clears the old list before dropping
     * it, so a caller that still holds that list sees it empty.
     */
    List<Object> listItems;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    OrderAdapterInteractor orderAdapterInteractor;

    public OrderAdapter(final List<Object> listItems, final OrderAdapterInteractor orderAdapterInteractor) {
        this.listItems = listItems;
        this.orderAdapterInteractor = orderAdapterInteractor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View orderView;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Cases 1, 2 and 3 are the item ids of ARROW, ORDER and LOADER in OrderViewType, so a new
        // row kind needs both a constant there and a case here. Inflating with false for
        // attachToRoot leaves RecyclerView to attach the row itself.
        switch (viewType) {
            case 1:
                orderView = inflater.inflate(R.layout.order_item_header, parent, false);
                viewHolder = new AdapterHelper.Header(orderView);
                break;
            case 2:
                orderView = inflater.inflate(R.layout.order_item, parent, false);
                viewHolder = new AdapterHelper.OrderItem(orderView, orderAdapterInteractor);
                break;
            case 3:
                orderView = inflater.inflate(R.layout.progressbar, parent, false);
                viewHolder = new AdapterHelper.Loader(orderView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item at an order position must be an OrderHistoryItem, or this cast throws.
        if (holder.getItemViewType() == 2) {
            final OrderHistoryItem orderHistoryItem = (OrderHistoryItem) listItems.get(position);
            ((AdapterHelper.OrderItem) holder).bindView(orderHistoryItem);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be an OrderMetaInfo for this cast. A null item, or one without a view
        // type, maps to 0; an ORDER item maps to 2.
        OrderMetaInfo orderMetaInfo = (OrderMetaInfo) listItems.get(position);
        if (ObjectUtil.isNull(orderMetaInfo) || ObjectUtil.isNull(orderMetaInfo.getOrderViewType())) {
            return 0;
        } else {
            return orderMetaInfo.getOrderViewType().getItemId();
        }
    }

    public Object getItem(int position) {
        return this.listItems.get(position);
    }

    public void notifyChanges(List<Object> currentList) {
        this.listItems.clear();
        this.listItems = null;
        this.listItems = currentList;
        notifyDataSetChanged();
    }

    public void notifyOrderChanges(Order orderHistoryAdapter) {
        for (int i = 0; i < this.listItems.size(); i++) {
            if (this.listItems.get(i) instanceof Order && orderHistoryAdapter.getId() == ((Order) this.listItems.get(i)).getId()) {
                this.listItems.set(i, orderHistoryAdapter);
            }
        }
        // The copy is taken before clear; clearing first would leave nothing to copy into the new
        // list.
        final List<Object> currentList = new ArrayList<>();
        currentList.addAll(this.listItems);
        this.listItems.clear();
        this.listItems = null;
        this.listItems = currentList;
        notifyDataSetChanged();
    }

    public List<Object> getListItems() {
        return listItems;
    }

    /**
     * Unlike notifyChanges, this does not call notifyDataSetChanged, so the caller has to notify
     * the adapter afterwards.
     */
    public void setListItems(List<Object> listItems) {
        this.listItems.clear();
        this.listItems = null;
        this.listItems = listItems;
    }
}
