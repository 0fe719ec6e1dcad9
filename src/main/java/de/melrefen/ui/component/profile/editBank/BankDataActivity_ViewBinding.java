/*
 * Binds btn_add_bank_data to BankDataActivity.onClick with a debouncing listener and leaves the
 * rest of the screen to BaseActivity_ViewBinding. The one-argument constructor binds against the
 * window's decor view; unbind throws on a second call and clears its own listener before handing
 * over to the base class.
 */
package de.melrefen.ui.component.profile.editBank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class BankDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankDataActivity target;

  private View view_btn_add_bank_data;

  public BankDataActivity_ViewBinding(BankDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankDataActivity_ViewBinding(final BankDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_bank_data, "method 'onClick'");
    view_btn_add_bank_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener that captures the activity.
    view_btn_add_bank_data.setOnClickListener(null);
    view_btn_add_bank_data = null;

    super.unbind();
  }
}
