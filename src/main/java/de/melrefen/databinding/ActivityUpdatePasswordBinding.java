/*
 * Binds the update password layout. inflate inflates activity_update_password and optionally adds
 * it to a parent. bind resolves six children in a fixed order before building the binding and
 * wraps toolbar_container in its own ToolbarBinding. The first missing child ends the lookup with
 * a NullPointerException naming that child's resource, so a layout edit that drops or renames any
 * of these ids fails here at bind time.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

/**
 * Binding for the reset password screen (activity_update_password): new password and its
 * confirmation, a progress bar, a save button and a nested toolbar.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText confirmNewPassword, @NonNull TextInputEditText newPassword,
      @NonNull TextInputLayout newPasswordInput, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
    this.newPasswordInput = newPasswordInput;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes parent a source of layout params only, and the optional addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical field order, and each sets id first. The break therefore leaves
    // id at the first missing view, e.g. save_button when only that one is absent.
    missingId: {
      id = R.id.confirm_new_password;
      TextInputEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // A separate id from new_password, found as a TextInputLayout. A type mismatch in the layout
      // surfaces as a ClassCastException, not the missing-view error.
      id = R.id.new_password_input;
      TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Binds the included toolbar from its container view, only after every other lookup has
      // succeeded.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast requires the layout root to be a RelativeLayout.
      return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, confirmNewPassword,
          newPassword, newPasswordInput, progressBar, saveButton, binding_toolbarContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message, e.g. one
    // ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
