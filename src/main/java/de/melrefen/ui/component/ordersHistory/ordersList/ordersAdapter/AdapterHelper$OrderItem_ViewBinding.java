/*
 * Connects each view of one order row to its field in an AdapterHelper.OrderItem holder, and
 * clears those fields again. The constructor finds every view by id inside the row's source view
 * and stores it in the holder. It fails when a view is missing or has the wrong type. unbind sets
 * the same fields back to null and may succeed only once for each binding object.
 */
package de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$OrderItem_ViewBinding implements Unbinder {
  private AdapterHelper.OrderItem target;

  public AdapterHelper$OrderItem_ViewBinding(AdapterHelper.OrderItem target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted field name is the description used in that failure.
    target.orderIDTextView = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIDTextView'", TextView.class);
    target.acceptedTextView = Utils.findRequiredViewAsType(source, R.id.accepted_price_tv, "field 'acceptedTextView'", TextView.class);
    target.announcedTextView = Utils.findRequiredViewAsType(source, R.id.announced_tv, "field 'announcedTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'statusTextView'", TextView.class);
    target.dayMonthTextView = Utils.findRequiredViewAsType(source, R.id.date_day_month_tv, "field 'dayMonthTextView'", TextView.class);
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.date_year_tv, "field 'yearTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTextView'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon_iv, "field 'statusIcon'", ImageView.class);
    // statusColor is declared as a plain View, so this lookup makes no type check.
    target.statusColor = Utils.findRequiredView(source, R.id.status_color_card_view, "field 'statusColor'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.OrderItem target = this.target;
    // The first unbind sets target to null, so any later call on this binding throws here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIDTextView = null;
    target.acceptedTextView = null;
    target.announcedTextView = null;
    target.statusTextView = null;
    target.dayMonthTextView = null;
    target.yearTextView = null;
    target.timeTextView = null;
    target.statusIcon = null;
    target.statusColor = null;
    target.cardView = null;
  }
}
