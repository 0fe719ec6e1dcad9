/*
 * Binds the login_activity layout to typed fields: e-mail and password inputs with their
 * TextInputLayout wrappers, login and register buttons, a progress overlay container and two text
 * views. bind resolves the children by id in field order and constructs the instance only once all
 * have been found. Both inflate overloads funnel into bind. The root RelativeLayout appears twice:
 * the private field root backs getRoot, and the public field rootView is the same object, obtained
 * by casting the bound view rather than by a lookup.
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
import de.melrefen.ui.views.RobotoRegularTextView;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextInputEditText etEMail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Typed as a RelativeLayout, so the view carrying indeterminate_progress_bar must be a
   * RelativeLayout. Any other type fails with ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutEMail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * Public alias of the root, set from the cast in bind. Inside bind, the parameter also named
   * rootView is a different variable holding the unbound View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView termsAndCondationsTextview;

  @NonNull
  public final RobotoRegularTextView tvForgetPassword;

  private LoginActivityBinding(@NonNull RelativeLayout root, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull TextInputEditText etEMail,
      @NonNull TextInputEditText etPassword, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutEMail, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView termsAndCondationsTextview,
      @NonNull RobotoRegularTextView tvForgetPassword) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etEMail = etEMail;
    this.etPassword = etPassword;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutEMail = inputLayoutEMail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.rootView = rootView;
    this.termsAndCondationsTextview = termsAndCondationsTextview;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_eMail;
      TextInputEditText etEMail = ViewBindings.findChildViewById(rootView, id);
      if (etEMail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.inputLayout_eMail;
      TextInputLayout inputLayoutEMail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEMail == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      // The trailing underscore avoids redeclaring the parameter name rootView, which Java does
      // not allow in the same method. No lookup is made, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.terms_and_condations_textview;
      RobotoRegularTextView termsAndCondationsTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondationsTextview == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      RobotoRegularTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The first and the ninth arguments are the
      // same RelativeLayout.
      return new LoginActivityBinding((RelativeLayout) rootView, btnLogin, btnRegister, etEMail,
          etPassword, indeterminateProgressBar, inputLayoutEMail, inputLayoutPassword, rootView_,
          termsAndCondationsTextview, tvForgetPassword);
    }
    // Example: if both buttons and the e-mail field are found but et_password is missing, id was
    // last set to R.id.et_password before the break, so the message gives that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
