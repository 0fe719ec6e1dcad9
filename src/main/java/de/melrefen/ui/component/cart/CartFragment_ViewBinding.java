/*
 * Connects CartFragment's annotated fields and its onClick handler to the views of an inflated
 * layout. The constructor looks up each id in the source view, casts the view to the field's type
 * and assigns it. A missing id or a wrong type fails with an exception that names the field. The
 * shipping button and the top-article banner also get click listeners that forward to
 * CartFragment.onClick; unbind reverses all of this and may run only once.
 */
package de.melrefen.ui.component.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view7f0a00a9;

  private View view7f0a03a0;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing view or a wrong type throws IllegalStateException at
    // bind time instead of a NullPointerException later.
    target.recyclerViewCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'recyclerViewCart'", RecyclerView.class);
    target.itemsNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_items_number, "field 'itemsNumberTextView'", TextView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_shipping, "field 'goToShippingButton' and method 'onClick'");
    target.goToShippingButton = Utils.castView(view, R.id.btn_go_to_shipping, "field 'goToShippingButton'", Button.class);
    view7f0a00a9 = view;
    // DebouncingOnClickListener drops clicks that arrive before the next frame after an accepted
    // one, so a double tap does not open checkout or a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.cartInfoView = Utils.findRequiredViewAsType(source, R.id.rl_cart_info, "field 'cartInfoView'", RelativeLayout.class);
    target.sankBarView = Utils.findRequiredViewAsType(source, R.id.sanckbar_undo, "field 'sankBarView'", CoordinatorLayout.class);
    target.emptyCartView = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'emptyCartView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_article_layout, "field 'topArticleLayout' and method 'onClick'");
    target.topArticleLayout = Utils.castView(view, R.id.top_article_layout, "field 'topArticleLayout'", ConstraintLayout.class);
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.topArticlePercentage = Utils.findRequiredViewAsType(source, R.id.top_article_percentage, "field 'topArticlePercentage'", RobotoBoldTextView.class);
    target.topArticleProgress = Utils.findRequiredViewAsType(source, R.id.top_article_progress, "field 'topArticleProgress'", ProgressBar.class);
    target.topArticleBonusValue = Utils.findRequiredViewAsType(source, R.id.top_article_bonus_value, "field 'topArticleBonusValue'", RobotoRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from a destroyed layout.
    target.recyclerViewCart = null;
    target.itemsNumberTextView = null;
    target.totalPriceTextView = null;
    target.goToShippingButton = null;
    target.progressBar = null;
    target.cartInfoView = null;
    target.sankBarView = null;
    target.emptyCartView = null;
    target.topArticleLayout = null;
    target.topArticlePercentage = null;
    target.topArticleProgress = null;
    target.topArticleBonusValue = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
  }
}
