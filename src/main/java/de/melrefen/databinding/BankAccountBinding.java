/*
 * Binds the bank_account layout: a RelativeLayout root, a Button, three TextInputEditText fields
 * each paired with a TextInputLayout, a RobotoBoldTextView, a RelativeLayout under
 * indeterminate_progress_bar, and an included toolbar exposed as a nested ToolbarBinding. inflate
 * builds the tree and calls bind. bind finds nine children by id, then finds toolbar_container and
 * binds it through ToolbarBinding.bind, and constructs the binding only when every step succeeds.
 * A missing child causes a NullPointerException that names the first missing id in lookup order.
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

public final class BankAccountBinding implements ViewBinding {
  @NonNull
  public final Button btnAddBankData;

  @NonNull
  public final TextInputEditText etBankAccountNumber;

  @NonNull
  public final TextInputEditText etBankHolderName;

  @NonNull
  public final TextInputEditText etSortCode;

  @NonNull
  public final RobotoBoldTextView ibanFeature;

  /**
   * Declared as a RelativeLayout, not a progress widget; if the layout held another view type
   * under this id, the assignment in bind would throw ClassCastException.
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
   * Holds a binding for the included toolbar rather than a raw view, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Only bind calls this, with every argument already checked to be non-null.
   */
  private BankAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddBankData,
      @NonNull TextInputEditText etBankAccountNumber,
      @NonNull TextInputEditText etBankHolderName, @NonNull TextInputEditText etSortCode,
      @NonNull RobotoBoldTextView ibanFeature, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutBankAccountNumber,
      @NonNull TextInputLayout inputLayoutHolderName, @NonNull TextInputLayout inputLayoutSortCode,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btnAddBankData = btnAddBankData;
    this.etBankAccountNumber = etBankAccountNumber;
    this.etBankHolderName = etBankHolderName;
    this.etSortCode = etSortCode;
    this.ibanFeature = ibanFeature;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutBankAccountNumber = inputLayoutBankAccountNumber;
    this.inputLayoutHolderName = inputLayoutHolderName;
    this.inputLayoutSortCode = inputLayoutSortCode;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which is what bind needs.
    // The conditional addView then attaches it, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // If et_bank_holder_name and et_sort_code are both absent, the block breaks at the holder name
    // check with id set to et_bank_holder_name, so the later ids are never tested or reported.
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

      id = R.id.iban_feature;
      RobotoBoldTextView ibanFeature = ViewBindings.findChildViewById(rootView, id);
      if (ibanFeature == null) {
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

      // The include is first looked up as a plain View, so a missing include is reported by its id
      // like any other child.
      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs last, after all direct children are found. Anything ToolbarBinding.bind throws is not
      // caught here, so this method then returns no binding.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast throws ClassCastException if the view is not a RelativeLayout.
      return new BankAccountBinding((RelativeLayout) rootView, btnAddBankData, etBankAccountNumber,
          etBankHolderName, etSortCode, ibanFeature, indeterminateProgressBar,
          inputLayoutBankAccountNumber, inputLayoutHolderName, inputLayoutSortCode,
          binding_toolbarContainer);
    }
    // id still holds the value set just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
