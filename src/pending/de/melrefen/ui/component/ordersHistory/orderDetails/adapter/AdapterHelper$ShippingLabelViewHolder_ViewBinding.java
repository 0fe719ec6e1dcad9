/*
 * Finds the single shipping-label text view for its holder, whose bind later attaches a click
 * listener to it, and clears that reference on unbind.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$ShippingLabelViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.ShippingLabelViewHolder target;

  public AdapterHelper$ShippingLabelViewHolder_ViewBinding(
      AdapterHelper.ShippingLabelViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view under this id, so the holder never receives a
    // null label.
    target.orderShippinglabel = Utils.findRequiredViewAsType(source, R.id.order_shipping_Label, "field 'orderShippinglabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.ShippingLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderShippinglabel = null;
  }
}
