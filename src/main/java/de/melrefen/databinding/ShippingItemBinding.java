/*
 * Binds one shipping entry layout, whose root is a LinearLayout, to typed fields. These are a logo
 * container with an image and a progress bar, plus four RobotoLightTextView fields for label,
 * price, package count and pickup date. inflate builds the tree from R.layout.shipping_item and
 * hands it to bind. bind resolves the seven required IDs in a fixed order and either returns a
 * fully filled, immutable binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoLightTextView;

public final class ShippingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so passing a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout logoRl;

  @NonNull
  public final RobotoLightTextView numberOfPackages;

  @NonNull
  public final RobotoLightTextView pickupDate;

  @NonNull
  public final RobotoLightTextView providerLabel;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final ProgressBar providerLogoLoader;

  @NonNull
  public final RobotoLightTextView providerPrice;

  /**
   * Called only from bind, once each of the seven lookups has returned a view.
   */
  private ShippingItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout logoRl,
      @NonNull RobotoLightTextView numberOfPackages, @NonNull RobotoLightTextView pickupDate,
      @NonNull RobotoLightTextView providerLabel, @NonNull ImageView providerLogo,
      @NonNull ProgressBar providerLogoLoader, @NonNull RobotoLightTextView providerPrice) {
    this.rootView = rootView;
    this.logoRl = logoRl;
    this.numberOfPackages = numberOfPackages;
    this.pickupDate = pickupDate;
    this.providerLabel = providerLabel;
    this.providerLogo = providerLogo;
    this.providerLogoLoader = providerLogoLoader;
    this.providerPrice = providerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root still has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout parameters while attachment is done here
    // with addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A failed lookup breaks out with id set to that lookup's ID; success returns from inside the
    // block.
    missingId: {
      id = R.id.logo_rl;
      RelativeLayout logoRl = ViewBindings.findChildViewById(rootView, id);
      if (logoRl == null) {
        break missingId;
      }

      id = R.id.number_of_packages;
      RobotoLightTextView numberOfPackages = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPackages == null) {
        break missingId;
      }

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

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.provider_logo_loader;
      ProgressBar providerLogoLoader = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoLoader == null) {
        break missingId;
      }

      id = R.id.provider_price;
      RobotoLightTextView providerPrice = ViewBindings.findChildViewById(rootView, id);
      if (providerPrice == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast requires a LinearLayout root.
      return new ShippingItemBinding((LinearLayout) rootView, logoRl, numberOfPackages, pickupDate,
          providerLabel, providerLogo, providerLogoLoader, providerPrice);
    }
    // The resource name makes the message readable; if only provider_logo_loader is absent, the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of the seven IDs fails immediately at bind time rather
    // than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
