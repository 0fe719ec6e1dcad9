/*
 * Holds the two bold text views of the total_price layout, article_numbers_tv and total_price_tv,
 * under a RelativeLayout. inflate creates the tree, and bind looks both views up. bind returns a
 * binding only when each is present and otherwise throws with the missing id's name.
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

public final class TotalPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoBoldTextView articleNumbersTv;

  @NonNull
  public final RobotoBoldTextView totalPriceTv;

  /**
   * Private; bind is the only place instances are built.
   */
  private TotalPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoBoldTextView articleNumbersTv, @NonNull RobotoBoldTextView totalPriceTv) {
    this.rootView = rootView;
    this.articleNumbersTv = articleNumbersTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the RelativeLayout root; parent contributes only
    // its layout params.
    View root = inflater.inflate(R.layout.total_price, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalPriceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // article_numbers_tv is checked first, so if both views are missing, its name is the one
    // reported.
    missingId: {
      id = R.id.article_numbers_tv;
      RobotoBoldTextView articleNumbersTv = ViewBindings.findChildViewById(rootView, id);
      if (articleNumbersTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      RobotoBoldTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TotalPriceBinding((RelativeLayout) rootView, articleNumbersTv, totalPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
