/*
 * Looks up the name, price and status-icon views of an item row and stores them in the holder's
 * fields, which its bind method then fills; unbind releases all three and may run only once.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$ItemStatusViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.ItemStatusViewHolder target;

  public AdapterHelper$ItemStatusViewHolder_ViewBinding(
      AdapterHelper.ItemStatusViewHolder target, View source) {
    this.target = target;

    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTextView'", TextView.class);
    target.itemPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTextView'", TextView.class);
    // The status view is cast to ImageView, so the layout must use an image view under this id or
    // construction throws.
    target.itemStatusImageView = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'itemStatusImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.ItemStatusViewHolder target = this.target;
    // Once the target has been cleared, a second unbind reaches this check and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameTextView = null;
    target.itemPriceTextView = null;
    target.itemStatusImageView = null;
  }
}
