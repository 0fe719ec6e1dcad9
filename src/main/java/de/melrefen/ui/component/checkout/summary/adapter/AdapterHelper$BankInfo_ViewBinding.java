/*
 * Connects the bank name, IBAN and clickable root views of a bank row to an AdapterHelper.BankInfo
 * holder, and lets unbind drop those references exactly once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$BankInfo_ViewBinding implements Unbinder {
  private AdapterHelper.BankInfo target;

  public AdapterHelper$BankInfo_ViewBinding(AdapterHelper.BankInfo target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'nameTextView'", TextView.class);
    target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.iban_tv, "field 'ibanTextView'", TextView.class);
    // The root id must resolve to a RelativeLayout, because the holder's bind puts its click
    // listener on it.
    target.baseView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'baseView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.BankInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.nameTextView = null;
    target.ibanTextView = null;
    target.baseView = null;
  }
}
