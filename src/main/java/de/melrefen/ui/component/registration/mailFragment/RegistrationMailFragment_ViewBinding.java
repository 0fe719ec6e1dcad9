/*
 * Binds two views of the mail fragment's layout to the same handler,
 * onClick$app_productionDeRelease, so the handler has to tell them apart by the View it receives.
 * Both lookups run in the constructor against source, and either one throws if its view is
 * missing. unbind clears both listeners and fields, and it throws if called a second time.
 */
package de.melrefen.ui.component.registration.mailFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RegistrationMailFragment_ViewBinding implements Unbinder {
  private RegistrationMailFragment target;

  private View view2131361972;

  private View view2131361999;

  public RegistrationMailFragment_ViewBinding(final RegistrationMailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131361972, "method 'onClick$app_productionDeRelease'");
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$app_productionDeRelease(p0);
      }
    });
    // The local view variable is reused for the second lookup. The field keeps the reference that
    // unbind needs to remove the listener.
    view = Utils.findRequiredView(source, 2131361999, "method 'onClick$app_productionDeRelease'");
    view2131361999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$app_productionDeRelease(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, and it is the only state the check above reads.
    target = null;

    view2131361972.setOnClickListener(null);
    view2131361972 = null;
    view2131361999.setOnClickListener(null);
    view2131361999 = null;
  }
}
