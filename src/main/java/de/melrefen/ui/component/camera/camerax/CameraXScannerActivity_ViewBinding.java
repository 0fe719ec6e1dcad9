/*
 * ButterKnife binder for the scanner screen. After the base class binds the toolbar and
 * navigation, it finds six required views and sends their clicks into the activity's single
 * onClick, which tells them apart by the view it receives. unbind() removes those listeners and
 * then lets the base class clear its own fields.
 */
package de.melrefen.ui.component.camera.camerax;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class CameraXScannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraXScannerActivity target;

  private View viewBtnGoToSettings;

  private View viewBarcodeInfo;

  private View viewBarcodeHelp;

  private View viewScannerGotoCart;

  private View viewIsbnInfo;

  private View viewFlashBtn;

  public CameraXScannerActivity_ViewBinding(CameraXScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraXScannerActivity_ViewBinding(final CameraXScannerActivity target, View source) {
    // Base bindings come first. A missing base view stays null, while a missing view below throws
    // an IllegalStateException.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_to_settings, "method 'onClick'");
    viewBtnGoToSettings = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and posts its
    // re-enabling. A second click on any of these buttons before that posted message runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_info, "method 'onClick'");
    viewBarcodeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_help, "method 'onClick'");
    viewBarcodeHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_goto_cart, "method 'onClick'");
    viewScannerGotoCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isbn_info, "method 'onClick'");
    viewIsbnInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_btn, "method 'onClick'");
    viewFlashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This field shadows the base class's target. A second unbind() throws here before the base
    // check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the activity, so a view that outlives
    // it does not keep it alive.
    viewBtnGoToSettings.setOnClickListener(null);
    viewBtnGoToSettings = null;
    viewBarcodeInfo.setOnClickListener(null);
    viewBarcodeInfo = null;
    viewBarcodeHelp.setOnClickListener(null);
    viewBarcodeHelp = null;
    viewScannerGotoCart.setOnClickListener(null);
    viewScannerGotoCart = null;
    viewIsbnInfo.setOnClickListener(null);
    viewIsbnInfo = null;
    viewFlashBtn.setOnClickListener(null);
    viewFlashBtn = null;

    super.unbind();
  }
}
