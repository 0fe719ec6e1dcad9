/*
 * Connects the payout section of a payment row to its holder: three constraint layouts whose
 * visibility the holder toggles, and four text views for the bonus or payout amount, the account
 * holder, and the account number with its title. Unbind nulls every field so the holder no longer
 * refers to the row's views, and it throws if run twice.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$PaymentViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.PaymentViewHolder target;

  public AdapterHelper$PaymentViewHolder_ViewBinding(
      AdapterHelper.PaymentViewHolder target, View source) {
    this.target = target;

    // The three blocks are cast to ConstraintLayout because the holder shows or hides each one as
    // a whole.
    target.payoutLayout = Utils.findRequiredViewAsType(source, R.id.payout_layout, "field 'payoutLayout'", ConstraintLayout.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccount'", ConstraintLayout.class);
    target.bankholder = Utils.findRequiredViewAsType(source, R.id.bank_holder_layout, "field 'bankholder'", ConstraintLayout.class);
    target.bonusTextView = Utils.findRequiredViewAsType(source, R.id.bonus_value_tv, "field 'bonusTextView'", TextView.class);
    target.accountHolderTextView = Utils.findRequiredViewAsType(source, R.id.account_owner_name_tv, "field 'accountHolderTextView'", TextView.class);
    target.iabnTitleTextView = Utils.findRequiredViewAsType(source, R.id.iban_title_tv, "field 'iabnTitleTextView'", TextView.class);
    target.iabnTextView = Utils.findRequiredViewAsType(source, R.id.iban_tv, "field 'iabnTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.PaymentViewHolder target = this.target;
    // Reading and clearing the target before touching the fields makes a second call fail here,
    // before any field is written.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payoutLayout = null;
    target.bankAccount = null;
    target.bankholder = null;
    target.bonusTextView = null;
    target.accountHolderTextView = null;
    target.iabnTitleTextView = null;
    target.iabnTextView = null;
  }
}
