/*
 * RecyclerView adapter for cart rows. It inflates a ProductViewHolder per row and binds each item
 * with its position and whether a separator follows. The screen can remove a row, put one back or
 * swap in a fresh list. Every list passed in is copied, so later changes to the caller's list
 * reach the rows only through notifyDataChanged.
 */
package de.melrefen.ui.component.cart.cartAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.ui.base.listeners.RecyclerItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cart list. The adapter keeps its own copy of the items: a swiped row leaves only this
 * copy, while the presenter's cart keeps the item until the undo window closes.
 */
public class CartItemAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    private List<Item> items;
    private final RecyclerItemListener recyclerItemListener;

    public CartItemAdapter(List<Item> items, RecyclerItemListener recyclerItemListener) {
        // A null list gives an empty cart.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.recyclerItemListener = recyclerItemListener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_item_white, parent, false);
        return new ProductViewHolder(itemView, recyclerItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // The separator is drawn under every row but the last.
        holder.bind(position, items.get(position), position < items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyRemovedItem(int position) {
        // Out-of-range positions are ignored rather than thrown.
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so they get their new positions; removing
        // position 1 of 5 rebinds positions 1 to 3.
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Puts the item back at its old position, or at the end when that position no longer exists.
     */
    public void notifyAddedItem(int position, Item item) {
        if (item == null) return;
        // Example: with 3 items, position 3 appends, and position 5 also lands at index 3.
        int at = position >= 0 && position <= items.size() ? position : items.size();
        items.add(at, item);
        notifyItemInserted(at);
        notifyItemRangeChanged(at, items.size() - at);
    }

    public void notifyDataChanged(List<Item> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }
}
