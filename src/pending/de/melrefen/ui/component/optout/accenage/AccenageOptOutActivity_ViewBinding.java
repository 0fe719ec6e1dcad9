/*
 * Finds the opt-out activity's switch and hint text in its layout and stores them in the
 * activity's fields. It clears them on unbind, before the base binding releases its own views.
 */
package de.melrefen.ui.component.optout.accenage;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class AccenageOptOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccenageOptOutActivity target;

  @UiThread
  public AccenageOptOutActivity_ViewBinding(AccenageOptOutActivity target) {
    // The decor view is the lookup root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccenageOptOutActivity_ViewBinding(AccenageOptOutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", Switch.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccenageOptOutActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableSwitch = null;
    target.hintTextView = null;

    super.unbind();
  }
}
