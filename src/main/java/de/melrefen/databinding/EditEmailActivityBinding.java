/*
 * Binds the edit_email_activity layout to a button, an email TextInputEditText with its
 * TextInputLayout, a RelativeLayout under the id indeterminate_progress_bar, and the
 * toolbar_container subtree. That subtree is wrapped in its own ToolbarBinding rather than exposed
 * as a raw view. inflate creates the tree and delegates to bind. bind resolves children in
 * alphabetical id order, then binds the toolbar, then builds the object.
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

public final class EditEmailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEditMail;

  @NonNull
  public final TextInputEditText etEMail;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutEMail;

  /**
   * Nested binding for the toolbar_container child. Its fields are whatever ToolbarBinding.bind
   * exposes for that subtree.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private EditEmailActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEditMail,
      @NonNull TextInputEditText etEMail, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutEMail, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btnEditMail = btnEditMail;
    this.etEMail = etEMail;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutEMail = inputLayoutEMail;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below runs only when attachToParent is true, and it requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.edit_email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after this block names exactly the view that came
    // back null.
    missingId: {
      id = R.id.btn_edit_mail;
      Button btnEditMail = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMail == null) {
        break missingId;
      }

      id = R.id.et_e_mail;
      TextInputEditText etEMail = ViewBindings.findChildViewById(rootView, id);
      if (etEMail == null) {
        break missingId;
      }

      // The code expects a RelativeLayout under this id. A view of another class gives
      // ClassCastException rather than the missing-view message.
      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_e_mail;
      TextInputLayout inputLayoutEMail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEMail == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Fetched as a plain View because only its subtree is needed; the typed wrapping happens on
      // the next line.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after all earlier lookups succeeded. Anything ToolbarBinding.bind throws
      // propagates unchanged, bypassing this method's own message.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast to RelativeLayout comes last and throws ClassCastException for any other
      // root type.
      return new EditEmailActivityBinding((RelativeLayout) rootView, btnEditMail, etEMail,
          indeterminateProgressBar, inputLayoutEMail, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
