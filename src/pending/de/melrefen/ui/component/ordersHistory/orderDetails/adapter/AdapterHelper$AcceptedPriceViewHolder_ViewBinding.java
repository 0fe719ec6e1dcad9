/*
 * Wires the estimation and accepted text views of an accepted-price row into its holder, and
 * releases them again. ButterKnife.bind in the holder's constructor looks this class up and runs
 * its constructor, and unbind undoes that once.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$AcceptedPriceViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.AcceptedPriceViewHolder target;

  public AdapterHelper$AcceptedPriceViewHolder_ViewBinding(
      AdapterHelper.AcceptedPriceViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id makes construction fail with an
    // exception whose message includes the given field description.
    target.orderEstimationTextView = Utils.findRequiredViewAsType(source, R.id.order_estimation_tv, "field 'orderEstimationTextView'", TextView.class);
    target.orderAcceptedTextView = Utils.findRequiredViewAsType(source, R.id.order_accepted_tv, "field 'orderAcceptedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.AcceptedPriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEstimationTextView = null;
    target.orderAcceptedTextView = null;
  }
}
