/*
 * Binds the bonus code list item layout, whose ConstraintLayout root holds two text views, an
 * ImageView and a RelativeLayout. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child by id and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException with the missing resource name. The root is exposed twice:
 * privately for getRoot and publicly as rootView.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class BonusCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RobotoRegularTextView bonusCodeTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final RelativeLayout priceRl;

  /**
   * Same object as rootLayout. bind passes the cast root for both, so the layout root itself needs
   * no id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoRegularTextView txtBonusCodeValue;

  private BonusCodeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RobotoRegularTextView bonusCodeTv, @NonNull ImageView nextIv,
      @NonNull RelativeLayout priceRl, @NonNull ConstraintLayout rootView,
      @NonNull RobotoRegularTextView txtBonusCodeValue) {
    this.rootLayout = rootLayout;
    this.bonusCodeTv = bonusCodeTv;
    this.nextIv = nextIv;
    this.priceRl = priceRl;
    this.rootView = rootView;
    this.txtBonusCodeValue = txtBonusCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BonusCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bonus_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the failed lookup. For example, the
    // message names txt_bonus_code_value if only that view is missing.
    missingId: {
      id = R.id.bonus_code_tv;
      RobotoRegularTextView bonusCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusCodeTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.price_rl;
      RelativeLayout priceRl = ViewBindings.findChildViewById(rootView, id);
      if (priceRl == null) {
        break missingId;
      }

      // The cast comes before the last lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txt_bonus_code_value;
      RobotoRegularTextView txtBonusCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusCodeValue == null) {
        break missingId;
      }

      return new BonusCodeItemBinding(rootLayout, bonusCodeTv, nextIv, priceRl,
          rootLayout, txtBonusCodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
