/*
 * Hosts the shopping cart screen. It places a CartFragment in the content container and, when none
 * is found under its tag, an AddProductFragment in REMOVE_PRODUCT mode, then answers the callbacks
 * of those fragments and the dialogs. Cart operations go through the controller inherited from
 * CartManagerActivity, so a removal started here reaches the same presenter the fragments query.
 * Continuing to shop and leaving the cart both reset CartHelper and return to the activity
 * recorded by start, or to MainActivity when none was recorded.
 */
package at.android.melrefen.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import at.android.melrefen.MainActivity;
import at.android.melrefen.R;
import at.android.melrefen.authentication.view.activity.PersonalDataActivity;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.AddProductFragment;
import unnamed.BonusCodeDialog;
import unnamed.CartFragment;
import unnamed.CartHelper;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartState;
import unnamed.CheckCartTask;
import unnamed.ContentMode;
import unnamed.Product;
import unnamed.SideMenuData;
import unnamed.VoucherDialog;

public class CartActivity extends CartManagerActivity implements MelrefenToolbarFragment.ToolbarHost, CartFragment.Listener, BonusCodeDialog.Listener, VoucherDialog.Listener, AddProductFragment.Listener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The progress fragment is added only when the lookup by TAG_REQUEST_PROGRESS_FRAGMENT
        // returns null, so an existing one under that tag is not added a second time.
        if (getSupportFragmentManager().a(TAG_REQUEST_PROGRESS_FRAGMENT) == null) {
            getSupportFragmentManager()
                    .a()
                    .b(R.id.request_progress_fragment_container, AddProductFragment.newInstance(ContentMode.REMOVE_PRODUCT), TAG_REQUEST_PROGRESS_FRAGMENT)
                    .c();
        }
        // The cart list goes into content_container under TAG_CART_FRAGMENT, and
        // getTrackerConfig's onReady places a fresh CartFragment there with the same calls.
        getSupportFragmentManager()
                .a()
                .b(R.id.content_container, new CartFragment(), TAG_CART_FRAGMENT)
                .c();
        // The cart-view event is tracked on every onCreate, so an activity recreated after a
        // configuration change tracks it again.
        CartManager.getInstance().track(CartItemFactory.cartViewEvent());
    }

    @Override
    protected CartHelper.Callback getTrackerConfig() {
        // When onReady fires, the toolbar fragment at R.id.toolbar gets the cart title, and a new
        // CartFragment is placed in content_container.
        return new CartHelper.Callback() {
            @Override
            public void onReady() {
                ((MelrefenToolbarFragment) getSupportFragmentManager().a(R.id.toolbar)).setTitle(getString(R.string.cart_activity_title));
                getSupportFragmentManager()
                        .a()
                        .b(R.id.content_container, new CartFragment(), TAG_CART_FRAGMENT)
                        .c();
            }
        };
    }

    @Override
    public void onNavigationClicked() {
        finish();
    }

    @Override
    public void onCartClicked() {
        // The result of the check decides which dialog opens: invalid SideMenuData shows a
        // VoucherDialog, and valid data shows a BonusCodeDialog built with this activity.
        new CheckCartTask(this, new CheckCartTask.Callback() {
            @Override
            public void onResult(SideMenuData sideMenuData) {
                if (!sideMenuData.isValid()) {
                    new VoucherDialog().show(getSupportFragmentManager(), null);
                } else {
                    BonusCodeDialog.newInstance(CartActivity.this).show(getSupportFragmentManager(), null);
                }
            }
        }).execute();
    }

    @Override
    public CartState getCartManager(ContentMode mode) {
        // The ContentMode argument is not used, so every mode gets the same controller.
        return getCartController();
    }

    @Override
    public void onRequestStarted(ContentMode contentMode) {

    }

    @Override
    public void onRequestResult(Object o, ContentMode contentMode) {

    }

    @Override
    public void onRequestCancelled(ContentMode contentMode) {

    }

    @Override
    public void removeProduct(Product product) {
        // The removal goes straight to the shared controller, and no tracking event is sent from
        // here.
        getCartController().removeProductRequest(product);
    }

    @Override
    public void onContinueShopping() {
        setupInAppCallbacks();
    }

    @Override
    public void goToPersonalData() {
        CartManager.getInstance().track(CartItemFactory.personalDataEvent());
        PersonalDataActivity.start(this);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void onLeaveCart() {
        setupInAppCallbacks();
    }

    /**
     * CartHelper is reset before navigating. NEW_TASK with CLEAR_TOP brings an instance of the
     * target activity that is already in the task to the front and closes the activities above it.
     */
    private void setupInAppCallbacks(){
        CartHelper.reset(this);

        // start stores the launching activity's Class under EXTRA_ACTIVITY_NAME, so a cart opened
        // from a product screen returns to that screen, while an intent without the extra falls
        // back to MainActivity.
        Class activity = isInAppLayout() ? (Class) getIntent().getSerializableExtra(CartActivity.EXTRA_ACTIVITY_NAME) : MainActivity.class;
        Intent intent = new Intent(this, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private boolean isInAppLayout() {
        // A null intent or null extras give false, as does an extras bundle without
        // EXTRA_ACTIVITY_NAME.
        return getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey(CartActivity.EXTRA_ACTIVITY_NAME);
    }

    private static final String EXTRA_ACTIVITY_NAME = "activity_name";
    private static final String TAG_REQUEST_PROGRESS_FRAGMENT = "tag_request_progress_fragment";
    private static final String TAG_CART_FRAGMENT = "tag_cart_fragment";

    public static void start(Activity activity){
        Intent intent = new Intent(activity, CartActivity.class);
        // The caller's Class is stored as a Serializable extra, so setupInAppCallbacks can read it
        // back as a Class to navigate to.
        intent.putExtra(EXTRA_ACTIVITY_NAME, activity.getClass());
        activity.startActivity(intent);
    }
}
