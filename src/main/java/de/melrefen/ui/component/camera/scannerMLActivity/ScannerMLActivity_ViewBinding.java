/*
 * Butter Knife binding for ScannerMLActivity. The constructor finds the scanner views in the
 * window or a given root and writes them into the activity's fields. It routes the cart, flash,
 * help and settings buttons to the activity's single onClick, which therefore has to tell them
 * apart by view. unbind reverses this once: it clears the fields and listeners before handing over
 * to the base binding, and a second call throws.
 */
package de.melrefen.ui.component.camera.scannerMLActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.mlKit.scannerCamera.CameraSourcePreview;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class ScannerMLActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that is how a repeated unbind is detected.
   */
  private ScannerMLActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners, each of which holds
   * the activity.
   */
  private View viewBtnGotoCart;

  private View viewBtnFlash;

  private View viewBtnHelp;

  private View viewBtnGoToSettings;

  public ScannerMLActivity_ViewBinding(ScannerMLActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ScannerMLActivity_ViewBinding(final ScannerMLActivity target, View source) {
    // The base binding binds the base activity's views first.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that message.
    target.preview = Utils.findRequiredViewAsType(source, R.id.fl_scanner, "field 'preview'", CameraSourcePreview.class);
    target.busketBadge = Utils.findRequiredViewAsType(source, R.id.busket_icon, "field 'busketBadge'", ImageView.class);
    target.cartMinLimit = Utils.findRequiredViewAsType(source, R.id.cart_min_limit_progrss, "field 'cartMinLimit'", ProgressBar.class);
    target.minLimitHint = Utils.findRequiredViewAsType(source, R.id.tv_minimum_value_hint, "field 'minLimitHint'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_cart, "field 'gotoCartbtn' and method 'onClick'");
    target.gotoCartbtn = Utils.castView(view, R.id.btn_goto_cart, "field 'gotoCartbtn'", RelativeLayout.class);
    viewBtnGotoCart = view;
    // The debouncing listener folds a quick repeat tap into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'flashButton' and method 'onClick'");
    target.flashButton = Utils.castView(view, R.id.btn_flash, "field 'flashButton'", Button.class);
    viewBtnFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noPermissionLayout = Utils.findRequiredViewAsType(source, R.id.no_permission_layout, "field 'noPermissionLayout'", ConstraintLayout.class);
    // Help and settings have no field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_settings, "method 'onClick'");
    viewBtnGoToSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScannerMLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.busketBadge = null;
    target.cartMinLimit = null;
    target.minLimitHint = null;
    target.loader = null;
    target.gotoCartbtn = null;
    target.flashButton = null;
    target.noPermissionLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewBtnGotoCart.setOnClickListener(null);
    viewBtnGotoCart = null;
    viewBtnFlash.setOnClickListener(null);
    viewBtnFlash = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewBtnGoToSettings.setOnClickListener(null);
    viewBtnGoToSettings = null;

    super.unbind();
  }
}
