/*
 * Shows one product, passed in the launching intent as "extra_product", in a content fragment and
 * tells the caller whether it reached the cart. onCreate reads the product before
 * setupInAppCallbacks runs, because the content fragment is built from it. When the cart is
 * updated, the content fragment animates the product onto the toolbar's cart view. The activity
 * then finishes with RESULT_OK and extra_cart_added set to true. Back or toolbar navigation
 * finishes with RESULT_CANCELED and false, unless hasBlockingInApp is true, in which case the
 * press is ignored.
 */
package at.android.melrefen.product.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import at.android.melrefen.R;
import at.android.melrefen.cart.CartActivity;
import at.android.melrefen.cart.CartManagerActivity;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.AddProductFragment;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartState;
import unnamed.ContentFragment;
import unnamed.ContentMode;
import unnamed.Product;

public class ProductSearchResultActivity extends CartManagerActivity implements MelrefenToolbarFragment.ToolbarHost, ContentFragment.ContentFragmentListener, AddProductFragment.AddProductFragmentListener {

    private static final String TAG = ProductSearchResultActivity.class.getSimpleName();

    private Product product;
    private MelrefenToolbarFragment toolbarFragment;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.product = (Product) getIntent().getSerializableExtra("extra_product");
        setContentView(R.layout.activity_product_search_result);
        // The toolbar fragment can only be found after setContentView has inflated the layout that
        // declares it; it supplies the cart view used as the animation target.
        this.toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.toolbar);
        setupInAppCallbacks();
    }

    @Override public void onBackPressed() {
        // While hasBlockingInApp returns true the press does nothing and the activity stays open.
        if(!hasBlockingInApp()) {
            CartManager.getInstance().add(CartItemFactory.createItem(product));

            Intent result = new Intent();
            result.putExtra("extra_cart_added", false);
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }

    private void setupInAppCallbacks() {
        // A fragment restored under this tag after recreation is kept, so a new content fragment
        // is only created when none is found.
        if(getSupportFragmentManager().findFragmentByTag("tag_content_fragment") == null) {
            getSupportFragmentManager().beginTransaction().a(R.id.search_result_fragment_container, ContentFragment.newInstance(product), "tag_content_fragment").c();
        }
    }

    @Override public CartState getCartState(ContentMode contentMode) {
        // The same cart manager is returned whatever content mode is asked for.
        return getCartManager();
    }

    @Override public void onCartUpdated(Object cart, ContentMode contentMode) {
        ContentFragment contentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag("tag_content_fragment");
        // If no content fragment is found, no animation runs and the activity does not finish
        // here.
        if(contentFragment != null) {
            contentFragment.animateProductToCart((FrameLayout)findViewById(R.id.root), toolbarFragment.getCartView(), new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animator) {
                    Intent result = new Intent();
                    result.putExtra("extra_cart_added", true);
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }
    }

    @Override public void onContentModeStarted(ContentMode contentMode) {

    }

    @Override public void onContentModeEnded(ContentMode contentMode) {

    }

    @Override public void onNavigationClicked() {
        // Routing through onBackPressed gives toolbar navigation the same blocking check and the
        // same cancelled result.
        onBackPressed();
    }

    @Override public void onCartClicked() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override public void onProductAdded(Product productAdded) {
        // The product goes into the cart manager first; only after that is the add-product
        // fragment for ADD_PRODUCT mode handed to the transaction with its container and tag.
        getCartManager().addProduct(productAdded);
        AddProductFragment addProductFragment = AddProductFragment.newInstance(ContentMode.ADD_PRODUCT);
        getSupportFragmentManager().beginTransaction().b(R.id.add_product_fragment_container, addProductFragment, "add_product_fragment").c();
    }

}
