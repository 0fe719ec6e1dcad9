/*
 * Wires eight rows and buttons of the profile screen (password, name, bank data, logout, email,
 * address and the two resend buttons) to the fragment's single onClick(View), which has to tell
 * them apart by view id. The constructor looks each id up in source, stores the view and sets a
 * debouncing listener; unbind reverses this and may run only once. Unlike the activity bindings it
 * implements Unbinder itself, with no base class to chain to.
 */
package de.melrefen.ui.component.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind; unbind uses it as its
   * already-cleared flag.
   */
  private ProfileFragment target;

  private View view_ll_password;

  private View view_ll_name;

  private View view_ll_bank_data;

  private View view_logout_button;

  private View view_ll_email;

  private View view_ll_address;

  private View view_email_resend_button;

  private View view_email_resend_button_single;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the id and the "method 'onClick'"
    // text when the layout lacks the view, so every id here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    view_ll_password = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-loop pass, so a double tap, even across two of these rows, runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view_ll_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_data, "method 'onClick'");
    view_ll_bank_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'onClick'");
    view_logout_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    view_ll_email = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view_ll_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_resend_button, "method 'onClick'");
    view_email_resend_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_resend_button_single, "method 'onClick'");
    view_email_resend_button_single = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures target, so removing it keeps the views from holding the fragment
    // after unbind.
    view_ll_password.setOnClickListener(null);
    view_ll_password = null;
    view_ll_name.setOnClickListener(null);
    view_ll_name = null;
    view_ll_bank_data.setOnClickListener(null);
    view_ll_bank_data = null;
    view_logout_button.setOnClickListener(null);
    view_logout_button = null;
    view_ll_email.setOnClickListener(null);
    view_ll_email = null;
    view_ll_address.setOnClickListener(null);
    view_ll_address = null;
    view_email_resend_button.setOnClickListener(null);
    view_email_resend_button = null;
    view_email_resend_button_single.setOnClickListener(null);
    view_email_resend_button_single = null;
  }
}
