/*
 * Binds the confirm email layout. inflate inflates activity_confirm_email without attaching and
 * optionally adds it to a parent. bind then looks up the three required children in order and
 * wraps the toolbar container in its own ToolbarBinding. Any missing child stops the lookup and
 * throws with that child's resource name.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

/**
 * Binding for the confirm email screen (activity_confirm_email): an OK button, a progress bar and
 * a nested toolbar.
 */
public final class ActivityConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a View; reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private ActivityConfirmEmailBinding(@NonNull RelativeLayout rootView, @NonNull Button okButton,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmEmailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: ok_button, progress_bar, toolbar_container. The first null breaks
    // out with id still set to that view.
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Binds the included toolbar layout from the found container view.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityConfirmEmailBinding((RelativeLayout) rootView, okButton, progressBar,
          binding_toolbarContainer);
    }
    // Resolves the id to its resource name only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
