/*
 * Binds ProductInfoDialog's layout views to its fields with Butter Knife and wires its click
 * handling. The constructor looks up each id in the source view, casts it to the field's type and
 * stores it on the target. It also attaches debounced listeners to the add-to-cart button, the
 * top-article layout and the close button, all routed to target.onClick. unbind reverses this
 * once: it nulls the fields and detaches the three listeners. A second call throws
 * IllegalStateException.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public class ProductInfoDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private ProductInfoDialog target;

  /**
   * Clickable views are held here so unbind can remove their listeners afterward.
   */
  private View addButtonView;

  private View topArticleLayoutView;

  /**
   * The close button has no field on the dialog, so this is the binding's only reference to it.
   */
  private View closeButtonView;

  public ProductInfoDialog_ViewBinding(ProductInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type, and the quoted
    // description names the field in that error.
    target.productTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'productTitleTextView'", RobotoBoldTextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_description, "field 'productDescriptionTextView'", RobotoRegularTextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'productPriceTextView'", RobotoBoldTextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'addButton' and method 'onClick'");
    target.addButton = Utils.castView(view, R.id.btn_add_to_cart, "field 'addButton'", CustomButton.class);
    addButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the dialog's single onClick can tell the three sources
        // apart.
        target.onClick(p0);
      }
    });
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'productImage'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.noPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_no_price_title, "field 'noPriceTextView'", RobotoBoldTextView.class);
    target.weDonotBuyTextView = Utils.findRequiredViewAsType(source, R.id.txt_we_do_not_buy, "field 'weDonotBuyTextView'", RobotoRegularTextView.class);
    // Bound as a plain View with no cast, since only visibility-level access is needed.
    target.statusSeparator = Utils.findRequiredView(source, R.id.ll_status_separator, "field 'statusSeparator'");
    target.productStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_status, "field 'productStatusLayout'", LinearLayout.class);
    target.stockLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'stockLinearLayout'", ConstraintLayout.class);
    target.stockImageView = Utils.findRequiredViewAsType(source, R.id.stock_image_view, "field 'stockImageView'", ImageView.class);
    target.stockTextView = Utils.findRequiredViewAsType(source, R.id.txt_stock_status, "field 'stockTextView'", RobotoRegularTextView.class);
    target.demandLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_demand, "field 'demandLinearLayout'", ConstraintLayout.class);
    target.demandImageView = Utils.findRequiredViewAsType(source, R.id.demand_image_view, "field 'demandImageView'", ImageView.class);
    target.demandTextView = Utils.findRequiredViewAsType(source, R.id.txt_demand_status, "field 'demandTextView'", RobotoRegularTextView.class);
    target.mostWantedPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_most_wanted_price, "field 'mostWantedPriceLayout'", LinearLayout.class);
    target.mostWantedPrice = Utils.findRequiredViewAsType(source, R.id.txt_most_wanted_price, "field 'mostWantedPrice'", RobotoBoldTextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceText'", RobotoBoldTextView.class);
    target.mostWantedLegalText = Utils.findRequiredViewAsType(source, R.id.txt_most_wanted_legal, "field 'mostWantedLegalText'", RobotoRegularTextView.class);
    target.topArticleBadgeLayout = Utils.findRequiredViewAsType(source, R.id.top_article_badge_layout, "field 'topArticleBadgeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.top_article_layout, "field 'topArticleLayout' and method 'onClick'");
    target.topArticleLayout = Utils.castView(view, R.id.top_article_layout, "field 'topArticleLayout'", LinearLayout.class);
    topArticleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topArticlePercentageText = Utils.findRequiredViewAsType(source, R.id.top_article_percentage, "field 'topArticlePercentageText'", RobotoBoldTextView.class);
    target.topArticleProgress = Utils.findRequiredViewAsType(source, R.id.top_article_progress, "field 'topArticleProgress'", ProgressBar.class);
    // Looked up only to attach the click listener; nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above fails on any later call.
    this.target = null;

    target.productTitleTextView = null;
    target.productDescriptionTextView = null;
    target.productPriceTextView = null;
    target.addButton = null;
    target.productImage = null;
    target.loader = null;
    target.noPriceTextView = null;
    target.weDonotBuyTextView = null;
    target.statusSeparator = null;
    target.productStatusLayout = null;
    target.stockLinearLayout = null;
    target.stockImageView = null;
    target.stockTextView = null;
    target.demandLinearLayout = null;
    target.demandImageView = null;
    target.demandTextView = null;
    target.mostWantedPriceLayout = null;
    target.mostWantedPrice = null;
    target.priceText = null;
    target.mostWantedLegalText = null;
    target.topArticleBadgeLayout = null;
    target.topArticleLayout = null;
    target.topArticlePercentageText = null;
    target.topArticleProgress = null;

    // Listeners are removed so the views no longer reference the dialog, then the references are
    // dropped.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    topArticleLayoutView.setOnClickListener(null);
    topArticleLayoutView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
