/*
 * Gives typed access to the note_order layout: one required text view, note_tv, under a
 * RelativeLayout root. bind looks up that view, throws a NullPointerException naming note_tv if it
 * is absent, and stores the root twice: once for getRoot() and once in the public rootView field.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class NoteOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RobotoRegularTextView noteTv;

    /**
     * Refers to the same RelativeLayout object as root, since bind passes one cast root for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    private NoteOrderBinding(@NonNull RelativeLayout root, @NonNull RobotoRegularTextView noteTv,
            @NonNull RelativeLayout rootView) {
        this.root = root;
        this.noteTv = noteTv;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static NoteOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.note_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoteOrderBinding bind(@NonNull View rootView) {
        // With one lookup there is no labelled block; the id is used directly in both the lookup
        // and the message.
        RobotoRegularTextView noteTv = ViewBindings.findChildViewById(rootView, R.id.note_tv);
        if (noteTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.note_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast once and passed as both the root and rootView arguments; a non-RelativeLayout root
        // throws a ClassCastException here.
        RelativeLayout rootViewLayout = (RelativeLayout) rootView;
        return new NoteOrderBinding(rootViewLayout, noteTv, rootViewLayout);
    }
}
