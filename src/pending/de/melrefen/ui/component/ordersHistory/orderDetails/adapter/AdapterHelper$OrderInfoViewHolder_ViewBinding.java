/*
 * Binds the four order-summary text views (id, announced value, accepted value, status) into an
 * order-info holder and releases them on unbind. The constructor fills every field before the
 * holder's bind writes text into them, and unbind clears the target first, so a repeated call
 * throws.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.OrderInfoViewHolder target;

  public AdapterHelper$OrderInfoViewHolder_ViewBinding(
      AdapterHelper.OrderInfoViewHolder target, View source) {
    this.target = target;

    // Each description string is used only in the exception raised when the id is absent or has
    // the wrong view type.
    target.orderIDTextView = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIDTextView'", TextView.class);
    target.orderEstimationTextView = Utils.findRequiredViewAsType(source, R.id.order_estimation_tv, "field 'orderEstimationTextView'", TextView.class);
    target.orderAcceptedTextView = Utils.findRequiredViewAsType(source, R.id.order_accepted_tv, "field 'orderAcceptedTextView'", TextView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.OrderInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIDTextView = null;
    target.orderEstimationTextView = null;
    target.orderAcceptedTextView = null;
    target.orderStatusTextView = null;
  }
}
