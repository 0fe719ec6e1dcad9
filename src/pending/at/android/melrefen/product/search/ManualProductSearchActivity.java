/*
 * Screen where the user types a product code. ManualSearchFragment submits the code, and the
 * activity shows a progress fragment while it asks the cart manager for the product.
 * onRequestResult handles each stage by ContentMode. A GET_PRODUCT result opens an offer dialog
 * when the price is non-zero, and accepting the offer adds the product. The ADD_PRODUCT result
 * then animates the dialog toward the toolbar cart icon and closes it. The fragments are found
 * again through their string tags, so the tags must match across methods.
 */
package at.android.melrefen.product.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import at.android.melrefen.R;
import at.android.melrefen.cart.CartActivity;
import at.android.melrefen.cart.CartManagerActivity;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import java.math.BigDecimal;

import unnamed.AddProductFragment;
import unnamed.CartAccess;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartState;
import unnamed.ContentMode;
import unnamed.ManualSearchFragment;
import unnamed.MessageDialogFragment;
import unnamed.Product;
import unnamed.ProductOfferDialogFragment;

/**
 * Activity to enter a code manually
 */
public class ManualProductSearchActivity extends CartManagerActivity implements MelrefenToolbarFragment.ToolbarHost,
        ProductOfferDialogFragment.ProductOfferListener, AddProductFragment.AddProductFragmentListener,
        ManualSearchFragment.ManualSearchListener, CartAccess.CartAccessListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitvity_manual_product_search);
        // Registered as "tag_manual_search", the tag onActivityResult uses to find the fragment
        // again.
        getSupportFragmentManager().a().b(R.id.main_content, new ManualSearchFragment(),
                "tag_manual_search").c();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1333:
                // Only a RESULT_OK return whose intent has extra_cart_added set to true refreshes
                // the search results. Any other outcome leaves them unchanged.
                if (resultCode == RESULT_OK) {
                    if (data.getBooleanExtra("extra_cart_added", false)) {
                        Fragment f = getSupportFragmentManager().a("tag_manual_search");
                        // The lookup returns null when no fragment holds the tag, so the
                        // instanceof test also guards the cast.
                        if (f != null && f instanceof ManualSearchFragment) {
                            ((ManualSearchFragment) f).refreshResults();
                        }
                    }
                }
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNavigationClicked() {
        finish();
    }

    @Override
    public void onCartClicked() {
        CartActivity.start(this);
    }

    @Override
    public CartState getCartManager(ContentMode task) {
        return getCartManager();
    }

    @Override
    public void onRequestResult(Object o, ContentMode task) {
        // The meaning of o depends on task: it is cast to Product for GET_PRODUCT and is not read
        // for ADD_PRODUCT.
        switch (task) {
            case GET_PRODUCT:
                Product product = (Product) o;
                // compareTo on BigDecimal ignores scale, so a price of 0.00 is treated as zero
                // here and does not show the offer dialog.
                if (product.getPrice().compareTo(BigDecimal.ZERO) != 0) {
                    ProductOfferDialogFragment.newInstance(product).show(getSupportFragmentManager(),
                            "tag_product_offer_dialog");
                } else {
                    MessageDialogFragment.newInstance(this, getResources().getString(R.string.error),
                            getString(R.string.error_product_zero_price)).show(getSupportFragmentManager(), "tag");

                    CartManager.getInstance().addItem(CartItemFactory.create());
                }
                break;
            case ADD_PRODUCT:
                // Looks the dialog up by the tag used when it was shown above. The dialog must
                // still be attached, because pd is used without a null check.
                final ProductOfferDialogFragment pd = (ProductOfferDialogFragment)
                        getSupportFragmentManager().a("tag_product_offer_dialog");
                pd.animateToCart((FrameLayout) findViewById(R.id.root),
                        ((MelrefenToolbarFragment) getSupportFragmentManager().a(R.id.toolbar)).getCartIconView(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                // Dismissal is called right after the animation is started, not from
                // onAnimationEnd.
                pd.dismiss();
                break;
        }
    }

    @Override
    public void onRequestStarted(ContentMode mode) {

    }

    @Override
    public void onRequestCancelled(ContentMode task) {

    }

    @Override
    public void onSearchSubmitted(String searchObject) {
        // The GET_PRODUCT progress fragment is placed under "progress_fragment_tag" before the
        // lookup starts, so it is already showing while the request runs.
        AddProductFragment fragment = AddProductFragment.newInstance(ContentMode.GET_PRODUCT);
        getSupportFragmentManager().a().b(R.id.progress_fragment_container, fragment,
                "progress_fragment_tag").c();
        getCartManager().getProduct(searchObject);
    }

    @Override
    public boolean isCartAccessible() {
        // Always false for this screen.
        return false;
    }

    @Override
    public void onOfferAccepted(Product product) {
        // The add request starts before the ADD_PRODUCT progress fragment replaces the GET_PRODUCT
        // one in the same container under the same tag.
        getCartManager().addProduct(product);
        AddProductFragment fragment = AddProductFragment.newInstance(ContentMode.ADD_PRODUCT);
        getSupportFragmentManager().a().b(R.id.progress_fragment_container, fragment,
                "progress_fragment_tag").c();
    }

    @Override
    public void onProductAdded() {

    }

    @Override
    public void onProductDialogDismissed() {
    }
}
