/*
 * Binds the bank_account_fragment layout, exposing a Button, three TextInputEditText fields with
 * their TextInputLayout wrappers, a RobotoBoldTextView and a RelativeLayout under
 * indeterminate_progress_bar, all under a RelativeLayout root. The inflate overloads create the
 * tree and hand the root to bind, which looks up all nine children by id in declaration order.
 * bind returns a binding only when all nine lookups succeed, and otherwise throws a
 * NullPointerException naming the first missing id. All fields are final, so a binding keeps
 * pointing at the same views for as long as it exists.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class BankAccountFragmentBinding implements ViewBinding {
  @NonNull
  public final Button btnAddBankData;

  @NonNull
  public final TextInputEditText etBankAccountNumber;

  @NonNull
  public final TextInputEditText etBankHolderName;

  @NonNull
  public final TextInputEditText etSortCode;

  /**
   * Found under the id iban_feature_text, so a layout that gives this view a different id makes
   * bind fail.
   */
  @NonNull
  public final RobotoBoldTextView ibanFeatureText;

  /**
   * A RelativeLayout, not a progress widget; a different view type under this id would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutBankAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutHolderName;

  @NonNull
  public final TextInputLayout inputLayoutSortCode;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reached only from bind, after all nine lookups have returned non-null.
   */
  private BankAccountFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddBankData, @NonNull TextInputEditText etBankAccountNumber,
      @NonNull TextInputEditText etBankHolderName, @NonNull TextInputEditText etSortCode,
      @NonNull RobotoBoldTextView ibanFeatureText, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutBankAccountNumber,
      @NonNull TextInputLayout inputLayoutHolderName,
      @NonNull TextInputLayout inputLayoutSortCode) {
    this.rootView = rootView;
    this.btnAddBankData = btnAddBankData;
    this.etBankAccountNumber = etBankAccountNumber;
    this.etBankHolderName = etBankHolderName;
    this.etSortCode = etSortCode;
    this.ibanFeatureText = ibanFeatureText;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutBankAccountNumber = inputLayoutBankAccountNumber;
    this.inputLayoutHolderName = inputLayoutHolderName;
    this.inputLayoutSortCode = inputLayoutSortCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no LayoutParams from a parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the call returns the inflated root for bind. addView below
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bank_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Each step stores the id before its check so that a break can report it. For example, with
    // only input_layout_sort_code missing, all eight earlier checks pass and the message names
    // input_layout_sort_code.
    missingId: {
      id = R.id.btn_add_bank_data;
      Button btnAddBankData = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankData == null) {
        break missingId;
      }

      id = R.id.et_bank_account_number;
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

      id = R.id.iban_feature_text;
      RobotoBoldTextView ibanFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (ibanFeatureText == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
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

      // The cast to RelativeLayout happens last and throws ClassCastException for any other root
      // type.
      return new BankAccountFragmentBinding((RelativeLayout) rootView, btnAddBankData,
          etBankAccountNumber, etBankHolderName, etSortCode, ibanFeatureText,
          indeterminateProgressBar, inputLayoutBankAccountNumber, inputLayoutHolderName,
          inputLayoutSortCode);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
