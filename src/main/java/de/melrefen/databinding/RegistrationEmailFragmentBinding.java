/*
 * Gives typed access to the registration_email_fragment layout: a register button, an agreement
 * CheckBox with its RobotoRegularTextView label and LinearLayout wrapper, e-mail, repeated e-mail
 * and password edit fields with their TextInputLayout wrappers, and an indeterminate progress
 * container. inflate builds the tree and always hands it to bind, which looks up all twelve
 * children in field order and stops at the first one missing. Only when all are present does it
 * build an immutable instance around the RelativeLayout root, so a caller never sees a partly
 * bound object.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class RegistrationEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkBoxAgreement;

  /**
   * Typed as the project's RobotoRegularTextView, so the layout must declare that class for this
   * id; a plain TextView with the id would fail the typed assignment in bind.
   */
  @NonNull
  public final RobotoRegularTextView checkBoxText;

  @NonNull
  public final TextInputEditText etEMail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The Varified spelling is carried by the id et_varified_e_mail itself, so the name must stay as
   * is unless the layout id changes with it.
   */
  @NonNull
  public final TextInputEditText etVarifiedEMail;

  /**
   * A RelativeLayout, as in the address fragment binding, so callers toggle its visibility rather
   * than set progress.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  /**
   * The agreement checkbox has its own TextInputLayout, separate from llCheckBoxAgreement, and
   * both are required.
   */
  @NonNull
  public final TextInputLayout inputLayoutAgreement;

  @NonNull
  public final TextInputLayout inputLayoutEMail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutVarifiedEMail;

  @NonNull
  public final LinearLayout llCheckBoxAgreement;

  /**
   * Three TextInputEditText and four TextInputLayout parameters sit next to each other, so the
   * call in bind must keep this exact order to avoid silently swapping fields.
   */
  private RegistrationEmailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox checkBoxAgreement,
      @NonNull RobotoRegularTextView checkBoxText, @NonNull TextInputEditText etEMail,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etVarifiedEMail,
      @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutAgreement, @NonNull TextInputLayout inputLayoutEMail,
      @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutVarifiedEMail,
      @NonNull LinearLayout llCheckBoxAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkBoxAgreement = checkBoxAgreement;
    this.checkBoxText = checkBoxText;
    this.etEMail = etEMail;
    this.etPassword = etPassword;
    this.etVarifiedEMail = etVarifiedEMail;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutAgreement = inputLayoutAgreement;
    this.inputLayoutEMail = inputLayoutEMail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutVarifiedEMail = inputLayoutVarifiedEMail;
    this.llCheckBoxAgreement = llCheckBoxAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents double attachment; parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.registration_email_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with a null parent and true this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationEmailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups follow field order, so with et_password and ll_check_box_agreement both missing, the
    // fifth lookup fails first and the error names et_password.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The id mixes cases, checkBox_agreement, and the field name is derived from it exactly as
      // written.
      id = R.id.checkBox_agreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      id = R.id.checkBox_text;
      RobotoRegularTextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.et_e_mail;
      TextInputEditText etEMail = ViewBindings.findChildViewById(rootView, id);
      if (etEMail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_varified_e_mail;
      TextInputEditText etVarifiedEMail = ViewBindings.findChildViewById(rootView, id);
      if (etVarifiedEMail == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_agreement;
      TextInputLayout inputLayoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAgreement == null) {
        break missingId;
      }

      id = R.id.input_layout_e_mail;
      TextInputLayout inputLayoutEMail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEMail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_varified_e_mail;
      TextInputLayout inputLayoutVarifiedEMail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVarifiedEMail == null) {
        break missingId;
      }

      // Last lookup; it runs only if the eleven before it all succeeded.
      id = R.id.ll_check_box_agreement;
      LinearLayout llCheckBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxAgreement == null) {
        break missingId;
      }

      // Root must be a RelativeLayout, or the cast throws ClassCastException even with every child
      // found.
      return new RegistrationEmailFragmentBinding((RelativeLayout) rootView, btnRegister,
          checkBoxAgreement, checkBoxText, etEMail, etPassword, etVarifiedEMail,
          indeterminateProgressBar, inputLayoutAgreement, inputLayoutEMail, inputLayoutPassword,
          inputLayoutVarifiedEMail, llCheckBoxAgreement);
    }
    // getResourceName gives the readable package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
