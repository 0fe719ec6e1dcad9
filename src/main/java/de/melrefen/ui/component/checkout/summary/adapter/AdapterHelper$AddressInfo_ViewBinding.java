/*
 * Wires the five views of an address row into the fields of an AdapterHelper.AddressInfo holder
 * and later clears them. The constructor must run before the holder's bind method touches those
 * fields, and unbind undoes it exactly once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$AddressInfo_ViewBinding implements Unbinder {
  private AdapterHelper.AddressInfo target;

  public AdapterHelper$AddressInfo_ViewBinding(AdapterHelper.AddressInfo target, View source) {
    // Each lookup below searches source by id and throws, naming the field, if the view is missing
    // or not of the stated type.
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTextView'", TextView.class);
    target.streetTextView = Utils.findRequiredViewAsType(source, R.id.txt_street, "field 'streetTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'cityTextView'", TextView.class);
    target.countryTextView = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'countryTextView'", TextView.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'baseView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.AddressInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind fail the check above.
    this.target = null;

    target.nameTextView = null;
    target.streetTextView = null;
    target.cityTextView = null;
    target.countryTextView = null;
    target.baseView = null;
  }
}
