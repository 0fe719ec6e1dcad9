/*
 * Connects a bank-data form's views to an UpdateBankDataViewHolder. The constructor finds the
 * holder, account number and sort code input layouts and edit texts, plus the add button, in the
 * given root view and stores them in the holder's fields. It also routes button clicks to the
 * holder's onClick. unbind reverses this once, clearing those fields and the click listener; a
 * second call throws.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public class UpdateBankDataViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as already cleared.
   */
  private UpdateBankDataViewHolder target;

  /**
   * Keeps the button separately so unbind can still detach its listener after the holder's
   * addButton field has been cleared.
   */
  private View addButtonView;

  public UpdateBankDataViewHolder_ViewBinding(final UpdateBankDataViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error quoting the description string if the ID is missing from
    // source or the view has another type.
    target.holderTextInputLayout = Utils.findRequiredViewAsType(source, R.id.holder_layout_input_field, "field 'holderTextInputLayout'", TextInputLayout.class);
    target.holderEditText = Utils.findRequiredViewAsType(source, R.id.holder_et_input_field, "field 'holderEditText'", TextInputEditText.class);
    target.accountNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.account_number_layout_input_field, "field 'accountNumberTextInputLayout'", TextInputLayout.class);
    target.accountNumberEditText = Utils.findRequiredViewAsType(source, R.id.account_number_et_input_field, "field 'accountNumberEditText'", TextInputEditText.class);
    target.sortCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.sort_code_layout_input_field, "field 'sortCodeTextInputLayout'", TextInputLayout.class);
    target.sortCodeEditText = Utils.findRequiredViewAsType(source, R.id.sort_code_et_input_field, "field 'sortCodeEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onClick'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", Button.class);
    addButtonView = view;
    // The debouncing listener lets rapid repeated taps reach onClick once instead of submitting
    // the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateBankDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderTextInputLayout = null;
    target.holderEditText = null;
    target.accountNumberTextInputLayout = null;
    target.accountNumberEditText = null;
    target.sortCodeTextInputLayout = null;
    target.sortCodeEditText = null;
    target.addButton = null;

    // Removing the listener drops the button's reference to the holder, so the view no longer
    // keeps it reachable.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
