/*
 * Finds the label, package count, date, logo and logo progress views of a shipping provider row
 * for an AdapterHelper.ShippingProviderInfo holder. The holder's bind fills the texts and later
 * hides the progress bar in favour of the logo, so all five views must be present. unbind releases
 * them once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$ShippingProviderInfo_ViewBinding implements Unbinder {
  private AdapterHelper.ShippingProviderInfo target;

  public AdapterHelper$ShippingProviderInfo_ViewBinding(AdapterHelper.ShippingProviderInfo target,
      View source) {
    this.target = target;

    target.shippingProviderNameTextView = Utils.findRequiredViewAsType(source, R.id.provider_label, "field 'shippingProviderNameTextView'", TextView.class);
    target.packetNumbersTextView = Utils.findRequiredViewAsType(source, R.id.number_of_packages, "field 'packetNumbersTextView'", TextView.class);
    target.shippingProviderImageView = Utils.findRequiredViewAsType(source, R.id.provider_logo, "field 'shippingProviderImageView'", ImageView.class);
    target.shippingDateTextView = Utils.findRequiredViewAsType(source, R.id.pickup_date, "field 'shippingDateTextView'", TextView.class);
    // A wrong widget type under provider_logo_loader fails here, when the holder is built, rather
    // than later when the image callback hides the bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.provider_logo_loader, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.ShippingProviderInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so unbind cannot run twice.
    this.target = null;

    target.shippingProviderNameTextView = null;
    target.packetNumbersTextView = null;
    target.shippingProviderImageView = null;
    target.shippingDateTextView = null;
    target.progressBar = null;
  }
}
