/*
 * Binds one required view of a NameActivity so that taps reach its onClick, and removes that link
 * on unbind. Calling unbind a second time throws because target is already null.
 */
package de.melrefen.ui.component.profile.name;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class NameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NameActivity target;

  private View view2131361979;

  public NameActivity_ViewBinding(NameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameActivity_ViewBinding(final NameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, 2131361979, "method 'onClick'");
    view2131361979 = view;
    // Rapid repeat taps are dropped by the debouncing listener before target.onClick sees them.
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

    // Clearing the listener and the stored view releases the references that would otherwise keep
    // the activity alive.
    view2131361979.setOnClickListener(null);
    view2131361979 = null;

    super.unbind();
  }
}
