/*
 * Butter Knife binding for CompleteSaleActivity. The constructor hooks the OK button's clicks to
 * the activity's onClick through a debouncing listener. unbind detaches that listener once before
 * the base binding unbinds, and a second unbind throws.
 */
package de.melrefen.ui.component.checkout.completeSale;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class CompleteSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteSaleActivity target;

  private View viewOkBtn;

  @UiThread
  public CompleteSaleActivity_ViewBinding(CompleteSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteSaleActivity_ViewBinding(final CompleteSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops its reference to the activity.
    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;

    super.unbind();
  }
}
