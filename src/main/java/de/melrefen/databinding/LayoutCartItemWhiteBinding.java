/*
 * Binds the layout_cart_item_white layout, a cart row, to typed fields. The row has an image, a
 * title, a description, a price inside a price container, a top-article badge and a separator.
 * Both inflate overloads end in bind, which looks up eight children by id and constructs the
 * instance only once all of them are found. The root RelativeLayout is stored twice: as the
 * private rootView returned by getRoot and as the public rlCartItem. Code using rlCartItem
 * therefore works on the row itself, not on a nested child.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class LayoutCartItemWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * The view with id linearLayout5 must be a ConstraintLayout. The generic lookup in bind returns
   * it as this field's type, so any other type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final View llSeparator;

  @NonNull
  public final LinearLayout priceLl;

  /**
   * Same object as rootView. It is obtained by casting the root in bind, not by searching among
   * the children.
   */
  @NonNull
  public final RelativeLayout rlCartItem;

  @NonNull
  public final RobotoBoldTextView topArticleBadge;

  @NonNull
  public final RobotoRegularTextView tvItemDescription;

  @NonNull
  public final RobotoRegularTextView tvItemPrice;

  @NonNull
  public final RobotoBoldTextView tvItemTitle;

  private LayoutCartItemWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout linearLayout5,
      @NonNull View llSeparator, @NonNull LinearLayout priceLl, @NonNull RelativeLayout rlCartItem,
      @NonNull RobotoBoldTextView topArticleBadge,
      @NonNull RobotoRegularTextView tvItemDescription, @NonNull RobotoRegularTextView tvItemPrice,
      @NonNull RobotoBoldTextView tvItemTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.linearLayout5 = linearLayout5;
    this.llSeparator = llSeparator;
    this.priceLl = priceLl;
    this.rlCartItem = rlCartItem;
    this.topArticleBadge = topArticleBadge;
    this.tvItemDescription = tvItemDescription;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row get layout parameters suited to that
    // parent. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartItemWhiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      View llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. id is not updated, so a failed cast here throws
      // ClassCastException, not the missing-view exception.
      RelativeLayout rlCartItem = (RelativeLayout) rootView;

      id = R.id.top_article_badge;
      RobotoBoldTextView topArticleBadge = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      RobotoRegularTextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      RobotoRegularTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      RobotoBoldTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root is cast again for the private
      // field, giving the same object as rlCartItem.
      return new LayoutCartItemWhiteBinding((RelativeLayout) rootView, imageView3, linearLayout5,
          llSeparator, priceLl, rlCartItem, topArticleBadge, tvItemDescription, tvItemPrice,
          tvItemTitle);
    }
    // Example: with the first four children present but top_article_badge absent, control passes
    // the rlCartItem cast and breaks at the badge check. id still holds R.id.top_article_badge, so
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
