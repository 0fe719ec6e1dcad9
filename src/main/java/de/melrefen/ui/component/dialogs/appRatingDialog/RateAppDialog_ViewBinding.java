/*
 * Wires the rating dialog's no and yes buttons so that both pass the clicked view to the dialog's
 * single onClick. unbind detaches both listeners and may run only once. Both ids must be present
 * in the layout, or the constructor throws.
 */
package de.melrefen.ui.component.dialogs.appRatingDialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class RateAppDialog_ViewBinding implements Unbinder {
  private RateAppDialog target;

  /**
   * The button views are kept only so that unbind can remove their listeners, since the dialog has
   * no fields for them.
   */
  private View viewBtnRatingNo;

  private View viewBtnRatingYes;

  @UiThread
  public RateAppDialog_ViewBinding(final RateAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rating_no, "method 'onClick'");
    viewBtnRatingNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rating_yes, "method 'onClick'");
    viewBtnRatingYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the views makes any repeat call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnRatingNo.setOnClickListener(null);
    viewBtnRatingNo = null;
    viewBtnRatingYes.setOnClickListener(null);
    viewBtnRatingYes = null;
  }
}
