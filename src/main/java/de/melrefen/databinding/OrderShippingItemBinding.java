/*
 * Wraps the order_shipping_item layout in an object with typed references to its views. inflate
 * creates the tree and calls bind. bind resolves each required child by id, casts the
 * RelativeLayout root, and builds the binding. The first id not found ends binding with a
 * NullPointerException naming it.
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
import de.melrefen.ui.views.RobotoLightTextView;

public final class OrderShippingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RobotoLightTextView numberOfPackages;

  /**
   * Refers to the root RelativeLayout itself, the same object getRoot returns. It is not the
   * ViewGroup passed to inflate, which the binding never stores.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RobotoLightTextView pickupDate;

  @NonNull
  public final RobotoLightTextView providerLabel;

  private OrderShippingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RobotoLightTextView numberOfPackages, @NonNull RelativeLayout parent,
      @NonNull RobotoLightTextView pickupDate, @NonNull RobotoLightTextView providerLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.numberOfPackages = numberOfPackages;
    this.parent = parent;
    this.pickupDate = pickupDate;
    this.providerLabel = providerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. The separate
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShippingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up its child, so a break leaves id at the first one that
    // failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.number_of_packages;
      RobotoLightTextView numberOfPackages = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPackages == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a RelativeLayout throws ClassCastException
      // before pickup_date and provider_label are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pickup_date;
      RobotoLightTextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.provider_label;
      RobotoLightTextView providerLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerLabel == null) {
        break missingId;
      }

      // rootView and parent are the same object cast twice, so getRoot and the parent field always
      // agree.
      return new OrderShippingItemBinding((RelativeLayout) rootView, arrow, numberOfPackages,
          parent, pickupDate, providerLabel);
    }
    // Example: if arrow and number_of_packages resolve but pickup_date does not, id holds
    // R.id.pickup_date and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
