/*
 * Binds the cart button layout, whose RelativeLayout root contains an ImageView. The root itself
 * is also exposed as scannerGotoCartBtn, so only the image needs an id lookup in bind. bind throws
 * a NullPointerException naming busket_icon if that image is absent.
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

public final class CartBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busketIcon;

  /**
   * Same object as the root. bind assigns the cast root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout scannerGotoCartBtn;

  private CartBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busketIcon,
      @NonNull RelativeLayout scannerGotoCartBtn) {
    this.rootView = rootView;
    this.busketIcon = busketIcon;
    this.scannerGotoCartBtn = scannerGotoCartBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout parameters only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.cart_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.busket_icon;
      ImageView busketIcon = ViewBindings.findChildViewById(rootView, id);
      if (busketIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, before the constructor
      // runs.
      RelativeLayout scannerGotoCartBtn = (RelativeLayout) rootView;

      return new CartBtnBinding((RelativeLayout) rootView, busketIcon, scannerGotoCartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
