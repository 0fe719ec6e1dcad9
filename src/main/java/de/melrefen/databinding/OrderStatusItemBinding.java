/*
 * Binds the order_status_item layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up eight required text views by id and hands them, with
 * the root, to the constructor. A lookup that finds nothing stops binding with a
 * NullPointerException naming that id, so any binding that is returned has every field set. The
 * RelativeLayout root is stored twice: in the private root, which getRoot returns, and in the
 * public rootView, and both refer to the same object.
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
import de.melrefen.ui.views.RobotoRegularTextView;

public final class OrderStatusItemBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RobotoBoldTextView itemNameTv;

  @NonNull
  public final RobotoBoldTextView orderAcceptedTitleTv;

  @NonNull
  public final RobotoRegularTextView orderAcceptedTv;

  @NonNull
  public final RobotoBoldTextView orderEstimationTitleTv;

  @NonNull
  public final RobotoRegularTextView orderEstimationTv;

  @NonNull
  public final RobotoRegularTextView orderIdTv;

  @NonNull
  public final RobotoBoldTextView orderStatusTitleTv;

  @NonNull
  public final RobotoRegularTextView orderStatusTv;

  /**
   * Holds the same RelativeLayout as root, because bind casts the one view passed to it for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  private OrderStatusItemBinding(@NonNull RelativeLayout root,
       @NonNull RobotoBoldTextView itemNameTv, @NonNull RobotoBoldTextView orderAcceptedTitleTv,
       @NonNull RobotoRegularTextView orderAcceptedTv,
       @NonNull RobotoBoldTextView orderEstimationTitleTv,
       @NonNull RobotoRegularTextView orderEstimationTv, @NonNull RobotoRegularTextView orderIdTv,
       @NonNull RobotoBoldTextView orderStatusTitleTv, @NonNull RobotoRegularTextView orderStatusTv,
       @NonNull RelativeLayout rootView) {
    this.root = root;
    this.itemNameTv = itemNameTv;
    this.orderAcceptedTitleTv = orderAcceptedTitleTv;
    this.orderAcceptedTv = orderAcceptedTv;
    this.orderEstimationTitleTv = orderEstimationTitleTv;
    this.orderEstimationTv = orderEstimationTv;
    this.orderIdTv = orderIdTv;
    this.orderStatusTitleTv = orderStatusTitleTv;
    this.orderStatusTv = orderStatusTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere, and its layout_* attributes get no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // any attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.order_status_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break fires id still holds the view that was
    // not found. Lookups run in a fixed order, so if both order_accepted_tv and order_id_tv were
    // absent, the message would name order_accepted_tv.
    missingId: {
      id = R.id.item_name_tv;
      // findChildViewById is generic, so the result is cast on assignment. A view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      RobotoBoldTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.order_accepted_title_tv;
      RobotoBoldTextView orderAcceptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptedTitleTv == null) {
        break missingId;
      }

      id = R.id.order_accepted_tv;
      RobotoRegularTextView orderAcceptedTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptedTv == null) {
        break missingId;
      }

      id = R.id.order_estimation_title_tv;
      RobotoBoldTextView orderEstimationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderEstimationTitleTv == null) {
        break missingId;
      }

      id = R.id.order_estimation_tv;
      RobotoRegularTextView orderEstimationTv = ViewBindings.findChildViewById(rootView, id);
      if (orderEstimationTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      RobotoRegularTextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_status_title_tv;
      RobotoBoldTextView orderStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      RobotoRegularTextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. That check runs
      // only after all eight lookups have succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new OrderStatusItemBinding((RelativeLayout) rootView, itemNameTv,
          orderAcceptedTitleTv, orderAcceptedTv, orderEstimationTitleTv, orderEstimationTv,
          orderIdTv, orderStatusTitleTv, orderStatusTv, rootView1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
