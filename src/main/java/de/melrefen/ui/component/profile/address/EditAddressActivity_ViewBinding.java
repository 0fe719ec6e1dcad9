/*
 * Connects the address screen's btn_next to EditAddressActivity.onClick through a debouncing
 * listener, on top of what BaseActivity_ViewBinding binds. super runs first in the constructor and
 * last in unbind, so the base bindings outlive this class's own.
 */
package de.melrefen.ui.component.profile.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  private View view_btn_next;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as source, so btn_next is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view_btn_next = view;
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

    view_btn_next.setOnClickListener(null);
    view_btn_next = null;

    super.unbind();
  }
}
