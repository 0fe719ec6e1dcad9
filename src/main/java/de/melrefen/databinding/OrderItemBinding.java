/*
 * Wraps the order_item layout, whose root must be a LinearLayout, in an object that holds typed
 * references to its views. inflate creates the tree and delegates to bind. bind resolves each
 * required child by id in a fixed order, and only after all of them succeed does it cast the root
 * and call the private constructor. The first id that matches no view ends the lookups and is
 * reported in a NullPointerException.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularEditText;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class OrderItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since no public field exposes the root in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView acceptedPriceTv;

  @NonNull
  public final RobotoRegularTextView announcedTv;

  @NonNull
  public final RobotoBoldTextView dateDayMonthTv;

  /**
   * Declared as RobotoRegularEditText, so the view at date_year_tv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoRegularEditText dateYearTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final RobotoRegularTextView orderIdTv;

  @NonNull
  public final RobotoRegularTextView orderStatusTv;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View statusColorCardView;

  @NonNull
  public final ImageView statusIconIv;

  /**
   * Uses the same edit-text type rule as dateYearTv, applied to time_tv.
   */
  @NonNull
  public final RobotoRegularEditText timeTv;

  private OrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView acceptedPriceTv, @NonNull RobotoRegularTextView announcedTv,
      @NonNull RobotoBoldTextView dateDayMonthTv, @NonNull RobotoRegularEditText dateYearTv,
      @NonNull ImageView imageView2, @NonNull CardView orderCard,
      @NonNull RobotoRegularTextView orderIdTv, @NonNull RobotoRegularTextView orderStatusTv,
      @NonNull View statusColorCardView, @NonNull ImageView statusIconIv,
      @NonNull RobotoRegularEditText timeTv) {
    this.rootView = rootView;
    this.acceptedPriceTv = acceptedPriceTv;
    this.announcedTv = announcedTv;
    this.dateDayMonthTv = dateDayMonthTv;
    this.dateYearTv = dateYearTv;
    this.imageView2 = imageView2;
    this.orderCard = orderCard;
    this.orderIdTv = orderIdTv;
    this.orderStatusTv = orderStatusTv;
    this.statusColorCardView = statusColorCardView;
    this.statusIconIv = statusIconIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that instead. A true
    // attachToParent with a null parent throws at addView, before bind runs.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first and breaks out on null, so the code after this block sees
    // the id of the first child not found.
    missingId: {
      id = R.id.accepted_price_tv;
      // Lookups run in this order, so when several ids are absent the first one listed is the one
      // reported.
      RobotoRegularTextView acceptedPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPriceTv == null) {
        break missingId;
      }

      id = R.id.announced_tv;
      RobotoRegularTextView announcedTv = ViewBindings.findChildViewById(rootView, id);
      if (announcedTv == null) {
        break missingId;
      }

      id = R.id.date_day_month_tv;
      RobotoBoldTextView dateDayMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (dateDayMonthTv == null) {
        break missingId;
      }

      id = R.id.date_year_tv;
      RobotoRegularEditText dateYearTv = ViewBindings.findChildViewById(rootView, id);
      if (dateYearTv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.order_card;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      RobotoRegularTextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      RobotoRegularTextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.status_color_card_view;
      View statusColorCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorCardView == null) {
        break missingId;
      }

      id = R.id.status_icon_iv;
      ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIconIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      RobotoRegularEditText timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child was found. A root of another
      // class therefore throws ClassCastException even when all lookups succeed.
      return new OrderItemBinding((LinearLayout) rootView, acceptedPriceTv, announcedTv,
          dateDayMonthTv, dateYearTv, imageView2, orderCard, orderIdTv, orderStatusTv,
          statusColorCardView, statusIconIv, timeTv);
    }
    // getResourceName converts the failing integer id into its full resource name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
