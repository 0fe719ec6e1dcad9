/*
 * Binds the shipping-provider layout, whose root is a FrameLayout, to eighteen typed fields. They
 * cover a RadioButton, a provider logo with its ProgressBar, label, price and description text, an
 * address block with an edit image, and further text views. inflate builds the tree from
 * R.layout.shipping_provider_view and passes it to bind. bind looks up each ID in field order and
 * stops with a NullPointerException naming the first one that is missing, so a binding exists only
 * when all eighteen were found. Every field is a direct view reference set once in the
 * constructor; no nested binding is involved.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoLightTextView;

public final class ShippingProviderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnEditAddress;

  @NonNull
  public final View fullWidthSeparator;

  @NonNull
  public final LinearLayout llAboholservice;

  /**
   * Typed as RadioButton, so its checked state is read and set through this field. The binding
   * itself links it to no other row or group.
   */
  @NonNull
  public final RadioButton providerChecked;

  @NonNull
  public final RobotoLightTextView providerLabel;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final ProgressBar providerLogoLoader;

  @NonNull
  public final RobotoLightTextView providerPrice;

  /**
   * The address container is exposed together with its four text views, each found by its own
   * lookup. Callers can work with the block as a whole or with single lines.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final View separator;

  @NonNull
  public final RobotoLightTextView shippingHelpAbhilserviceHilfe;

  /**
   * Declared and looked up as a TextView, so only the TextView API is available through this field
   * without a cast.
   */
  @NonNull
  public final TextView spinnerAvailableTimes;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPostalCode;

  @NonNull
  public final TextView tvAddressStreet;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvProviderDescription;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Private; reached only from bind after every one of the eighteen lookups returned non-null.
   */
  private ShippingProviderViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnEditAddress, @NonNull View fullWidthSeparator,
      @NonNull LinearLayout llAboholservice, @NonNull RadioButton providerChecked,
      @NonNull RobotoLightTextView providerLabel, @NonNull ImageView providerLogo,
      @NonNull ProgressBar providerLogoLoader, @NonNull RobotoLightTextView providerPrice,
      @NonNull RelativeLayout rlAddress, @NonNull View separator,
      @NonNull RobotoLightTextView shippingHelpAbhilserviceHilfe,
      @NonNull TextView spinnerAvailableTimes, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPostalCode, @NonNull TextView tvAddressStreet,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvProviderDescription,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.btnEditAddress = btnEditAddress;
    this.fullWidthSeparator = fullWidthSeparator;
    this.llAboholservice = llAboholservice;
    this.providerChecked = providerChecked;
    this.providerLabel = providerLabel;
    this.providerLogo = providerLogo;
    this.providerLogoLoader = providerLogoLoader;
    this.providerPrice = providerPrice;
    this.rlAddress = rlAddress;
    this.separator = separator;
    this.shippingHelpAbhilserviceHilfe = shippingHelpAbhilserviceHilfe;
    this.spinnerAvailableTimes = spinnerAvailableTimes;
    this.tvAddressName = tvAddressName;
    this.tvAddressPostalCode = tvAddressPostalCode;
    this.tvAddressStreet = tvAddressStreet;
    this.tvAddressTitle = tvAddressTitle;
    this.tvProviderDescription = tvProviderDescription;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for resolving layout parameters; adding to it
    // happens below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.shipping_provider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingProviderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out with id holding the ID that failed; only a full pass returns
    // from inside the block.
    missingId: {
      id = R.id.btn_edit_address;
      ImageView btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.full_width_separator;
      View fullWidthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthSeparator == null) {
        break missingId;
      }

      id = R.id.ll_aboholservice;
      LinearLayout llAboholservice = ViewBindings.findChildViewById(rootView, id);
      if (llAboholservice == null) {
        break missingId;
      }

      id = R.id.provider_checked;
      RadioButton providerChecked = ViewBindings.findChildViewById(rootView, id);
      if (providerChecked == null) {
        break missingId;
      }

      // provider_label, provider_logo, provider_logo_loader and provider_price are the same R.id
      // constants the shipping item binding uses. Each binding resolves them only within its own
      // root, so the two layouts do not conflict.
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

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      // The separator ID is shared with the settings layout; lookups are scoped to this rootView,
      // so only this tree's separator is found.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shipping_help_abhilservice_hilfe;
      RobotoLightTextView shippingHelpAbhilserviceHilfe = ViewBindings.findChildViewById(rootView, id);
      if (shippingHelpAbhilserviceHilfe == null) {
        break missingId;
      }

      id = R.id.spinner_available_times;
      TextView spinnerAvailableTimes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAvailableTimes == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_postal_code;
      TextView tvAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_provider_description;
      TextView tvProviderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderDescription == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the FrameLayout cast is the last point of
      // failure.
      return new ShippingProviderViewBinding((FrameLayout) rootView, btnEditAddress,
          fullWidthSeparator, llAboholservice, providerChecked, providerLabel, providerLogo,
          providerLogoLoader, providerPrice, rlAddress, separator, shippingHelpAbhilserviceHilfe,
          spinnerAvailableTimes, tvAddressName, tvAddressPostalCode, tvAddressStreet,
          tvAddressTitle, tvProviderDescription, tvSelectDate);
    }
    // Converts the numeric ID to its package:type/entry name, so the message identifies the
    // missing layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller needs a try block; a layout lacking any ID fails at bind time rather
    // than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
