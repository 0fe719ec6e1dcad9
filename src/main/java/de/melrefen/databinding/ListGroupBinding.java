/*
 * Binds the list_group layout, a LinearLayout row with a group indicator image and a bold title,
 * to typed fields. inflate creates the row, attaches it to a parent if asked, and then bind
 * resolves both children by id. bind returns a complete instance or throws a NullPointerException
 * naming the id that could not be resolved.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final RobotoBoldTextView tvGroupTitle;

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupIndicator,
      @NonNull RobotoBoldTextView tvGroupTitle) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take layout parameters for that
    // parent. Attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      // The indicator is checked first. If both children are missing, only group_indicator is
      // named in the exception.
      id = R.id.group_indicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      RobotoBoldTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListGroupBinding((LinearLayout) rootView, groupIndicator, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
