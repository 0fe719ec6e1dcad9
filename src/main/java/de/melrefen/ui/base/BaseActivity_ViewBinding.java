/*
 * ButterKnife binder for the shared BaseActivity views. The constructor looks the views up in the
 * given root and writes them straight into the activity's fields, and unbind() nulls them again.
 * Screen bindings extend this class, calling super first when binding and last when unbinding.
 */
package de.melrefen.ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import de.melrefen.R;

/**
 * Binds the toolbar, bottom navigation and toolbar action of every BaseActivity. The fields are
 * nullable, so each lookup is optional and stays null when the layout lacks the view.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.deleteAllCart = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_action, "field 'deleteAllCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind() fails instead of quietly doing nothing; CallSuper makes subclasses reach
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomNavigation = null;
    target.deleteAllCart = null;
  }
}
