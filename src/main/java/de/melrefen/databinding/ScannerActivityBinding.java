package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import de.melrefen.R;

/**
 * A view binding for the scanner_activity layout XML file.
 */
public final class ScannerActivityBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A reference to the barcode help layout.
     */
    @NonNull
    public final LinearLayout barcodeHelpTxt;

    /**
     * A reference to the bottomScannerElement layout.
     */
    @NonNull
    public final LinearLayout bottomScannerElement;

    /**
     * A reference to the cart min limit progressbar.
     */
    @NonNull
    public final ProgressBar cartMinLimit;

    /**
     * A reference to the scanner layout.
     */
    @NonNull
    public final FrameLayout flScanner;

    /**
     * A reference to the flash button.
     */
    @NonNull
    public final Button flashBtn;

    /**
     * A reference to the indeterminateProgressBar.
     */
    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    /**
     * A reference to the manual input layout.
     */
    @NonNull
    public final LinearLayout llManualInput;

    /**
     * A reference to the minValueHint.
     */
    @NonNull
    public final TextView minimumValueHint;

    /**
     * A reference to the scan tab.
     */
    @Nullable
    public final TabItem tabItemScan;

    /**
     * A reference to the type tab.
     */
    @Nullable
    public final TabItem tabItemType;

    /**
     * A reference to the tabLayout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only bind calls this, once all required views have been found.
     */
    private ScannerActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout barcodeHelpTxt, @NonNull LinearLayout bottomScannerElement,
            @NonNull ProgressBar cartMinLimit, @NonNull FrameLayout flScanner,
            @NonNull Button flashBtn, @NonNull RelativeLayout indeterminateProgressBar,
            @NonNull LinearLayout llManualInput, @NonNull TextView minimumValueHint,
            @Nullable TabItem tabItemScan, @Nullable TabItem tabItemType,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.barcodeHelpTxt = barcodeHelpTxt;
        this.bottomScannerElement = bottomScannerElement;
        this.cartMinLimit = cartMinLimit;
        this.flScanner = flScanner;
        this.flashBtn = flashBtn;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.llManualInput = llManualInput;
        this.minimumValueHint = minimumValueHint;
        this.tabItemScan = tabItemScan;
        this.tabItemType = tabItemType;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the RelativeLayout passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates ScannerActivityBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates ScannerActivityBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     * @param parent
     *         Optional view to be the parent of the generated hierarchy.
     * @param attachToParent
     *         Whether the inflated hierarchy should be attached to the
     *         parent parameter. If false, root is only used to create the
     *         correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.scanner_activity, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given ScannerActivityBinding.
     *
     * @param rootView
     *         The view to which to bind the binding class.
     */
    @NonNull
    public static ScannerActivityBinding bind(@NonNull View rootView) {
        // Last ID tried, so the exception can name the first missing view.
        int id;
        // Any failed lookup breaks here and skips the return. Views are checked in the order
        // written, so only the first missing ID is reported.
        missingId:
        {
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
            // Shares this resource ID with SalesOverviewLayoutBinding; a change to it affects both
            // layouts.
            id = R.id.indeterminateProgressBar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }
            id = R.id.ll_manual_input;
            LinearLayout llManualInput = ViewBindings.findChildViewById(rootView, id);
            if (llManualInput == null) {
                break missingId;
            }
            id = R.id.minimum_value_hint;
            TextView minimumValueHint = ViewBindings.findChildViewById(rootView, id);
            if (minimumValueHint == null) {
                break missingId;
            }
            // TabLayout replaces its tab items with tabs, so they may be absent from the inflated
            // hierarchy; these two lookups are optional and may yield null.
            id = R.id.tab_item_scan;
            TabItem tabItemScan = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tab_item_type;
            TabItem tabItemType = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new ScannerActivityBinding((RelativeLayout) rootView, barcodeHelpTxt,
                                              bottomScannerElement, cartMinLimit, flScanner,
                                              flashBtn, indeterminateProgressBar, llManualInput,
                                              minimumValueHint, tabItemScan, tabItemType, tabLayout);
        }
        // Resolves the first missing numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A mismatch between layout and binding fails at bind time rather than leaving a null
        // field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
