/*
 * Binds the forget_password_dialog layout to two CustomButtons, a TextInputEditText with its
 * TextInputLayout, a RelativeLayout under indeterminate_progress_bar, a ScrollView, and a regular
 * and a bold Roboto text view, all under a RelativeLayout root. inflate creates the tree and
 * forwards it to bind. bind resolves the eight children in alphabetical id order and either builds
 * the binding or throws naming the first id that came back null.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ForgetPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnRequestPassword;

  /**
   * Edit text looked up separately from its TextInputLayout, so a layout with only one of the pair
   * still fails bind.
   */
  @NonNull
  public final TextInputEditText etRegisteredEMail;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutRegisteredEMail;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoRegularTextView txtProductDescription;

  @NonNull
  public final RobotoBoldTextView txtProductTitle;

  private ForgetPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnRequestPassword,
      @NonNull TextInputEditText etRegisteredEMail,
      @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutRegisteredEMail, @NonNull ScrollView scrollView,
      @NonNull RobotoRegularTextView txtProductDescription,
      @NonNull RobotoBoldTextView txtProductTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRequestPassword = btnRequestPassword;
    this.etRegisteredEMail = etRegisteredEMail;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutRegisteredEMail = inputLayoutRegisteredEMail;
    this.scrollView = scrollView;
    this.txtProductDescription = txtProductDescription;
    this.txtProductTitle = txtProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below attaches, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.forget_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can still read which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_request_password;
      CustomButton btnRequestPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPassword == null) {
        break missingId;
      }

      // Both buttons must be present before this runs, so a missing btn_cancel is reported even
      // when later ids are also absent.
      id = R.id.et_registered_e_mail;
      TextInputEditText etRegisteredEMail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisteredEMail == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_registered_e_mail;
      TextInputLayout inputLayoutRegisteredEMail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRegisteredEMail == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, so a failure for it produces a message ending in
      // ":id/scrollView".
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      // RobotoRegularTextView here and RobotoBoldTextView below are distinct classes. A view of
      // the wrong one under either id throws ClassCastException instead of returning null.
      RobotoRegularTextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      RobotoBoldTextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is checked only now, after all eight children were
      // found.
      return new ForgetPasswordDialogBinding((RelativeLayout) rootView, btnCancel,
          btnRequestPassword, etRegisteredEMail, indeterminateProgressBar,
          inputLayoutRegisteredEMail, scrollView, txtProductDescription, txtProductTitle);
    }
    // The full resource name goes into the message, so a missing txt_product_title ends in
    // ":id/txt_product_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as NullPointerException, and callers can tell cases apart only
    // by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
