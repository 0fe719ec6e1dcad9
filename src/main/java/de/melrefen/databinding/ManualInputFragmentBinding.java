/*
 * Gives typed access to the manual_input_fragment layout, whose RelativeLayout root holds two
 * required children: the RelativeLayout with id indeterminateProgressBar and the LinearLayout
 * ll_manual_input. The inflate overloads build that tree and call bind. bind looks up both
 * children, and the first one it cannot find is named in a thrown NullPointerException.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class ManualInputFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    @NonNull
    public final LinearLayout llManualInput;

    private ManualInputFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout indeterminateProgressBar,
            @NonNull LinearLayout llManualInput) {
        this.rootView = rootView;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.llManualInput = llManualInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; attaching happens below, and only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.manual_input_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInputFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so the throw below names the missing view;
        // indeterminateProgressBar is checked first and is reported if both are absent.
        missingId: {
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

            // A root that is not a RelativeLayout fails here with a ClassCastException.
            return new ManualInputFragmentBinding((RelativeLayout) rootView,
                    indeterminateProgressBar, llManualInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
