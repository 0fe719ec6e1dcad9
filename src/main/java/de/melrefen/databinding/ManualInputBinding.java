/*
 * Gives typed access to the views of the manual_input layout, whose root is a RelativeLayout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * eleven child views by id in a fixed order. If all are present it wraps them in a new binding; if
 * any is absent it throws a NullPointerException naming the first id it could not find. Callers
 * that inflated the tree themselves can call bind directly instead.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.melrefen.R;
import de.melrefen.ui.views.KeyboardView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ManualInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final ProgressBar cartMinLimit;

    @NonNull
    public final EditText etManualInput;

    @NonNull
    public final FrameLayout flCartMinLimit;

    @NonNull
    public final LinearLayout isbnHelpText;

    @NonNull
    public final KeyboardView keypad;

    @NonNull
    public final LinearLayout llKeypad;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final ScrollView manualInputScrollView;

    @NonNull
    public final RobotoRegularTextView minimumValueHint;

    @NonNull
    public final LottieAnimationView scanAnimation;

    /**
     * Private, so instances come only from bind, which passes views it has already found and
     * checked against null.
     */
    private ManualInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
            @NonNull ProgressBar cartMinLimit, @NonNull EditText etManualInput,
            @NonNull FrameLayout flCartMinLimit, @NonNull LinearLayout isbnHelpText,
            @NonNull KeyboardView keypad, @NonNull LinearLayout llKeypad,
            @NonNull LinearLayout llSearch, @NonNull ScrollView manualInputScrollView,
            @NonNull RobotoRegularTextView minimumValueHint,
            @NonNull LottieAnimationView scanAnimation) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.cartMinLimit = cartMinLimit;
        this.etManualInput = etManualInput;
        this.flCartMinLimit = flCartMinLimit;
        this.isbnHelpText = isbnHelpText;
        this.keypad = keypad;
        this.llKeypad = llKeypad;
        this.llSearch = llSearch;
        this.manualInputScrollView = manualInputScrollView;
        this.minimumValueHint = minimumValueHint;
        this.scanAnimation = scanAnimation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ManualInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; passing parent still lets
        // the inflater build layout params for root from it, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.manual_input, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is missing the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ManualInputBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the block ends
        // in a return, so control reaches the throw only through a break.
        missingId: {
            id = R.id.btn_search;
            // findChildViewById searches the root's descendants. Its result is cast to the
            // declared local type, so a view of another class under this id fails with a
            // ClassCastException rather than the missing-view error.
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.cart_min_limit;
            ProgressBar cartMinLimit = ViewBindings.findChildViewById(rootView, id);
            if (cartMinLimit == null) {
                break missingId;
            }

            id = R.id.et_manual_input;
            EditText etManualInput = ViewBindings.findChildViewById(rootView, id);
            if (etManualInput == null) {
                break missingId;
            }

            id = R.id.fl_cart_min_limit;
            FrameLayout flCartMinLimit = ViewBindings.findChildViewById(rootView, id);
            if (flCartMinLimit == null) {
                break missingId;
            }

            id = R.id.isbn_help_text;
            LinearLayout isbnHelpText = ViewBindings.findChildViewById(rootView, id);
            if (isbnHelpText == null) {
                break missingId;
            }

            id = R.id.keypad;
            KeyboardView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) {
                break missingId;
            }

            id = R.id.ll_keypad;
            LinearLayout llKeypad = ViewBindings.findChildViewById(rootView, id);
            if (llKeypad == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.manual_input_scroll_view;
            ScrollView manualInputScrollView = ViewBindings.findChildViewById(rootView, id);
            if (manualInputScrollView == null) {
                break missingId;
            }

            id = R.id.minimum_value_hint;
            RobotoRegularTextView minimumValueHint = ViewBindings.findChildViewById(rootView, id);
            if (minimumValueHint == null) {
                break missingId;
            }

            id = R.id.scanAnimation;
            LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
            if (scanAnimation == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout only after every child was found; a tree
            // with another root type throws a ClassCastException here.
            return new ManualInputBinding((RelativeLayout) rootView, btnSearch, cartMinLimit,
                    etManualInput, flCartMinLimit, isbnHelpText, keypad, llKeypad, llSearch,
                    manualInputScrollView, minimumValueHint, scanAnimation);
        }
        // getResourceName returns the full package:type/entry name, so a missing btn_search
        // produces a message ending in id/btn_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
