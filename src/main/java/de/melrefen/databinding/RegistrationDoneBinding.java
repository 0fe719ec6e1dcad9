/*
 * Gives typed access to the registration_done layout: a btn_next Button and an included toolbar.
 * bind finds the button, then the toolbar view, and wraps the latter through ToolbarBinding.bind,
 * so the stored toolbarContainer is a nested binding, not a View. Both inflate overloads funnel
 * into bind, which either returns a complete instance or throws naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class RegistrationDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * A nested binding; toolbar views are reached through it, never by id from this root.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private RegistrationDoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, if requested, is the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.registration_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Checked first, so if both children are missing the error names btn_next.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Only runs after the null check, so ToolbarBinding.bind always gets a non-null view;
      // anything it throws passes straight out.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root must be a LinearLayout, unlike the RelativeLayout roots of the registration
      // fragments.
      return new RegistrationDoneBinding((LinearLayout) rootView, btnNext,
          binding_toolbarContainer);
    }
    // id still holds the value set just before the failed lookup, which makes the message point at
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
