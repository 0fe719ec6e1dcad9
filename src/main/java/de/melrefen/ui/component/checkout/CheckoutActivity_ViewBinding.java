/*
 * Finds the checkout activity's stepper indicator, container, toolbar and progress bar in its
 * layout, stores them in the activity's fields, and clears those fields again on unbind. The base
 * binding handles any views the base activity declares.
 */
package de.melrefen.ui.component.checkout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.badoualy.stepperindicator.StepperIndicator;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class CheckoutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.stepperIndicator = Utils.findRequiredViewAsType(source, R.id.registration_progress_Indicator, "field 'stepperIndicator'", StepperIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loader, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepperIndicator = null;
    target.container = null;
    target.toolbar = null;
    target.progressBar = null;

    super.unbind();
  }
}
