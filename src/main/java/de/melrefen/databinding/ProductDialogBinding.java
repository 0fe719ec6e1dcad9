/*
 * Binds the views of the product_dialog layout to typed public fields for the product dialog
 * screen. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * thirty required children by id, in the order the fields are declared, and calls the private
 * constructor only when all of them exist. The first missing view stops the lookups and turns into
 * a NullPointerException naming its resource, so callers never receive a partly filled binding.
 * The fields are final and assigned once, so a binding always refers to the single view tree it
 * was built from, and getRoot returns that tree's root.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ProductDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomButton, so the view with id btn_add_to_cart must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomButton btnAddToCart;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView demandImageView;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ConstraintLayout llDemand;

  @NonNull
  public final LinearLayout llMostWantedPrice;

  @NonNull
  public final LinearLayout llProductStatus;

  /**
   * Declared as plain View, so whatever view carries ll_status_separator is accepted without any
   * class check.
   */
  @NonNull
  public final View llStatusSeparator;

  @NonNull
  public final ConstraintLayout llStock;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView stockImageView;

  @NonNull
  public final ImageView topArticleBadge;

  @NonNull
  public final ConstraintLayout topArticleBadgeLayout;

  @NonNull
  public final RobotoRegularTextView topArticleBadgeText;

  @NonNull
  public final LinearLayout topArticleLayout;

  @NonNull
  public final RobotoBoldTextView topArticlePercentage;

  /**
   * Typed as ProgressBar, so callers can set its progress directly without casting.
   */
  @NonNull
  public final ProgressBar topArticleProgress;

  @NonNull
  public final RobotoRegularTextView topArticleText;

  @NonNull
  public final RobotoRegularTextView txtDemandStatus;

  @NonNull
  public final RobotoBoldTextView txtMostWanted;

  @NonNull
  public final RobotoRegularTextView txtMostWantedLegal;

  @NonNull
  public final RobotoBoldTextView txtMostWantedPrice;

  @NonNull
  public final RobotoBoldTextView txtNoPriceTitle;

  @NonNull
  public final RobotoBoldTextView txtPrice;

  @NonNull
  public final RobotoRegularTextView txtProductDescription;

  @NonNull
  public final RobotoBoldTextView txtProductPrice;

  @NonNull
  public final RobotoBoldTextView txtProductTitle;

  @NonNull
  public final RobotoRegularTextView txtStockStatus;

  @NonNull
  public final RobotoRegularTextView txtWeDoNotBuy;

  /**
   * Called only from bind, after all thirty lookups have returned non-null views; the arguments
   * arrive in declaration order.
   */
  private ProductDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnAddToCart, @NonNull ImageView btnClose,
      @NonNull ImageView demandImageView, @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull ImageView ivProductImage, @NonNull ConstraintLayout llDemand,
      @NonNull LinearLayout llMostWantedPrice, @NonNull LinearLayout llProductStatus,
      @NonNull View llStatusSeparator, @NonNull ConstraintLayout llStock,
      @NonNull ScrollView scrollView, @NonNull ImageView stockImageView,
      @NonNull ImageView topArticleBadge, @NonNull ConstraintLayout topArticleBadgeLayout,
      @NonNull RobotoRegularTextView topArticleBadgeText, @NonNull LinearLayout topArticleLayout,
      @NonNull RobotoBoldTextView topArticlePercentage, @NonNull ProgressBar topArticleProgress,
      @NonNull RobotoRegularTextView topArticleText, @NonNull RobotoRegularTextView txtDemandStatus,
      @NonNull RobotoBoldTextView txtMostWanted, @NonNull RobotoRegularTextView txtMostWantedLegal,
      @NonNull RobotoBoldTextView txtMostWantedPrice, @NonNull RobotoBoldTextView txtNoPriceTitle,
      @NonNull RobotoBoldTextView txtPrice, @NonNull RobotoRegularTextView txtProductDescription,
      @NonNull RobotoBoldTextView txtProductPrice, @NonNull RobotoBoldTextView txtProductTitle,
      @NonNull RobotoRegularTextView txtStockStatus, @NonNull RobotoRegularTextView txtWeDoNotBuy) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnClose = btnClose;
    this.demandImageView = demandImageView;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.ivProductImage = ivProductImage;
    this.llDemand = llDemand;
    this.llMostWantedPrice = llMostWantedPrice;
    this.llProductStatus = llProductStatus;
    this.llStatusSeparator = llStatusSeparator;
    this.llStock = llStock;
    this.scrollView = scrollView;
    this.stockImageView = stockImageView;
    this.topArticleBadge = topArticleBadge;
    this.topArticleBadgeLayout = topArticleBadgeLayout;
    this.topArticleBadgeText = topArticleBadgeText;
    this.topArticleLayout = topArticleLayout;
    this.topArticlePercentage = topArticlePercentage;
    this.topArticleProgress = topArticleProgress;
    this.topArticleText = topArticleText;
    this.txtDemandStatus = txtDemandStatus;
    this.txtMostWanted = txtMostWanted;
    this.txtMostWantedLegal = txtMostWantedLegal;
    this.txtMostWantedPrice = txtMostWantedPrice;
    this.txtNoPriceTitle = txtNoPriceTitle;
    this.txtPrice = txtPrice;
    this.txtProductDescription = txtProductDescription;
    this.txtProductPrice = txtProductPrice;
    this.txtProductTitle = txtProductTitle;
    this.txtStockStatus = txtStockStatus;
    this.txtWeDoNotBuy = txtWeDoNotBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the dialog layout's root instead of
    // parent; layout params still come from parent when it is non-null.
    View root = inflater.inflate(R.layout.product_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the return and goes straight to building the error message.
    missingId: {
      // The lookup order fixes which id is reported when several views are missing:
      // btn_add_to_cart is checked first, so it wins over any later absence.
      id = R.id.btn_add_to_cart;
      // The generic result is cast to the variable's type, so a view with the right id but an
      // incompatible class throws ClassCastException here rather than breaking out.
      CustomButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.demand_image_view;
      ImageView demandImageView = ViewBindings.findChildViewById(rootView, id);
      if (demandImageView == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_demand;
      ConstraintLayout llDemand = ViewBindings.findChildViewById(rootView, id);
      if (llDemand == null) {
        break missingId;
      }

      id = R.id.ll_most_wanted_price;
      LinearLayout llMostWantedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMostWantedPrice == null) {
        break missingId;
      }

      id = R.id.ll_product_status;
      LinearLayout llProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (llProductStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_separator;
      // Any view type satisfies this lookup, since the target is plain View; only the absence of
      // the id breaks out.
      View llStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llStatusSeparator == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      ConstraintLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      // The id name here is scrollView, unlike the underscore style of the others, so a layout
      // change must keep that exact resource name.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stock_image_view;
      ImageView stockImageView = ViewBindings.findChildViewById(rootView, id);
      if (stockImageView == null) {
        break missingId;
      }

      // The six top_article lookups run one after another; a missing badge stops the sequence
      // before the layout, text, percentage, progress and text views are checked.
      id = R.id.top_article_badge;
      ImageView topArticleBadge = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBadge == null) {
        break missingId;
      }

      id = R.id.top_article_badge_layout;
      ConstraintLayout topArticleBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBadgeLayout == null) {
        break missingId;
      }

      id = R.id.top_article_badge_text;
      RobotoRegularTextView topArticleBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBadgeText == null) {
        break missingId;
      }

      id = R.id.top_article_layout;
      LinearLayout topArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topArticleLayout == null) {
        break missingId;
      }

      id = R.id.top_article_percentage;
      RobotoBoldTextView topArticlePercentage = ViewBindings.findChildViewById(rootView, id);
      if (topArticlePercentage == null) {
        break missingId;
      }

      id = R.id.top_article_progress;
      ProgressBar topArticleProgress = ViewBindings.findChildViewById(rootView, id);
      if (topArticleProgress == null) {
        break missingId;
      }

      id = R.id.top_article_text;
      RobotoRegularTextView topArticleText = ViewBindings.findChildViewById(rootView, id);
      if (topArticleText == null) {
        break missingId;
      }

      id = R.id.txt_demand_status;
      RobotoRegularTextView txtDemandStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDemandStatus == null) {
        break missingId;
      }

      id = R.id.txt_most_wanted;
      RobotoBoldTextView txtMostWanted = ViewBindings.findChildViewById(rootView, id);
      if (txtMostWanted == null) {
        break missingId;
      }

      id = R.id.txt_most_wanted_legal;
      RobotoRegularTextView txtMostWantedLegal = ViewBindings.findChildViewById(rootView, id);
      if (txtMostWantedLegal == null) {
        break missingId;
      }

      id = R.id.txt_most_wanted_price;
      RobotoBoldTextView txtMostWantedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMostWantedPrice == null) {
        break missingId;
      }

      id = R.id.txt_no_price_title;
      RobotoBoldTextView txtNoPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      RobotoBoldTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      RobotoRegularTextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      RobotoBoldTextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      RobotoBoldTextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_stock_status;
      RobotoRegularTextView txtStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStockStatus == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every required view has been found and construction
      // cannot fail on a missing view.
      id = R.id.txt_we_do_not_buy;
      RobotoRegularTextView txtWeDoNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtWeDoNotBuy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child view was found.
      return new ProductDialogBinding((RelativeLayout) rootView, btnAddToCart, btnClose,
          demandImageView, indeterminateProgressBar, ivProductImage, llDemand, llMostWantedPrice,
          llProductStatus, llStatusSeparator, llStock, scrollView, stockImageView, topArticleBadge,
          topArticleBadgeLayout, topArticleBadgeText, topArticleLayout, topArticlePercentage,
          topArticleProgress, topArticleText, txtDemandStatus, txtMostWanted, txtMostWantedLegal,
          txtMostWantedPrice, txtNoPriceTitle, txtPrice, txtProductDescription, txtProductPrice,
          txtProductTitle, txtStockStatus, txtWeDoNotBuy);
    }
    // Reached only by a break, while id still holds the id whose lookup just failed. For example,
    // if btn_add_to_cart and btn_close exist but demand_image_view does not, id is
    // R.id.demand_image_view, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never handle a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
