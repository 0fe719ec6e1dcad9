/*
 * Looks up the container activity's frame container and toolbar in its layout and stores them in
 * the activity's fields. It clears them on unbind, after which the base binding releases its own
 * views.
 */
package de.melrefen.ui.component.checkout.loginActivity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class ContainerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContainerActivity target;

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target) {
    // The decor view is the root for the lookups, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is absent or has the wrong view type.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;

    super.unbind();
  }
}
