/*
 * Attaches the fragment's onClick to its add-bank-data button and detaches it again on unbind.
 */
package de.melrefen.ui.component.checkout.updateBankData;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public final class BankDataCheckoutFragment_ViewBinding implements Unbinder {
  private BankDataCheckoutFragment target;

  private View view2131361950;

  public BankDataCheckoutFragment_ViewBinding(final BankDataCheckoutFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is absent from the source layout; the text names the method that needed
    // it in that error.
    view = Utils.findRequiredView(source, R.id.btn_add_bank_data, "method 'onClick'");
    view2131361950 = view;
    // The debouncing listener drops rapid repeat taps, so onClick fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared first and serves as the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361950.setOnClickListener(null);
    view2131361950 = null;
  }
}
