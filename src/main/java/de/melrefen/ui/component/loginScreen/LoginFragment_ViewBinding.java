/*
 * Binds LoginFragment's annotated fields to views found in source and routes taps on the login,
 * register, forgot-password and root views to the fragment's single onClick. Each lookup fails if
 * its id is missing or the view has the wrong type, so the layout must contain every bound id. The
 * four clickable views are kept here so that unbind can detach their listeners, and it also clears
 * the fragment's view fields. Unbinding a second time throws.
 */
package de.melrefen.ui.component.loginScreen;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the login button's listener; the next three fields do the same
   * for the register, forgot-password and root views.
   */
  private View view2131361963;

  private View view2131361972;

  private View view2131362748;

  private View view2131362559;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.etErrorWrapperEmailId, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.etErrorWrapperPasswordId, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.etEmailID, "field 'emailEditText'", TextInputEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.etPasswordID, "field 'passwordEditText'", TextInputEditText.class);
    // Found first as a plain View and then cast, so the same reference serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    view2131361963 = view;
    // Each tap passes through a debouncing listener before it reaches onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'loader'", RelativeLayout.class);
    target.AGBTextView = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'AGBTextView'", TextView.class);
    // This view is not stored on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view2131362748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.loader = null;
    target.AGBTextView = null;

    // Removing the listeners stops the views from holding the fragment, which each anonymous
    // listener captures.
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
    view2131362748.setOnClickListener(null);
    view2131362748 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
  }
}
