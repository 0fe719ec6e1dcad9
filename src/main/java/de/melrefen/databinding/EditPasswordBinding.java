/*
 * Binds the edit_password layout to a save button, the old- and new-password TextInputEditText and
 * TextInputLayout pairs, a RelativeLayout under indeterminate_progress_bar, and the
 * toolbar_container subtree wrapped as a ToolbarBinding. inflate builds the tree and hands it to
 * bind. bind fetches the seven children in alphabetical id order and aborts at the first missing
 * one, naming its id. The constructor parameters follow that same order, so new and old password
 * arguments are easy to swap by mistake when editing.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public final class EditPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Filled from et_new_password, which is looked up before et_old_password.
   */
  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutOldPassword;

  /**
   * Nested binding built from the toolbar_container child, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private EditPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword,
      @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputLayout inputLayoutOldPassword, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutOldPassword = inputLayoutOldPassword;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; addView below does it only for a true flag,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw after this block, carrying the id assigned
    // just before it.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      // Edit text and layout of each pair are separate lookups, so both must exist. For example, a
      // missing input_layout_old_password is reported only after both edit texts and
      // input_layout_new_password were found.
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_old_password;
      TextInputLayout inputLayoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a View so that ToolbarBinding can type its own children.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes through unchanged, without this method's
      // missing-view message.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The RelativeLayout cast is checked only here, after every lookup has passed.
      return new EditPasswordBinding((RelativeLayout) rootView, btnSave, etNewPassword,
          etOldPassword, indeterminateProgressBar, inputLayoutNewPassword, inputLayoutOldPassword,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
