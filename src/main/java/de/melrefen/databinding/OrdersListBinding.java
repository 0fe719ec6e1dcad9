/*
 * Binds the orders_list layout. inflate builds the tree and hands its root to bind. bind looks up
 * four required views by id (two RelativeLayouts, an ImageView and a RecyclerView) and wraps them
 * with the root. A missing id stops binding with a NullPointerException naming it, so a returned
 * binding never has an empty field.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class OrdersListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyCart;

    @NonNull
    public final ImageView emptyCartIcon;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    @NonNull
    public final RecyclerView rvOrder;

    private OrdersListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyCart,
        @NonNull ImageView emptyCartIcon, @NonNull RelativeLayout indeterminateProgressBar,
        @NonNull RecyclerView rvOrder) {
        this.rootView = rootView;
        this.emptyCart = emptyCart;
        this.emptyCartIcon = emptyCartIcon;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.rvOrder = rvOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrdersListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdersListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only informs the root's LayoutParams, and
        // attaching, if requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrdersListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that the code after the block can report which
        // view failed.
        missingId: {
            id = R.id.empty_cart;
            RelativeLayout emptyCart = ViewBindings.findChildViewById(rootView, id);
            if (emptyCart == null) {
                break missingId;
            }

            id = R.id.empty_cart_icon;
            ImageView emptyCartIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyCartIcon == null) {
                break missingId;
            }

            id = R.id.indeterminate_progress_bar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }

            id = R.id.rv_order;
            // The RecyclerView is only found here. Its adapter and layout manager are not set by
            // this binding.
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise a ClassCastException is thrown after
            // all four lookups have passed.
            return new OrdersListBinding((RelativeLayout) rootView, emptyCart, emptyCartIcon,
                    indeterminateProgressBar, rvOrder);
        }
        // getResourceName turns the failing numeric id into a readable name, which is then
        // appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
