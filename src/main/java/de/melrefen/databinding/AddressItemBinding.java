/*
 * Wraps one inflated address_item layout and hands out its RelativeLayout root, one ImageView and
 * four RobotoRegularTextView children as final fields. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id. The root is held twice, as the private root returned by getRoot and as the
 * public rootView field.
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
import de.melrefen.ui.views.RobotoRegularTextView;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  public final ImageView addressNext;

  /**
   * Same object as rootView: bind passes the one view it received for both, so getRoot and
   * rootView always give the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressCity;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressCountry;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressName;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressStreet;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as the annotations state.
   */
  private AddressItemBinding(@NonNull RelativeLayout root, @NonNull ImageView addressNext,
      @NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView tvProfileAddressCity,
      @NonNull RobotoRegularTextView tvProfileAddressCountry,
      @NonNull RobotoRegularTextView tvProfileAddressName,
      @NonNull RobotoRegularTextView tvProfileAddressStreet) {
    this.root = root;
    this.addressNext = addressNext;
    this.rootView = rootView;
    this.tvProfileAddressCity = tvProfileAddressCity;
    this.tvProfileAddressCountry = tvProfileAddressCountry;
    this.tvProfileAddressName = tvProfileAddressName;
    this.tvProfileAddressStreet = tvProfileAddressStreet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. The explicit
    // addView below does the attaching, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.address_next;
      ImageView addressNext = ViewBindings.findChildViewById(rootView, id);
      if (addressNext == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the passed view is not a RelativeLayout, and it
      // runs only after address_next has been found.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both the city and street views
      // are absent, id still holds tv_profile_address_city when the break fires, so only that name
      // is reported.
      id = R.id.tv_profile_address_city;
      RobotoRegularTextView tvProfileAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_country;
      RobotoRegularTextView tvProfileAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_name;
      RobotoRegularTextView tvProfileAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressName == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_street;
      RobotoRegularTextView tvProfileAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressStreet == null) {
        break missingId;
      }

      return new AddressItemBinding((RelativeLayout) rootView, addressNext, rootView1,
          tvProfileAddressCity, tvProfileAddressCountry, tvProfileAddressName,
          tvProfileAddressStreet);
    }
    // id holds the last value assigned before the break, which is the missing one, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
