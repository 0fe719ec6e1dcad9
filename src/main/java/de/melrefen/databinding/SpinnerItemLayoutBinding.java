/*
 * Binds a one-view layout: a RelativeLayout root with a RobotoBoldTextView under the ID
 * country_name_text_view. bind looks it up and exposes it as a final field. inflate creates the
 * tree from R.layout.spinner_item_layout and passes it to bind.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class SpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoBoldTextView countryNameTextView;

  private SpinnerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoBoldTextView countryNameTextView) {
    this.rootView = rootView;
    this.countryNameTextView = countryNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps resolve layout parameters here; attachment happens via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the ID is checked directly and its resource name
    // is put into the exception if it is absent.
    RobotoBoldTextView countryNameTextView = ViewBindings.findChildViewById(rootView, R.id.country_name_text_view);
    if (countryNameTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.country_name_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed root to be a RelativeLayout; any other type fails with a
    // ClassCastException.
    return new SpinnerItemLayoutBinding((RelativeLayout) rootView, countryNameTextView);
  }
}
