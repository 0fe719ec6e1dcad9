/*
 * Wires the value and label text views of the total price row into an AdapterHelper.TotalPrice
 * holder and clears them on a single unbind.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$TotalPrice_ViewBinding implements Unbinder {
  private AdapterHelper.TotalPrice target;

  public AdapterHelper$TotalPrice_ViewBinding(AdapterHelper.TotalPrice target, View source) {
    this.target = target;

    target.totalPriceValueTextView = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceValueTextView'", TextView.class);
    // The label is looked up under article_numbers_tv, the same id the articles row uses for its
    // count, so the total row layout must define that id too.
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.article_numbers_tv, "field 'totalPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.TotalPrice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceValueTextView = null;
    target.totalPriceTextView = null;
  }
}
