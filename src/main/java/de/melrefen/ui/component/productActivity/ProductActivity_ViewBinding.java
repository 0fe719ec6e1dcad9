/*
 * Binds ProductActivity's text views, image view, loader and delete button to the inflated layout,
 * and routes delete clicks to onClick. The parent binding handles the views declared by
 * BaseActivity, so construction calls super first, and unbind clears this class's fields before
 * calling super.unbind. A binding can be unbound only once.
 */
package de.melrefen.ui.component.productActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class ProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductActivity target;

  private View view7f0a0128;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // With no root given, the window's decor view is searched, since it holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the field name if the ID is missing or the view has a
    // different type.
    target.productTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'productTitleTextView'", TextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_description, "field 'productDescriptionTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'productPriceTextView'", TextView.class);
    target.productEanTextView = Utils.findRequiredViewAsType(source, R.id.txt_ean, "field 'productEanTextView'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'productImage'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    view7f0a0128 = Utils.findRequiredView(source, R.id.delete_btn, "method 'onClick'");
    // Debouncing drops a repeat tap that arrives before the previous click is handled, so a double
    // tap does not start two deletions.
    view7f0a0128.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitleTextView = null;
    target.productDescriptionTextView = null;
    target.productPriceTextView = null;
    target.productEanTextView = null;
    target.productImage = null;
    target.loader = null;

    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;

    super.unbind();
  }
}
