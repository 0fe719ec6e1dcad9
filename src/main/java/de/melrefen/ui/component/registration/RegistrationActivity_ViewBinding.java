/*
 * Fills the stepperIndicator and container fields of a RegistrationActivity from its view tree and
 * clears them on unbind. Both lookups are optional, so a layout without either id leaves that
 * field null instead of failing.
 */
package de.melrefen.ui.component.registration;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.badoualy.stepperindicator.StepperIndicator;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationActivity target;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, so the activity must cope with a
    // null indicator.
    target.stepperIndicator = Utils.findOptionalViewAsType(source, 2131362539, "field 'stepperIndicator'", StepperIndicator.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the activity's fields are cleared; a
    // second unbind then throws.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer refers to views from this layout.
    target.stepperIndicator = null;
    target.container = null;

    super.unbind();
  }
}
