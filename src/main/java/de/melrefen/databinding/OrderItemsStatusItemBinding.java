/*
 * Wraps the order_items_status_item layout in an object with typed references to its views and its
 * RelativeLayout root. inflate delegates to bind, which resolves children by id, casts the root,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class OrderItemsStatusItemBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; both come from the single view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RobotoBoldTextView itemNameTv;

  @NonNull
  public final RobotoRegularTextView itemPriceTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView statusIv;

  private OrderItemsStatusItemBinding(@NonNull RelativeLayout root,
      @NonNull RobotoBoldTextView itemNameTv, @NonNull RobotoRegularTextView itemPriceTv,
      @NonNull RelativeLayout rootView, @NonNull ImageView statusIv) {
    this.root = root;
    this.itemNameTv = itemNameTv;
    this.itemPriceTv = itemPriceTv;
    this.rootView = rootView;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemsStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemsStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_items_status_item, parent, false);
    // Requires a non-null parent when attachToParent is true. The inflate call above never
    // attaches, so this addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemsStatusItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.item_name_tv;
      RobotoBoldTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_price_tv;
      RobotoRegularTextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-RelativeLayout root throws
      // ClassCastException here, before status_iv is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      return new OrderItemsStatusItemBinding((RelativeLayout) rootView, itemNameTv, itemPriceTv,
          rootView_, statusIv);
    }
    // Example: if item_name_tv and item_price_tv resolve but status_iv does not, id is
    // R.id.status_iv and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
