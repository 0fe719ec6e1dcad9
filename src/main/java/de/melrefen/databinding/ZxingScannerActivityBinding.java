/*
 * Wraps the zxing_scanner_activity layout, whose root must be a RelativeLayout, in an object with
 * typed references to thirteen children, one of them a nested toolbar binding. Callers inflate the
 * layout or pass an existing tree to bind; bind searches the children one at a time in a fixed
 * order and constructs the binding only after every search succeeds. The first failed search ends
 * the process with an exception naming that identifier, so no partly filled binding can exist. The
 * fields are final, so each binding stays tied to one view tree.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class ZxingScannerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barcodeHelpTxt;

  @NonNull
  public final LinearLayout bottomScannerElement;

  @NonNull
  public final Button btnGoToSettings;

  @NonNull
  public final ImageView busketIcon;

  @NonNull
  public final ProgressBar cartMinLimit;

  @NonNull
  public final FrameLayout flScanner;

  @NonNull
  public final Button flashBtn;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, yet the binding still
   * requires it to exist under this id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextView minimumValueHint;

  @NonNull
  public final ConstraintLayout noCameraPermissionLayout;

  @NonNull
  public final RelativeLayout scannerGotoCartBtn;

  /**
   * A nested binding, so toolbar children are reached through ToolbarBinding rather than looked up
   * from this root.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Private, so instances come only from bind after all thirteen lookups have returned non-null
   * views.
   */
  private ZxingScannerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barcodeHelpTxt, @NonNull LinearLayout bottomScannerElement,
      @NonNull Button btnGoToSettings, @NonNull ImageView busketIcon,
      @NonNull ProgressBar cartMinLimit, @NonNull FrameLayout flScanner, @NonNull Button flashBtn,
      @NonNull Guideline guideline, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextView minimumValueHint,
      @NonNull ConstraintLayout noCameraPermissionLayout,
      @NonNull RelativeLayout scannerGotoCartBtn,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.barcodeHelpTxt = barcodeHelpTxt;
    this.bottomScannerElement = bottomScannerElement;
    this.btnGoToSettings = btnGoToSettings;
    this.busketIcon = busketIcon;
    this.cartMinLimit = cartMinLimit;
    this.flScanner = flScanner;
    this.flashBtn = flashBtn;
    this.guideline = guideline;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.minimumValueHint = minimumValueHint;
    this.noCameraPermissionLayout = noCameraPermissionLayout;
    this.scannerGotoCartBtn = scannerGotoCartBtn;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the flag below alone decides attachment; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.zxing_scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingScannerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the identifier to id before searching, so breaking out leaves id naming
    // exactly the view that was not found; views after it are never searched.
    missingId: {
      id = R.id.barcode_help_txt;
      // The assignment casts to the declared type, so a view with this id but an unrelated class
      // throws ClassCastException instead of being reported as missing.
      LinearLayout barcodeHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHelpTxt == null) {
        break missingId;
      }

      id = R.id.bottom_scanner_element;
      LinearLayout bottomScannerElement = ViewBindings.findChildViewById(rootView, id);
      if (bottomScannerElement == null) {
        break missingId;
      }

      id = R.id.btn_go_to_settings;
      Button btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.busket_icon;
      ImageView busketIcon = ViewBindings.findChildViewById(rootView, id);
      if (busketIcon == null) {
        break missingId;
      }

      id = R.id.cart_min_limit;
      ProgressBar cartMinLimit = ViewBindings.findChildViewById(rootView, id);
      if (cartMinLimit == null) {
        break missingId;
      }

      id = R.id.fl_scanner;
      FrameLayout flScanner = ViewBindings.findChildViewById(rootView, id);
      if (flScanner == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      Button flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indeterminateProgressBar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.minimum_value_hint;
      TextView minimumValueHint = ViewBindings.findChildViewById(rootView, id);
      if (minimumValueHint == null) {
        break missingId;
      }

      id = R.id.no_camera_permission_layout;
      ConstraintLayout noCameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.scanner_goto_cart_btn;
      RelativeLayout scannerGotoCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerGotoCartBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Found as a plain View because its nested binding, not this class, decides which types its
      // children must have.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups on the toolbar subtree, so that binding's
      // requirements apply as well.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // Reached only when every lookup succeeded; the cast requires a RelativeLayout root, and
      // another root type throws ClassCastException here.
      return new ZxingScannerActivityBinding((RelativeLayout) rootView, barcodeHelpTxt,
          bottomScannerElement, btnGoToSettings, busketIcon, cartMinLimit, flScanner, flashBtn,
          guideline, indeterminateProgressBar, minimumValueHint, noCameraPermissionLayout,
          scannerGotoCartBtn, binding_toolbarContainer);
    }
    // Example: if the first six lookups succeed and flash_btn is absent, id equals R.id.flash_btn
    // and the message ends with its name in package:id/flash_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
