/*
 * Binds two views of the name fragment's layout to the fragment's single onClick, which receives
 * the clicked View and must distinguish them. One view is found by a numeric id and the other by
 * R.id.txt_goto_login. Both are looked up in the constructor and throw if absent. unbind clears
 * both listeners and can run only once.
 */
package de.melrefen.ui.component.registration.nameFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public final class RegistrationNameFragment_ViewBinding implements Unbinder {
  private RegistrationNameFragment target;

  private View view2131361965;

  private View view2131362786;

  public RegistrationNameFragment_ViewBinding(final RegistrationNameFragment target, View source) {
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
    // This lookup uses the R.id constant, but the reference is kept in view2131362786. unbind
    // clears the listener through that field.
    view = Utils.findRequiredView(source, R.id.txt_goto_login, "method 'onClick'");
    view2131362786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws before touching the view fields, which
    // were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131362786.setOnClickListener(null);
    view2131362786 = null;
  }
}
