/*
 * Wraps the order_info_item layout in an object that holds typed references to its views. The
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order, casts the root to
 * RelativeLayout, and hands everything to the private constructor. If a child is absent, bind
 * stops at the first one in that order and throws a NullPointerException naming its id, so it
 * never returns a half-filled binding.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class OrderInfoItemBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as the public rootView field, because bind passes the
   * single root view for both. getRoot returns this reference.
   */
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
   * Exposes the root itself rather than a child found by id, so it always matches what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView topArticleBonusValueTv;

  @NonNull
  public final ConstraintLayout topArticleLayout;

  @NonNull
  public final RobotoBoldTextView topArticleTv;

  private OrderInfoItemBinding(@NonNull RelativeLayout root,
      @NonNull RobotoBoldTextView itemNameTv, @NonNull RobotoBoldTextView orderAcceptedTitleTv,
      @NonNull RobotoRegularTextView orderAcceptedTv,
      @NonNull RobotoBoldTextView orderEstimationTitleTv,
      @NonNull RobotoRegularTextView orderEstimationTv, @NonNull RobotoRegularTextView orderIdTv,
      @NonNull RobotoBoldTextView orderStatusTitleTv, @NonNull RobotoRegularTextView orderStatusTv,
      @NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView topArticleBonusValueTv,
      @NonNull ConstraintLayout topArticleLayout, @NonNull RobotoBoldTextView topArticleTv) {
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
    this.topArticleBonusValueTv = topArticleBonusValueTv;
    this.topArticleLayout = topArticleLayout;
    this.topArticleTv = topArticleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed, and the code
    // after the block reports that id.
    int id;
    // Labeled block whose only normal exit is the return at its end. Every break jumps to the
    // error path after it.
    missingId: {
      id = R.id.item_name_tv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id. A view of another class under this id fails the assignment
      // with ClassCastException.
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

      // The root gets no id lookup and is cast directly. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.top_article_bonus_value_tv;
      RobotoRegularTextView topArticleBonusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBonusValueTv == null) {
        break missingId;
      }

      id = R.id.top_article_layout;
      ConstraintLayout topArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topArticleLayout == null) {
        break missingId;
      }

      id = R.id.top_article_tv;
      RobotoBoldTextView topArticleTv = ViewBindings.findChildViewById(rootView, id);
      if (topArticleTv == null) {
        break missingId;
      }

      return new OrderInfoItemBinding((RelativeLayout) rootView, itemNameTv, orderAcceptedTitleTv,
          orderAcceptedTv, orderEstimationTitleTv, orderEstimationTv, orderIdTv,
          orderStatusTitleTv, orderStatusTv, rootView_, topArticleBonusValueTv, topArticleLayout,
          topArticleTv);
    }
    // Example: if every id before order_status_tv resolves but that one does not, id equals
    // R.id.order_status_tv here. getResourceName turns it into the package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
