/*
 * Gives typed access to the push_notification_bonus_code_item layout, whose only required child is
 * a Button with id txt_bonus_code_value. inflate creates the view tree and always delegates to
 * bind, which looks the Button up and wraps it with the RelativeLayout root. Instances are
 * immutable and can only be built once that Button is found.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class PushNotificationBonusCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button txtBonusCodeValue;

  /**
   * Private; bind is the single place that checks the child exists before construction.
   */
  private PushNotificationBonusCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button txtBonusCodeValue) {
    this.rootView = rootView;
    this.txtBonusCodeValue = txtBonusCodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationBonusCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationBonusCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params sized for parent without adding the view
    // twice; addView below does the attaching.
    View root = inflater.inflate(R.layout.push_notification_bonus_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationBonusCodeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.txt_bonus_code_value;
      Button txtBonusCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusCodeValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new PushNotificationBonusCodeItemBinding((RelativeLayout) rootView, txtBonusCodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is put in the message so the failing id reads as text rather than as a
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
