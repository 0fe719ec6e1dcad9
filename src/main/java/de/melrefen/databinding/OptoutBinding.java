/*
 * Gives typed access to the optout layout: a Switch, a hint text, a progress container and an
 * included toolbar under a RelativeLayout root. The inflate overloads build the tree and call
 * bind. bind finds the four children by id in order, wrapping the toolbar container in a
 * ToolbarBinding. If a lookup fails, it throws a NullPointerException naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class OptoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Switch enableSwitch;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    /**
     * Stores the nested toolbar binding, so toolbar views are reached through it rather than
     * through a raw container view.
     */
    @NonNull
    public final ToolbarBinding toolbarContainer;

    private OptoutBinding(@NonNull RelativeLayout rootView, @NonNull Switch enableSwitch,
            @NonNull TextView hintTv, @NonNull RelativeLayout indeterminateProgressBar,
            @NonNull ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.enableSwitch = enableSwitch;
        this.hintTv = hintTv;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static OptoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a non-null parent is used only for layout params.
        View root = inflater.inflate(R.layout.optout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptoutBinding bind(@NonNull View rootView) {
        // Holds the last id tried; after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.enable_switch;
            // The Switch cast is applied on assignment, so a different widget class under
            // enable_switch throws a ClassCastException.
            Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.indeterminateProgressBar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Reached only when the container exists; the binding, not the container view, is what
            // the class keeps.
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            // The root cast to RelativeLayout runs last; a different root type throws here.
            return new OptoutBinding((RelativeLayout) rootView, enableSwitch, hintTv,
                    indeterminateProgressBar, binding_toolbarContainer);
        }
        // Converts the failing id to its resource name, e.g. one ending in id/hint_tv, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
