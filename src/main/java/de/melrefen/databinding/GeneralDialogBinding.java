/*
 * Binds the general_dialog layout to typed final fields: a LinearLayout root with a bold title, a
 * light message text, and positive and negative buttons. inflate builds the view tree from the
 * layout, attaches it to a parent if asked, then hands the root to bind. bind can also be called
 * directly on a root inflated elsewhere. Either way the caller gets a binding whose four child
 * references are all non-null, or a NullPointerException naming an id that could not be found.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class GeneralDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final RobotoLightTextView txtDialogMessage;

  @NonNull
  public final RobotoBoldTextView txtDialogTitle;

  private GeneralDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogNegative,
      @NonNull Button btnDialogPositive, @NonNull RobotoLightTextView txtDialogMessage,
      @NonNull RobotoBoldTextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.general_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the one checked first is
      // named, so a missing negative button hides any later gaps.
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

      id = R.id.txt_dialog_title;
      RobotoBoldTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. A mismatch throws
      // ClassCastException rather than the missing-view message.
      return new GeneralDialogBinding((LinearLayout) rootView, btnDialogNegative, btnDialogPositive,
          txtDialogMessage, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
