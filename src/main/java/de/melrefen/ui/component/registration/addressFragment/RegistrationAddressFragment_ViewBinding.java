/*
 * Links a click on one view in the fragment's layout to the fragment's onClick, and removes that
 * link in unbind. The constructor looks the view up under source, so it must run after the layout
 * exists; findRequiredView throws if the view is missing.
 */
package de.melrefen.ui.component.registration.addressFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RegistrationAddressFragment_ViewBinding implements Unbinder {
  private RegistrationAddressFragment target;

  private View view2131361965;

  public RegistrationAddressFragment_ViewBinding(final RegistrationAddressFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131361965, "method 'onClick'");
    view2131361965 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
