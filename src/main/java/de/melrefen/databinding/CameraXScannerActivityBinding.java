/*
 * Gives the camera scanner screen typed access to twenty child references under a ConstraintLayout
 * root. These include a PreviewView, a Guideline, a SwitchCompat, buttons, a ProgressBar, text and
 * image views, several containers and a nested ToolbarBinding. Inflation creates the tree, and
 * bind resolves every child by id in a fixed order, failing with a NullPointerException that names
 * the first absent id. The toolbar is not stored as a raw view: bind wraps it with ToolbarBinding,
 * so its own children are reached through that nested binding.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class CameraXScannerActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. All fields below are final and set once by the private
   * constructor, which only bind calls.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barcodeHelpTxt;

  @NonNull
  public final ImageView barcodeInfo;

  @NonNull
  public final SwitchCompat barcodeSwitch;

  @NonNull
  public final ImageView basketIcon;

  @NonNull
  public final LinearLayout bottomScannerElement;

  @NonNull
  public final Button btnGoToSettings;

  @NonNull
  public final ProgressBar cartMinLimit;

  @NonNull
  public final Button flashBtn;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but bind still requires it, so removing
   * it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final ImageView isbnInfo;

  @NonNull
  public final TextView minimumValueHint;

  @NonNull
  public final ConstraintLayout noCameraPermissionLayout;

  @NonNull
  public final LinearLayout ocrContainer;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  /**
   * bind only locates this PreviewView; connecting a camera to it is left to the caller.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RobotoBoldTextView scanArticleHintText;

  @NonNull
  public final RobotoBoldTextView scanArticleText;

  @NonNull
  public final RelativeLayout scannerGotoCartBtn;

  /**
   * Holds a nested binding for the included toolbar layout rather than the include's root view;
   * that root is reachable through the nested binding's getRoot.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private CameraXScannerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcodeHelpTxt, @NonNull ImageView barcodeInfo,
      @NonNull SwitchCompat barcodeSwitch, @NonNull ImageView basketIcon,
      @NonNull LinearLayout bottomScannerElement, @NonNull Button btnGoToSettings,
      @NonNull ProgressBar cartMinLimit, @NonNull Button flashBtn, @NonNull Guideline guideline,
      @NonNull RelativeLayout indeterminateProgressBar, @NonNull ImageView isbnInfo,
      @NonNull TextView minimumValueHint, @NonNull ConstraintLayout noCameraPermissionLayout,
      @NonNull LinearLayout ocrContainer, @NonNull View overlay, @NonNull PreviewView previewView,
      @NonNull RobotoBoldTextView scanArticleHintText,
      @NonNull RobotoBoldTextView scanArticleText, @NonNull RelativeLayout scannerGotoCartBtn,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.barcodeHelpTxt = barcodeHelpTxt;
    this.barcodeInfo = barcodeInfo;
    this.barcodeSwitch = barcodeSwitch;
    this.basketIcon = basketIcon;
    this.bottomScannerElement = bottomScannerElement;
    this.btnGoToSettings = btnGoToSettings;
    this.cartMinLimit = cartMinLimit;
    this.flashBtn = flashBtn;
    this.guideline = guideline;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.isbnInfo = isbnInfo;
    this.minimumValueHint = minimumValueHint;
    this.noCameraPermissionLayout = noCameraPermissionLayout;
    this.ocrContainer = ocrContainer;
    this.overlay = overlay;
    this.previewView = previewView;
    this.scanArticleHintText = scanArticleHintText;
    this.scanArticleText = scanArticleText;
    this.scannerGotoCartBtn = scannerGotoCartBtn;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraXScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraXScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. With attachToParent true, a non-null parent is
    // needed for addView.
    View root = inflater.inflate(R.layout.camera_x_scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraXScannerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // kept at the last resource looked up. Lookups run in the order written, so if both flash_btn
    // and overlay are absent the message reports flash_btn.
    missingId: {
      id = R.id.barcode_help_txt;
      LinearLayout barcodeHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHelpTxt == null) {
        break missingId;
      }

      id = R.id.barcode_info;
      ImageView barcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInfo == null) {
        break missingId;
      }

      id = R.id.barcode_switch;
      SwitchCompat barcodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSwitch == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      ImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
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

      id = R.id.cart_min_limit;
      ProgressBar cartMinLimit = ViewBindings.findChildViewById(rootView, id);
      if (cartMinLimit == null) {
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

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.isbn_info;
      ImageView isbnInfo = ViewBindings.findChildViewById(rootView, id);
      if (isbnInfo == null) {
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

      id = R.id.ocr_container;
      LinearLayout ocrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_article_hint_text;
      RobotoBoldTextView scanArticleHintText = ViewBindings.findChildViewById(rootView, id);
      if (scanArticleHintText == null) {
        break missingId;
      }

      id = R.id.scan_article_text;
      RobotoBoldTextView scanArticleText = ViewBindings.findChildViewById(rootView, id);
      if (scanArticleText == null) {
        break missingId;
      }

      id = R.id.scanner_goto_cart_btn;
      RelativeLayout scannerGotoCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerGotoCartBtn == null) {
        break missingId;
      }

      // The include's root is found as a plain View first. A null here reports toolbar_container,
      // while lookups of the toolbar's own children are left to ToolbarBinding.bind.
      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Binding the toolbar only after its view is found means ToolbarBinding.bind is never handed
      // null from here.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new CameraXScannerActivityBinding((ConstraintLayout) rootView, barcodeHelpTxt,
          barcodeInfo, barcodeSwitch, basketIcon, bottomScannerElement, btnGoToSettings,
          cartMinLimit, flashBtn, guideline, indeterminateProgressBar, isbnInfo, minimumValueHint,
          noCameraPermissionLayout, ocrContainer, overlay, previewView, scanArticleHintText,
          scanArticleText, scannerGotoCartBtn, binding_toolbarContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
