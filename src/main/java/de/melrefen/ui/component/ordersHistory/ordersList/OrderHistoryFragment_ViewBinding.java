/*
 * Finds the loader, order list and empty-state views in the fragment's root view by ID and stores
 * them in the fragment's fields, failing if any is missing or of another type. unbind clears those
 * three fields once and throws if called again, so the fragment must not touch them afterwards.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'orderRecyclerView'", RecyclerView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'emptyList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.orderRecyclerView = null;
    target.emptyList = null;
  }
}
