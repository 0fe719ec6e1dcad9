/*
 * Wraps the order_label layout, with its RelativeLayout root and a single required text view, in a
 * binding object. inflate delegates to bind, which throws a NullPointerException naming the id
 * when that text view is absent.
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
import de.melrefen.ui.views.RobotoRegularTextView;

public final class OrderLabelBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as the public rootView field, because bind passes the one root
   * for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RobotoRegularTextView orderShippingLabel;

  @NonNull
  public final RelativeLayout rootView;

  private OrderLabelBinding(@NonNull RelativeLayout root,
      @NonNull RobotoRegularTextView orderShippingLabel, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.orderShippingLabel = orderShippingLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_label, parent, false);
    // attachToParent true with a null parent throws at addView, since inflation itself never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is used exactly as declared, including its capital letter, so it must match the
      // resource name.
      id = R.id.order_shipping_Label;
      RobotoRegularTextView orderShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the label lookup
      // has succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new OrderLabelBinding((RelativeLayout) rootView, orderShippingLabel, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
