/*
 * Gives typed access to the registration_address_fragment layout: a next button, a country
 * Spinner, street, house number, postal code, city and address edit fields, their TextInputLayout
 * wrappers, an indeterminate progress container and a ScrollView. inflate builds the tree and
 * defers to bind, which checks all eighteen children in a fixed order and constructs an immutable
 * instance only when every one is present. Street and house number each have a second field with
 * the Fr suffix, with its own id and wrapper, and these are as mandatory as the others. getRoot
 * returns the RelativeLayout root.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public final class RegistrationAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same id name, btn_next, as the button in RegistrationDoneBinding; each binding resolves it
   * only within its own root.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Spinner countrySpinner;

  /**
   * Each et field here has a matching inputLayout field below, except that etHouseNumber pairs
   * with inputLayoutNr and etHouseNumberFr with inputLayoutNrFr.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etHouseNumber;

  @NonNull
  public final TextInputEditText etHouseNumberFr;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etStreetFr;

  /**
   * Typed as RelativeLayout, so callers get a container they can show or hide, not a ProgressBar
   * with progress methods.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutNr;

  @NonNull
  public final TextInputLayout inputLayoutNrFr;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final TextInputLayout inputLayoutStreet;

  @NonNull
  public final TextInputLayout inputLayoutStreetFr;

  /**
   * The id of this view is scrollView, camel case unlike the other ids, so the generated field
   * name matches it exactly.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Nine parameters share TextInputEditText or TextInputLayout types, so swapping two of them
   * would still compile; bind must pass them in exactly this order.
   */
  private RegistrationAddressFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Spinner countrySpinner,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etHouseNumber, @NonNull TextInputEditText etHouseNumberFr,
      @NonNull TextInputEditText etPostalCode, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etStreetFr, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutNr, @NonNull TextInputLayout inputLayoutNrFr,
      @NonNull TextInputLayout inputLayoutPostalCode, @NonNull TextInputLayout inputLayoutStreet,
      @NonNull TextInputLayout inputLayoutStreetFr, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.countrySpinner = countrySpinner;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etHouseNumberFr = etHouseNumberFr;
    this.etPostalCode = etPostalCode;
    this.etStreet = etStreet;
    this.etStreetFr = etStreetFr;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutNr = inputLayoutNr;
    this.inputLayoutNrFr = inputLayoutNrFr;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.inputLayoutStreet = inputLayoutStreet;
    this.inputLayoutStreetFr = inputLayoutStreetFr;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot() to a hierarchy and must accept
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.registration_address_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationAddressFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in field order and leave at the first failure: if both et_city and scrollView
    // are absent, the loop of checks stops at et_city, the fourth lookup, and the error names
    // et_city only.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_house_number;
      TextInputEditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.et_house_number_fr;
      TextInputEditText etHouseNumberFr = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumberFr == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.et_street;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_street_fr;
      TextInputEditText etStreetFr = ViewBindings.findChildViewById(rootView, id);
      if (etStreetFr == null) {
        break missingId;
      }

      // Same id name as in RegistrationEmailFragmentBinding, and also typed RelativeLayout there.
      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_nr;
      TextInputLayout inputLayoutNr = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNr == null) {
        break missingId;
      }

      id = R.id.input_layout_nr_fr;
      TextInputLayout inputLayoutNrFr = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNrFr == null) {
        break missingId;
      }

      id = R.id.input_layout_postal_code;
      TextInputLayout inputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.input_layout_street;
      TextInputLayout inputLayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStreet == null) {
        break missingId;
      }

      id = R.id.input_layout_street_fr;
      TextInputLayout inputLayoutStreetFr = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStreetFr == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout variant with another root type throws
      // ClassCastException here even though every child was found.
      return new RegistrationAddressFragmentBinding((RelativeLayout) rootView, btnNext,
          countrySpinner, etAddress, etCity, etHouseNumber, etHouseNumberFr, etPostalCode,
          etStreet, etStreetFr, indeterminateProgressBar, inputLayoutAddress, inputLayoutCity,
          inputLayoutNr, inputLayoutNrFr, inputLayoutPostalCode, inputLayoutStreet,
          inputLayoutStreetFr, scrollView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose so that a missing view surfaces at bind time
    // instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
