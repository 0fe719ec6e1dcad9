/*
 * Wraps the delivery_note_item layout and gives typed access to its order id text view. Both
 * inflate overloads end in bind, which checks for that one required child and throws with the
 * missing resource name if it is absent. The root RelativeLayout is held twice, in rootView_ and
 * rootView, and both hold the same object.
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

public final class DeliveryNoteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RobotoRegularTextView orderIdTv;

  /**
   * Public handle on the root itself. bind passes the same cast object for both this field and
   * rootView_, so getRoot() and rootView are always identical.
   */
  @NonNull
  public final RelativeLayout rootView;

  private DeliveryNoteItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull RobotoRegularTextView orderIdTv, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.orderIdTv = orderIdTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeliveryNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while attachment is left to the explicit
    // addView below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.delivery_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryNoteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_id_tv;
      RobotoRegularTextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view message.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new DeliveryNoteItemBinding(rootView_, orderIdTv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
