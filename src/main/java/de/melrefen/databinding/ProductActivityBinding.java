/*
 * Binds the views of the product_activity layout to typed public fields, so callers reach them
 * without their own id lookups. Both inflate overloads inflate the layout and pass the resulting
 * root to bind. bind finds each required child by id, wraps the toolbar child in its own
 * ToolbarBinding, and only then calls the private constructor. A binding therefore exists only
 * when every listed view was found; otherwise bind throws. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ProductActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Holds a nested binding rather than a view, built from the toolbar_container child; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final RobotoRegularTextView txtEan;

  @NonNull
  public final RobotoRegularTextView txtProductDescription;

  @NonNull
  public final RobotoBoldTextView txtProductPrice;

  @NonNull
  public final RobotoBoldTextView txtProductTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is ever null here.
   */
  private ProductActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteBtn,
      @NonNull RelativeLayout indeterminateProgressBar, @NonNull ImageView ivProductImage,
      @NonNull ToolbarBinding toolbarContainer, @NonNull RobotoRegularTextView txtEan,
      @NonNull RobotoRegularTextView txtProductDescription,
      @NonNull RobotoBoldTextView txtProductPrice, @NonNull RobotoBoldTextView txtProductTitle) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.ivProductImage = ivProductImage;
    this.toolbarContainer = toolbarContainer;
    this.txtEan = txtEan;
    this.txtProductDescription = txtProductDescription;
    this.txtProductPrice = txtProductPrice;
    this.txtProductTitle = txtProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the layout's own root rather than
    // parent; layout params are still taken from parent when it is non-null.
    View root = inflater.inflate(R.layout.product_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives a found view.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.txt_ean;
      RobotoRegularTextView txtEan = ViewBindings.findChildViewById(rootView, id);
      if (txtEan == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProductActivityBinding((RelativeLayout) rootView, deleteBtn,
          indeterminateProgressBar, ivProductImage, binding_toolbarContainer, txtEan,
          txtProductDescription, txtProductPrice, txtProductTitle);
    }
    // Reached only through a break, while id still holds the id whose lookup failed. For example,
    // if delete_btn is found but indeterminate_progress_bar is not, the message names
    // indeterminate_progress_bar, and any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
