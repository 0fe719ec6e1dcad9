/*
 * Gives typed access to the views of the ml_scanner_activity layout, including the
 * CameraSourcePreview, the flash and settings buttons and a nested toolbar. The inflate overloads
 * build the tree and call bind. bind looks up thirteen required children by id in a fixed order;
 * the last is toolbar_container, which it wraps in its own ToolbarBinding. If any lookup returns
 * null, a NullPointerException naming that id is thrown. The root must be a RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.mlKit.scannerCamera.CameraSourcePreview;

public final class MlScannerActivityBinding implements ViewBinding {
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
    public final CameraSourcePreview flScanner;

    @NonNull
    public final Button flashBtn;

    /**
     * Guideline is a View subclass, so it is found by id like the other views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    /**
     * Typed here as a plain TextView, although the same id is a RobotoRegularTextView in
     * ManualInputBinding; each binding casts to the class declared for its own layout.
     */
    @NonNull
    public final TextView minimumValueHint;

    @NonNull
    public final ConstraintLayout noCameraPermissionLayout;

    @NonNull
    public final RelativeLayout scannerGotoCartBtn;

    /**
     * Holds the nested binding for the included toolbar rather than the raw container view, so
     * callers reach toolbar views through it.
     */
    @NonNull
    public final ToolbarBinding toolbarContainer;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked plus the
     * toolbar binding built from the container.
     */
    private MlScannerActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout barcodeHelpTxt, @NonNull LinearLayout bottomScannerElement,
            @NonNull Button btnGoToSettings, @NonNull ImageView busketIcon,
            @NonNull ProgressBar cartMinLimit, @NonNull CameraSourcePreview flScanner,
            @NonNull Button flashBtn, @NonNull Guideline guideline,
            @NonNull RelativeLayout indeterminateProgressBar, @NonNull TextView minimumValueHint,
            @NonNull ConstraintLayout noCameraPermissionLayout,
            @NonNull RelativeLayout scannerGotoCartBtn, @NonNull ToolbarBinding toolbarContainer) {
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
    @SuppressWarnings("unused")
    public static MlScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent, if given, only supplies layout params for root.
        View root = inflater.inflate(R.layout.ml_scanner_activity, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlScannerActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it holds that view's id for the
        // message below.
        int id;
        // A failed lookup breaks out of this block, skipping the remaining lookups, and reaches
        // the throw; success leaves through the return at its end.
        missingId: {
            id = R.id.barcode_help_txt;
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
            // The custom CameraSourcePreview class is checked only by the cast on assignment, so a
            // view of another class with this id throws a ClassCastException.
            CameraSourcePreview flScanner = ViewBindings.findChildViewById(rootView, id);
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
            // Declared as a plain View because it is only the container; its typed binding is
            // built from it below.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Runs only after the container was found. The stored field holds this ToolbarBinding,
            // not the container view.
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            // The RelativeLayout cast on the root is the last check; it runs only after every
            // child lookup succeeded.
            return new MlScannerActivityBinding((RelativeLayout) rootView, barcodeHelpTxt,
                    bottomScannerElement, btnGoToSettings, busketIcon, cartMinLimit, flScanner,
                    flashBtn, guideline, indeterminateProgressBar, minimumValueHint,
                    noCameraPermissionLayout, scannerGotoCartBtn, binding_toolbarContainer);
        }
        // Turns the numeric id into its package:type/entry resource name so the message is
        // readable, for example ending in id/flash_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
