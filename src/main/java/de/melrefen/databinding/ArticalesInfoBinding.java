/*
 * Binds the articales_info layout, exposing two RobotoBoldTextView children and a plain View under
 * ll_separator, with a RelativeLayout root returned by getRoot. inflate creates the view tree and
 * hands it to bind, and bind can also wrap a view inflated elsewhere. All three children are
 * required: bind throws a NullPointerException naming the first absent id rather than returning a
 * partly filled binding.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class ArticalesInfoBinding implements ViewBinding {
  @NonNull
  public final RobotoBoldTextView articleNumbersTv;

  @NonNull
  public final RobotoBoldTextView articlePriceTv;

  /**
   * Typed only as View, so any view class with the id ll_separator in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View llSeparator;

  @NonNull
  private final RelativeLayout rootView;

  private ArticalesInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoBoldTextView articleNumbersTv, @NonNull RobotoBoldTextView articlePriceTv,
      @NonNull View llSeparator) {
    this.rootView = rootView;
    this.articleNumbersTv = articleNumbersTv;
    this.articlePriceTv = articlePriceTv;
    this.llSeparator = llSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticalesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticalesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides LayoutParams here. Attaching is done separately by
    // addView, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.articales_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticalesInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The search order numbers, price, separator decides which id is reported when several
    // children are missing.
    missingId: {
      id = R.id.article_numbers_tv;
      RobotoBoldTextView articleNumbersTv = ViewBindings.findChildViewById(rootView, id);
      if (articleNumbersTv == null) {
        break missingId;
      }

      id = R.id.article_price_tv;
      RobotoBoldTextView articlePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (articlePriceTv == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      View llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and this is reached only
      // when all children exist.
      return new ArticalesInfoBinding((RelativeLayout) rootView, articleNumbersTv, articlePriceTv,
          llSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
