/*
 * Holds typed references to the bonus code dialog layout: a RecyclerView, a negative Button, a
 * message text and a title text under a LinearLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id and creates the holder only
 * when every one is found. Otherwise it throws a NullPointerException naming the missing resource,
 * so callers never get a partly filled binding.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class BonusCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bonusCodeRv;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final RobotoLightTextView txtDialogMessage;

  @NonNull
  public final RobotoBoldTextView txtDialogTitle;

  private BonusCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bonusCodeRv, @NonNull Button btnDialogNegative,
      @NonNull RobotoLightTextView txtDialogMessage, @NonNull RobotoBoldTextView txtDialogTitle) {
    this.rootView = rootView;
    this.bonusCodeRv = bonusCodeRv;
    this.btnDialogNegative = btnDialogNegative;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters that suit it, and
   * the view is attached afterwards by addView. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static BonusCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. id still holds the id
    // of that lookup, so the message names the first missing view in this order.
    missingId: {
      id = R.id.bonus_code_rv;
      RecyclerView bonusCodeRv = ViewBindings.findChildViewById(rootView, id);
      if (bonusCodeRv == null) {
        break missingId;
      }

      id = R.id.btn_dialog_negative;
      Button btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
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

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new BonusCodeDialogBinding((LinearLayout) rootView, bonusCodeRv, btnDialogNegative,
          txtDialogMessage, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
