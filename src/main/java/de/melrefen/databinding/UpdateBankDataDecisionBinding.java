/*
 * Binds the update_bank_data_decision layout, rooted at a ConstraintLayout, to typed fields for
 * one button, three text input fields, their three enclosing input layouts and one bold text view.
 * inflate builds the view tree and passes it to bind, which resolves the eight children in a fixed
 * order and constructs the object only when all are found; otherwise it throws, naming the first
 * missing identifier. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class UpdateBankDataDecisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddBankData;

  @NonNull
  public final TextInputEditText etBankAccountNumber;

  @NonNull
  public final TextInputEditText etBankHolderName;

  @NonNull
  public final TextInputEditText etSortCode;

  @NonNull
  public final TextInputLayout inputLayoutBankAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutHolderName;

  @NonNull
  public final TextInputLayout inputLayoutSortCode;

  /**
   * Typed as the app's RobotoBoldTextView, so the view under robotoRegularTextView in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final RobotoBoldTextView robotoRegularTextView;

  /**
   * Private, so instances come only from bind, which passes every argument only after a successful
   * lookup.
   */
  private UpdateBankDataDecisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddBankData, @NonNull TextInputEditText etBankAccountNumber,
      @NonNull TextInputEditText etBankHolderName, @NonNull TextInputEditText etSortCode,
      @NonNull TextInputLayout inputLayoutBankAccountNumber,
      @NonNull TextInputLayout inputLayoutHolderName, @NonNull TextInputLayout inputLayoutSortCode,
      @NonNull RobotoBoldTextView robotoRegularTextView) {
    this.rootView = rootView;
    this.btnAddBankData = btnAddBankData;
    this.etBankAccountNumber = etBankAccountNumber;
    this.etBankHolderName = etBankHolderName;
    this.etSortCode = etSortCode;
    this.inputLayoutBankAccountNumber = inputLayoutBankAccountNumber;
    this.inputLayoutHolderName = inputLayoutHolderName;
    this.inputLayoutSortCode = inputLayoutSortCode;
    this.robotoRegularTextView = robotoRegularTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBankDataDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a parent until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBankDataDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is decided by the flag below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_bank_data_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBankDataDecisionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that was
    // not found; later lookups are skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.btn_add_bank_data;
      Button btnAddBankData = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankData == null) {
        break missingId;
      }

      id = R.id.et_bank_account_number;
      // The result is cast to the declared type at this assignment, so a view with this id but
      // another class throws ClassCastException instead of yielding null.
      TextInputEditText etBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_holder_name;
      TextInputEditText etBankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etBankHolderName == null) {
        break missingId;
      }

      id = R.id.et_sort_code;
      TextInputEditText etSortCode = ViewBindings.findChildViewById(rootView, id);
      if (etSortCode == null) {
        break missingId;
      }

      id = R.id.input_layout_bank_account_number;
      TextInputLayout inputLayoutBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_holder_name;
      TextInputLayout inputLayoutHolderName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHolderName == null) {
        break missingId;
      }

      id = R.id.input_layout_sort_code;
      TextInputLayout inputLayoutSortCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSortCode == null) {
        break missingId;
      }

      id = R.id.robotoRegularTextView;
      RobotoBoldTextView robotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegularTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a ConstraintLayout root.
      return new UpdateBankDataDecisionBinding((ConstraintLayout) rootView, btnAddBankData,
          etBankAccountNumber, etBankHolderName, etSortCode, inputLayoutBankAccountNumber,
          inputLayoutHolderName, inputLayoutSortCode, robotoRegularTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name, for
    // example package:id/et_sort_code when the three earlier lookups succeeded and the sort code
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
