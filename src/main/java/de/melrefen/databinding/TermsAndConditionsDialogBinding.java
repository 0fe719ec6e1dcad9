/*
 * Wraps the terms_and_conditions_dialog layout: a LinearLayout root holding negative and positive
 * Buttons, a bold title, a message and a more-info message in light text, and a ScrollView.
 * inflate creates the tree, and bind resolves the six children by id in a fixed order. It builds
 * the binding only after all are found. If any is absent, bind throws a NullPointerException
 * carrying the resource name of the first id that failed.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class TermsAndConditionsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is the LinearLayout that bind casts
   * the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final RobotoLightTextView txtDialogMessage;

  @NonNull
  public final RobotoLightTextView txtDialogMessageeMoreInfo;

  @NonNull
  public final RobotoBoldTextView txtDialogTitle;

  @NonNull
  public final ScrollView txtMoreInfoView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private TermsAndConditionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNegative, @NonNull Button btnDialogPositive,
      @NonNull RobotoLightTextView txtDialogMessage,
      @NonNull RobotoLightTextView txtDialogMessageeMoreInfo,
      @NonNull RobotoBoldTextView txtDialogTitle, @NonNull ScrollView txtMoreInfoView) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogMessageeMoreInfo = txtDialogMessageeMoreInfo;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMoreInfoView = txtMoreInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params but returns the dialog root
    // itself; the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is reassigned before each lookup, so the break leaves it holding the one that failed.
    // Example: if txt_dialog_message and txt_dialog_title are both missing, the message check runs
    // first and its name is reported, while the title is never looked up.
    missingId: {
      id = R.id.btn_dialog_negative;
      Button btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.txt_dialog_message;
      RobotoLightTextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txt_dialog_messagee_more_info;
      RobotoLightTextView txtDialogMessageeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessageeMoreInfo == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      RobotoBoldTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_more_info_view;
      ScrollView txtMoreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TermsAndConditionsDialogBinding((LinearLayout) rootView, btnDialogNegative,
          btnDialogPositive, txtDialogMessage, txtDialogMessageeMoreInfo, txtDialogTitle,
          txtMoreInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
