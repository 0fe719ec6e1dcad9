/*
 * Binds the app_rate_dialog layout: a ConstraintLayout root holding two CustomButton children and
 * one RobotoBoldTextView title. Both inflate overloads lead into bind, which finds the three
 * children by id and either returns a binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class AppRateDialogBinding implements ViewBinding {
  @NonNull
  public final CustomButton btnRatingNo;

  @NonNull
  public final CustomButton btnRatingYes;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoBoldTextView tvTitle;

  /**
   * Called only from bind, once all three lookups have returned non-null.
   */
  private AppRateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnRatingNo, @NonNull CustomButton btnRatingYes,
      @NonNull RobotoBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnRatingNo = btnRatingNo;
    this.btnRatingYes = btnRatingYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's LayoutParams without
    // adding the root. Adding happens only through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.app_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRateDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Checks run in the order no button, yes button, title. For example, with tv_title missing but
    // both buttons present, id ends as tv_title and that name goes into the exception.
    missingId: {
      id = R.id.btn_rating_no;
      CustomButton btnRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingNo == null) {
        break missingId;
      }

      id = R.id.btn_rating_yes;
      CustomButton btnRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, and it throws ClassCastException
      // if the view is not a ConstraintLayout.
      return new AppRateDialogBinding((ConstraintLayout) rootView, btnRatingNo, btnRatingYes,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, using the root's
    // Resources, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
