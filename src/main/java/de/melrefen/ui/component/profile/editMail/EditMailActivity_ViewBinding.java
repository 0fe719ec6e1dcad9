/*
 * Connects one clickable view of an EditMailActivity to its onClick method and undoes this on
 * unbind. The base binding runs first, then the view is looked up and given a listener; unbind may
 * run only once.
 */
package de.melrefen.ui.component.profile.editMail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class EditMailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditMailActivity target;

  private View view2131361959;

  public EditMailActivity_ViewBinding(EditMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMailActivity_ViewBinding(final EditMailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if this id is absent from the layout, so a missing view fails when
    // binding rather than on a tap.
    view = Utils.findRequiredView(source, 2131361959, "method 'onClick'");
    view2131361959 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the click to the
    // activity.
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

    // Removing the listener stops the view from keeping the anonymous class, and with it the
    // activity, reachable.
    view2131361959.setOnClickListener(null);
    view2131361959 = null;

    super.unbind();
  }
}
