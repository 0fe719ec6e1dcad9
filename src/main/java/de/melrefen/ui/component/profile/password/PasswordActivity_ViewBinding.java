/*
 * Wires one required view of a PasswordActivity to its onClick method and tears the wiring down in
 * unbind. The parent binding is set up first and cleared last.
 */
package de.melrefen.ui.component.profile.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordActivity target;

  private View view2131361974;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws at once instead of leaving a null view.
    view = Utils.findRequiredView(source, 2131361974, "method 'onClick'");
    view2131361974 = view;
    // Taps arriving in quick succession are swallowed by the debouncing listener; the rest go to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361974.setOnClickListener(null);
    view2131361974 = null;

    super.unbind();
  }
}
