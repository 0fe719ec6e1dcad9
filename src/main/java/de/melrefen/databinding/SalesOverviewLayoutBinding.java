package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoRegularTextView;

/**
 * A view binding for the sales_overview_layout layout XML file.
 */
public final class SalesOverviewLayoutBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A reference to the sell button.
     */
    @NonNull
    public final CustomButton btnSell;

    /**
     * A reference to the indeterminateProgressbar layout.
     */
    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    /**
     * A reference to the recyclerView.
     */
    @NonNull
    public final RecyclerView rvSalesOverView;

    /**
     * A reference to the snackBar layout.
     */
    @NonNull
    public final CoordinatorLayout sanckbarUndo;

    /**
     * A reference to the term and conditions layout.
     */
    @NonNull
    public final LinearLayout termsAndCondationsLayout;

    /**
     * A reference to the term and conditions textView.
     */
    @NonNull
    public final RobotoRegularTextView termsAndCondationsTextview;

    /**
     * Only bind calls this, after all six views have been found.
     */
    private SalesOverviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnSell,
            @NonNull RelativeLayout indeterminateProgressBar, @NonNull RecyclerView rvSalesOverView,
            @NonNull CoordinatorLayout sanckbarUndo, @NonNull LinearLayout termsAndCondationsLayout,
            @NonNull RobotoRegularTextView termsAndCondationsTextview) {
        this.rootView = rootView;
        this.btnSell = btnSell;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.rvSalesOverView = rvSalesOverView;
        this.sanckbarUndo = sanckbarUndo;
        this.termsAndCondationsLayout = termsAndCondationsLayout;
        this.termsAndCondationsTextview = termsAndCondationsTextview;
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
     * Inflates SalesOverviewLayoutBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static SalesOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates SalesOverviewLayoutBinding.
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
    public static SalesOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so bind receives the layout root itself; attaching is handled
        // separately below.
        View root = inflater.inflate(R.layout.sales_overview_layout, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given SalesOverviewLayoutBinding.
     *
     * @param rootView
     *         The view to which to bind the binding class.
     */
    @NonNull
    public static SalesOverviewLayoutBinding bind(@NonNull View rootView) {
        // Last ID tried; after a break it is the first view that was not found.
        int id;
        // A failed lookup breaks out and skips the return. Order matters only for which missing ID
        // is named.
        missingId:
        {
            id = R.id.btn_sell;
            CustomButton btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }
            // This resource ID is also looked up by ScannerActivityBinding, so a change to it
            // affects both layouts.
            id = R.id.indeterminateProgressBar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }
            id = R.id.rv_sales_over_view;
            RecyclerView rvSalesOverView = ViewBindings.findChildViewById(rootView, id);
            if (rvSalesOverView == null) {
                break missingId;
            }
            id = R.id.sanckbar_undo;
            CoordinatorLayout sanckbarUndo = ViewBindings.findChildViewById(rootView, id);
            if (sanckbarUndo == null) {
                break missingId;
            }
            id = R.id.terms_and_condations_layout;
            LinearLayout termsAndCondationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (termsAndCondationsLayout == null) {
                break missingId;
            }
            id = R.id.terms_and_condations_textview;
            RobotoRegularTextView termsAndCondationsTextview = ViewBindings.findChildViewById(rootView, id);
            if (termsAndCondationsTextview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new SalesOverviewLayoutBinding((RelativeLayout) rootView, btnSell,
                                                  indeterminateProgressBar, rvSalesOverView,
                                                  sanckbarUndo, termsAndCondationsLayout,
                                                  termsAndCondationsTextview);
        }
        // Resolves the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails immediately instead of leaving a null field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
