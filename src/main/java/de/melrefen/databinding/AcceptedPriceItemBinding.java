/*
 * Binds the accepted price row layout. The inflate methods inflate accepted_price_item and hand
 * the root to bind, which finds the two text views and fails fast with the missing view's resource
 * name. The root is stored both as the private root and as the public rootView field.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class AcceptedPriceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView orderAcceptedTv;

  @NonNull
  public final TextView orderEstimationTv;

  /**
   * The same object as root, exposed publicly.
   */
  @NonNull
  public final RelativeLayout rootView;

  private AcceptedPriceItemBinding(@NonNull RelativeLayout root, @NonNull TextView orderAcceptedTv,
      @NonNull TextView orderEstimationTv, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.orderAcceptedTv = orderAcceptedTv;
    this.orderEstimationTv = orderEstimationTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcceptedPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptedPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. Adding happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.accepted_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptedPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on the first miss the break leaves id naming that
    // view. For example, a missing order_estimation_tv throws with its resource name.
    missingId: {
      id = R.id.order_accepted_tv;
      TextView orderAcceptedTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptedTv == null) {
        break missingId;
      }

      id = R.id.order_estimation_tv;
      TextView orderEstimationTv = ViewBindings.findChildViewById(rootView, id);
      if (orderEstimationTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new AcceptedPriceItemBinding((RelativeLayout) rootView, orderAcceptedTv,
          orderEstimationTv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
