/*
 * Hooks the request-password and cancel buttons of a ForgetPasswordDialog to its single onClick
 * and stores no views on the dialog. Both buttons must exist in the layout, or findRequiredView
 * throws.
 */
package de.melrefen.ui.component.forgetPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public final class ForgetPasswordDialog_ViewBinding implements Unbinder {
  private ForgetPasswordDialog target;

  /**
   * These two references let unbind remove both click listeners.
   */
  private View view2131361973;

  private View view2131361953;

  public ForgetPasswordDialog_ViewBinding(final ForgetPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_request_password, "method 'onClick'");
    view2131361973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; after the first call both listeners are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361973.setOnClickListener(null);
    view2131361973 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
  }
}
