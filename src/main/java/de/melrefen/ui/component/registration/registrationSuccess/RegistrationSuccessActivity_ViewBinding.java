/*
 * Binds the success activity's views. The BaseActivity_ViewBinding superclass handles whatever the
 * base activity binds, and this class adds one click, forwarded to the activity's onClick. The
 * one-argument constructor searches the window's decor view, so it must be called after the
 * activity's content view is set.
 */
package de.melrefen.ui.component.registration.registrationSuccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class RegistrationSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationSuccessActivity target;

  private View view2131361965;

  public RegistrationSuccessActivity_ViewBinding(RegistrationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationSuccessActivity_ViewBinding(final RegistrationSuccessActivity target,
      View source) {
    // Java requires super to run first, so the base class binds its views against the same source
    // before this class adds its own.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131361965, "method 'onClick'");
    view2131361965 = view;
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

    // This class's listener is cleared before super.unbind(), so teardown runs from subclass to
    // base. A second call throws above and never reaches the base class.
    view2131361965.setOnClickListener(null);
    view2131361965 = null;

    super.unbind();
  }
}
