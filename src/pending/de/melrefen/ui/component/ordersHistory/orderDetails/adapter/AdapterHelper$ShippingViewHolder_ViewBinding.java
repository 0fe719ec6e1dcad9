/*
 * Binds the shipping row's provider name, pickup date, package count, arrow icon and parent layout
 * into its holder. The holder's bind then sets the text, hides the pickup date or arrow as needed,
 * and attaches the change-address click to the parent layout. Unbind drops all five references and
 * throws on a repeated call.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$ShippingViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.ShippingViewHolder target;

  public AdapterHelper$ShippingViewHolder_ViewBinding(
      AdapterHelper.ShippingViewHolder target, View source) {
    this.target = target;

    target.shippingProviderNameTextView = Utils.findRequiredViewAsType(source, R.id.provider_label, "field 'shippingProviderNameTextView'", TextView.class);
    target.pickupDate = Utils.findRequiredViewAsType(source, R.id.pickup_date, "field 'pickupDate'", TextView.class);
    target.packetNumbersTextView = Utils.findRequiredViewAsType(source, R.id.number_of_packages, "field 'packetNumbersTextView'", TextView.class);
    target.nextArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'nextArrow'", ImageView.class);
    // The parent is cast to RelativeLayout; any other view type under this id makes construction
    // throw.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.ShippingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shippingProviderNameTextView = null;
    target.pickupDate = null;
    target.packetNumbersTextView = null;
    target.nextArrow = null;
    target.parentLayout = null;
  }
}
