/*
 * Binds the payment-decision row: two selectable option layouts, the decision button, text views
 * for the voucher, bonus percentage, bonus value and cash value, and the two radio buttons. The
 * two layouts and the button get debounced click listeners that all forward to the holder's single
 * onClick, which switches on the view id. The three clicked views are kept in extra fields so that
 * unbind can remove their listeners after clearing the holder's fields.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$UpdatePaymentDecisionViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.UpdatePaymentDecisionViewHolder target;

  /**
   * Holds the view found under R.id.ll_with_bonus so its listener can be removed on unbind; the
   * next two fields do the same for the cash layout and the decision button.
   */
  private View view2131362218;

  private View view2131362202;

  private View view2131361925;

  public AdapterHelper$UpdatePaymentDecisionViewHolder_ViewBinding(
      final AdapterHelper.UpdatePaymentDecisionViewHolder target, View source) {
    this.target = target;

    View view;
    // The untyped lookup followed by castView keeps the plain view for both the stored field and
    // the listener below.
    view = Utils.findRequiredView(source, R.id.ll_with_bonus, "field 'withBonusView' and method 'onClick'");
    target.withBonusView = Utils.castView(view, R.id.ll_with_bonus, "field 'withBonusView'", LinearLayout.class);
    view2131362218 = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // task posted after the first click has run on the main thread, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_payment, "field 'cashView' and method 'onClick'");
    target.cashView = Utils.castView(view, R.id.ll_cash_payment, "field 'cashView'", LinearLayout.class);
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vocherText = Utils.findRequiredViewAsType(source, R.id.rb_with_bonus, "field 'vocherText'", TextView.class);
    target.bonusPercentageText = Utils.findRequiredViewAsType(source, R.id.txt_bonus_code_percentage, "field 'bonusPercentageText'", TextView.class);
    target.bonusValue = Utils.findRequiredViewAsType(source, R.id.txt_bonus_code_value, "field 'bonusValue'", TextView.class);
    target.cashValueTextView = Utils.findRequiredViewAsType(source, R.id.payment_value_txt, "field 'cashValueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_decision, "field 'btnDecision' and method 'onClick'");
    target.btnDecision = Utils.castView(view, R.id.btn_decision, "field 'btnDecision'", TextView.class);
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bonuceRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_with_bonus_code, "field 'bonuceRadioButton'", RadioButton.class);
    target.cashRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_cash_payment, "field 'cashRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.UpdatePaymentDecisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withBonusView = null;
    target.cashView = null;
    target.vocherText = null;
    target.bonusPercentageText = null;
    target.bonusValue = null;
    target.cashValueTextView = null;
    target.btnDecision = null;
    target.bonuceRadioButton = null;
    target.cashRadioButton = null;

    // The stored views may still be shown after unbind, and their anonymous listeners capture the
    // holder, so each listener is removed here; otherwise clicks would still call onClick on a
    // holder whose fields are now null.
    view2131362218.setOnClickListener(null);
    view2131362218 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
  }
}
