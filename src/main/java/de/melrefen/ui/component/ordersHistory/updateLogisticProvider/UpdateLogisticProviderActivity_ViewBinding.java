/*
 * Connects the container, toolbar and progress bar fields of the activity to views found by id,
 * and clears them again. The one-argument constructor searches the window's decor view. unbind
 * sets these three fields to null and then hands over to the base binding.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class UpdateLogisticProviderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateLogisticProviderActivity target;

  public UpdateLogisticProviderActivity_ViewBinding(UpdateLogisticProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateLogisticProviderActivity_ViewBinding(UpdateLogisticProviderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdateLogisticProviderActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here and never reaches
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.progressBar = null;

    super.unbind();
  }
}
