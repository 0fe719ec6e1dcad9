/*
 * Binds the one title text view of a section-title row into its holder and clears it on unbind; a
 * second unbind throws because the target is already null.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$Title_ViewBinding implements Unbinder {
  private AdapterHelper.Title target;

  public AdapterHelper$Title_ViewBinding(AdapterHelper.Title target, View source) {
    this.target = target;

    // A required lookup: a missing id makes construction throw.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
