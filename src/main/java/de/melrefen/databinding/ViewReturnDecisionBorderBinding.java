/*
 * Binds view_return_decision_border, rooted at a ConstraintLayout, to one text view and two plain
 * border views. The inflate methods create the tree and pass it to bind, which finds the three
 * children in order and builds the object only when all exist, otherwise throwing with the first
 * missing identifier.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

/**
 * View binding for <code>R.layout.view_return_decision_border</code> layout file.
 */
public final class ViewReturnDecisionBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSellDonateBorder;

  /**
   * Declared as a plain View, so any view class under this id is accepted and no
   * ClassCastException can arise from its lookup.
   */
  @NonNull
  public final View vSellDonateBorderLeft;

  @NonNull
  public final View vSellDonateBorderRight;

  private ViewReturnDecisionBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSellDonateBorder, @NonNull View vSellDonateBorderLeft,
      @NonNull View vSellDonateBorderRight) {
    this.rootView = rootView;
    this.tvSellDonateBorder = tvSellDonateBorder;
    this.vSellDonateBorderLeft = vSellDonateBorderLeft;
    this.vSellDonateBorderRight = vSellDonateBorderRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReturnDecisionBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout parameters until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReturnDecisionBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the flag below; a true flag with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_return_decision_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReturnDecisionBorderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it holds the identifier that was not
    // found and later lookups are skipped.
    missingId: {
      id = R.id.tv_sell_donate_border;
      TextView tvSellDonateBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDonateBorder == null) {
        break missingId;
      }

      id = R.id.v_sell_donate_border_left;
      View vSellDonateBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSellDonateBorderLeft == null) {
        break missingId;
      }

      id = R.id.v_sell_donate_border_right;
      View vSellDonateBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (vSellDonateBorderRight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; other root types fail here after the
      // lookups succeed.
      return new ViewReturnDecisionBorderBinding((ConstraintLayout) rootView, tvSellDonateBorder,
          vSellDonateBorderLeft, vSellDonateBorderRight);
    }
    // Example: if tv_sell_donate_border exists but v_sell_donate_border_left does not, the message
    // ends with the left border's name in package:id/v_sell_donate_border_left form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
