/*
 * Binds the return-decision row: the return-cost text view and the two buttons for trashing the
 * items or sending them back. Both buttons get debounced listeners that forward to the holder's
 * onClick. The two stored button views let unbind detach those listeners after it nulls the
 * holder's fields.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$UpdateReturnDecisionViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.UpdateReturnDecisionViewHolder target;

  /**
   * Holds the view found under R.id.btn_donot_send_back, and the next field holds the one under
   * R.id.btn_send_back; both are kept only so that unbind can clear their listeners.
   */
  private View view2131361928;

  private View view2131361944;

  public AdapterHelper$UpdateReturnDecisionViewHolder_ViewBinding(
      final AdapterHelper.UpdateReturnDecisionViewHolder target, View source) {
    this.target = target;

    View view;
    target.returnCostTextView = Utils.findRequiredViewAsType(source, R.id.return_cost_txt, "field 'returnCostTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_donot_send_back, "field 'trashButton' and method 'onClick'");
    target.trashButton = Utils.castView(view, R.id.btn_donot_send_back, "field 'trashButton'", Button.class);
    view2131361928 = view;
    // Because the listener is debounced, a second tap on either button before the posted re-enable
    // task runs is dropped, so only one decision call is made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_back, "field 'returnBackButton' and method 'onClick'");
    target.returnBackButton = Utils.castView(view, R.id.btn_send_back, "field 'returnBackButton'", Button.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdapterHelper.UpdateReturnDecisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnCostTextView = null;
    target.trashButton = null;
    target.returnBackButton = null;

    // The anonymous listeners capture the holder. Removing them keeps later clicks from reaching a
    // holder whose fields are now null.
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
  }
}
