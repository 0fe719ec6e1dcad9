/*
 * Binds SummaryFragment's views from an inflated layout and routes the sell button's clicks to the
 * fragment's onClick; unbind undoes both. The constructor looks up each view by id and throws if
 * one is missing or has the wrong type, so the layout must keep all five ids. unbind may run only
 * once per binding.
 */
package de.melrefen.ui.component.checkout.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoRegularTextView;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own sellButton
   * field has been cleared.
   */
  private View viewBtnSell;

  @UiThread
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'sellButton' and method 'onClick'");
    target.sellButton = Utils.castView(view, R.id.btn_sell, "field 'sellButton'", CustomButton.class);
    viewBtnSell = view;
    // The debouncing listener drops a click that arrives too soon after the last one, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.indeterminateProgressBar, "field 'loader'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sales_over_view, "field 'recyclerView'", RecyclerView.class);
    target.termsAndConditionsLayout = Utils.findRequiredViewAsType(source, R.id.terms_and_condations_layout, "field 'termsAndConditionsLayout'", LinearLayout.class);
    target.termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.terms_and_condations_textview, "field 'termsAndConditionsTextView'", RobotoRegularTextView.class);
  }

  @Override
  public void unbind() {
    SummaryFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellButton = null;
    target.loader = null;
    target.recyclerView = null;
    target.termsAndConditionsLayout = null;
    target.termsAndConditionsTextView = null;

    viewBtnSell.setOnClickListener(null);
    viewBtnSell = null;
  }
}
