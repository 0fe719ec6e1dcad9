/*
 * Shows a single cart product in detail. The Product arrives as a serializable intent extra, is
 * displayed in a CartProductFragment, and can be removed after confirmation in a
 * DeleteProductDialog. The removal goes through the inherited cart controller, and any request
 * result closes the screen. Entry and exit use paired slide animations, with the exit one applied
 * in finish.
 */
package at.android.melrefen.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import at.android.melrefen.R;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartProductFragment;
import unnamed.CartState;
import unnamed.ContentMode;
import unnamed.AddProductFragment;
import unnamed.BonusCodeRemovedEvent;
import unnamed.DeleteProductDialog;
import unnamed.Product;

public class CartProductDetailActivity extends CartManagerActivity implements MelrefenToolbarFragment.ToolbarHost,
    CartProductFragment.Listener, DeleteProductDialog.Listener, AddProductFragment.Listener {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
    setContentView(R.layout.activity_cart_product_detail);
    // product must be read before showBonusVoucherIfNeeded passes it to
    // CartProductFragment.newInstance; a missing extra leaves it null.
    product = (Product) getIntent().getSerializableExtra(EXTRA_PRODUCT);
    showBonusVoucherIfNeeded();
    addRequestProgressFragment();
  }

  private void addRequestProgressFragment() {
    // The progress fragment is passed with a tag but no container id, and only when nothing is
    // found under REQUEST_PROGRESS_FRAGMENT_TAG.
    if (getSupportFragmentManager().a(REQUEST_PROGRESS_FRAGMENT_TAG) == null) {
      getSupportFragmentManager()
          .a()
          .a(AddProductFragment.newInstance(ContentMode.REMOVE_PRODUCT), REQUEST_PROGRESS_FRAGMENT_TAG)
          .c();
    }
  }

  private void showBonusVoucherIfNeeded() {
    getSupportFragmentManager().a()
        .b(R.id.content_container, CartProductFragment.newInstance(product))
        .c();
  }

  @Override public void finish() {
    super.finish();
    // Set after super.finish so that the close uses the left-slide pair; the navigation, cart and
    // request-result paths all leave through here.
    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
  }

  @Override public void onEvent(BonusCodeRemovedEvent event) {
    // CartService sends this event when a removal succeeds while a voucher code is stored, so the
    // toast tells the user the bonus code was removed as well.
    Toast.makeText(this, getString(R.string.removing_bonus_code_dialog_message), Toast.LENGTH_LONG).show();
  }

  @Override public void onNavigationClicked() {
    finish();
  }

  @Override public void onCartClicked() {
    finish();
  }

  @Override public CartState getCartManager(ContentMode mode) {
    return getCartController();
  }

  @Override public void onRequestCancelled(ContentMode contentMode) {
  }

  @Override public void onRequestResult(Object o, ContentMode contentMode) {
    // Neither the result nor the ContentMode is inspected, so any reported result closes the
    // screen.
    finish();
  }

  @Override public void onRequestStarted(ContentMode contentMode) {
  }

  @Override public void onRemoveProductClicked() {
    DeleteProductDialog.newInstance(this, product).show(getSupportFragmentManager(), TAG_DELETE_PRODUCT_DIALOG);
  }

  @Override public void removeCurrentProduct(Product product) {
    // The product argument is not used; the activity's own product is tracked with the "Product
    // Details" source and then removed.
    CartManager.getInstance().track(CartItemFactory.removeProductEvent(this.product, "Product Details"));
    getCartController().removeProductRequest(this.product);
  }

  private Product product;

  public static final String EXTRA_PRODUCT = "extra_product";
  private static final String REQUEST_PROGRESS_FRAGMENT_TAG = "request_progress_fragment";
  private static final String TAG_DELETE_PRODUCT_DIALOG = "delete_product_dialog_tag";

  public static void start(Context context, Product product){
    Intent intent = new Intent(context, CartProductDetailActivity.class);
    intent.putExtra(CartProductDetailActivity.EXTRA_PRODUCT, product);
    context.startActivity(intent);
  }
}
