/*
 * Binds the delete_confirmation_dialog layout, exposing a LinearLayout and four text views:
 * tv_title, tv_msg, tv_confirm and tv_cancel. Both inflate overloads end in bind, which finds the
 * five children in order. The instance is built only when every child is present. The first absent
 * id is reported in a NullPointerException.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class DeleteConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialogText;

  @NonNull
  public final RobotoBoldTextView tvCancel;

  @NonNull
  public final RobotoBoldTextView tvConfirm;

  @NonNull
  public final RobotoRegularTextView tvMsg;

  @NonNull
  public final RobotoBoldTextView tvTitle;

  private DeleteConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDialogText, @NonNull RobotoBoldTextView tvCancel,
      @NonNull RobotoBoldTextView tvConfirm, @NonNull RobotoRegularTextView tvMsg,
      @NonNull RobotoBoldTextView tvTitle) {
    this.rootView = rootView;
    this.llDialogText = llDialogText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating, and attaching happens in a separate
    // step. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.delete_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at it. For example, if ll_dialog_text, tv_cancel and
    // tv_confirm resolve but tv_msg does not, the message names tv_msg and tv_title is never
    // looked up.
    missingId: {
      id = R.id.ll_dialog_text;
      LinearLayout llDialogText = ViewBindings.findChildViewById(rootView, id);
      if (llDialogText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RobotoBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RobotoBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      RobotoRegularTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new DeleteConfirmationDialogBinding((RelativeLayout) rootView, llDialogText, tvCancel,
          tvConfirm, tvMsg, tvTitle);
    }
    // Reached only through a break; the failed id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
