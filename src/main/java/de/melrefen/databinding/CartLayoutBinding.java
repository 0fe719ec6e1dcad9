/*
 * Holds typed references to the cart layout under a RelativeLayout root. These are a RecyclerView,
 * two bold text views, RelativeLayout containers, an ImageView, a CustomButton, a
 * CoordinatorLayout and an included section. inflate creates the tree, and bind resolves every
 * child by id in a fixed order, building the binding only when all are found. The included section
 * is wrapped by TopArticleBonusLayoutBinding.bind, so its children are reached through that nested
 * binding. A missing id makes bind throw a NullPointerException naming it.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class CartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnGoToShipping;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final RelativeLayout emptyCart;

  @NonNull
  public final ImageView emptyCartIcon;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final RelativeLayout rlCartInfo;

  @NonNull
  public final RecyclerView rvCart;

  /**
   * Looked up by R.id.sanckbar_undo; the view with that id must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout sanckbarUndo;

  /**
   * Holds a nested binding for the included layout rather than the include's root view; the
   * included children are fields of that binding.
   */
  @NonNull
  public final TopArticleBonusLayoutBinding topArticleLayout;

  @NonNull
  public final RobotoBoldTextView tvCartItemsNumber;

  @NonNull
  public final RobotoBoldTextView tvTotalPrice;

  private CartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnGoToShipping, @NonNull RelativeLayout btnLayout,
      @NonNull RelativeLayout emptyCart, @NonNull ImageView emptyCartIcon,
      @NonNull RelativeLayout indeterminateProgressBar, @NonNull RelativeLayout rlCartInfo,
      @NonNull RecyclerView rvCart, @NonNull CoordinatorLayout sanckbarUndo,
      @NonNull TopArticleBonusLayoutBinding topArticleLayout,
      @NonNull RobotoBoldTextView tvCartItemsNumber, @NonNull RobotoBoldTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnGoToShipping = btnGoToShipping;
    this.btnLayout = btnLayout;
    this.emptyCart = emptyCart;
    this.emptyCartIcon = emptyCartIcon;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.rlCartInfo = rlCartInfo;
    this.rvCart = rvCart;
    this.sanckbarUndo = sanckbarUndo;
    this.topArticleLayout = topArticleLayout;
    this.tvCartItemsNumber = tvCartItemsNumber;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id unchanged. For example, if rv_cart and
    // tv_total_price are both absent, the message names rv_cart, the earlier lookup.
    missingId: {
      id = R.id.btn_go_to_shipping;
      CustomButton btnGoToShipping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToShipping == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.empty_cart;
      RelativeLayout emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }

      id = R.id.empty_cart_icon;
      ImageView emptyCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartIcon == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_cart_info;
      RelativeLayout rlCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCartInfo == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.sanckbar_undo;
      CoordinatorLayout sanckbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (sanckbarUndo == null) {
        break missingId;
      }

      id = R.id.top_article_layout;
      // Located as a plain View first, so a missing include reports top_article_layout before the
      // nested bind runs.
      View topArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topArticleLayout == null) {
        break missingId;
      }
      // The nested binding is created before the last two lookups. If tv_cart_items_number is then
      // missing, the throw follows and this nested binding is never returned.
      TopArticleBonusLayoutBinding binding_topArticleLayout = TopArticleBonusLayoutBinding.bind(topArticleLayout);

      id = R.id.tv_cart_items_number;
      RobotoBoldTextView tvCartItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemsNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      RobotoBoldTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new CartLayoutBinding((RelativeLayout) rootView, btnGoToShipping, btnLayout,
          emptyCart, emptyCartIcon, indeterminateProgressBar, rlCartInfo, rvCart, sanckbarUndo,
          binding_topArticleLayout, tvCartItemsNumber, tvTotalPrice);
    }
    // getResourceName yields the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
