/*
 * Gives typed access to the order_details_activity layout: a RecyclerView, a progress container
 * and an included toolbar under a RelativeLayout root. The inflate overloads build the tree and
 * call bind. bind looks up the three children by id in order, wraps the toolbar container in a
 * ToolbarBinding, and returns the binding. If any child is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class OrderDetailsActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    /**
     * Only the RecyclerView itself is bound; its adapter and items are set up by callers.
     */
    @NonNull
    public final RecyclerView rvOrder;

    @NonNull
    public final ToolbarBinding toolbarContainer;

    private OrderDetailsActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout indeterminateProgressBar, @NonNull RecyclerView rvOrder,
            @NonNull ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.rvOrder = rvOrder;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params while attachToRoot stays false;
        // attaching is handled below.
        View root = inflater.inflate(R.layout.order_details_activity, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, so callers that attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailsActivityBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.indeterminateProgressBar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }

            id = R.id.rv_order;
            // The result is cast to RecyclerView on assignment; another view class under rv_order
            // throws a ClassCastException.
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Built only after the container lookup succeeded; the ToolbarBinding is stored
            // instead of the container view.
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            // The RelativeLayout cast on the root is applied after all lookups and throws if the
            // root is another type.
            return new OrderDetailsActivityBinding((RelativeLayout) rootView,
                    indeterminateProgressBar, rvOrder, binding_toolbarContainer);
        }
        // Looks up the readable package:type/entry name of the missing id, e.g. one ending in
        // id/rv_order, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
