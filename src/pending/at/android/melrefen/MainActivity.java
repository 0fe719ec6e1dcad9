/*
 * Runs the app's main screen: a sliding side menu whose selected MenuItem decides which
 * ContentFragment fills the main content area, and a toolbar whose menu icon follows how far the
 * menu is open. onCreate creates the session and product request managers and restores menu state.
 * It then picks the selected item and shows the matching fragment under "tag_content_fragment",
 * unless the fragment manager has already restored one. Content fragments and dialogs call back
 * through the listener interfaces. Product lookups, adds and removals go to the
 * ProductRequestManager, and logout goes to the SessionManager. A progress fragment under
 * "tag_request_progress_fragment" shows the request, and onRequestResult reacts to the outcome.
 * Search input is switched off while a request runs and switched back on through
 * updateSearchContent.
 */
package at.android.melrefen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import at.android.melrefen.authentication.view.activity.PersonalDataActivity;
import at.android.melrefen.cart.CartActivity;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.profile.MyProfileService;
import at.android.melrefen.sidemenu.SideMenuFragment;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import com.jeremyfeinstein.slidingmenu.lib.CustomViewAbove;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.math.BigDecimal;

import unnamed.AccountFragment;
import unnamed.AddProductFragment;
import unnamed.BackPressHandler;
import unnamed.BankDataFragment;
import unnamed.CartFragment;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartSummaryFragment;
import unnamed.ContentChangedEvent;
import unnamed.ContentFragment;
import unnamed.ContentFragmentFactory;
import unnamed.ContentMode;
import unnamed.DialogFactory;
import unnamed.DimensionConverter;
import unnamed.ErrorDialog;
import unnamed.InAppTracker;
import unnamed.InformationLoader;
import unnamed.LegalFragment;
import unnamed.LegalLinks;
import unnamed.ListenerChecker;
import unnamed.Logger;
import unnamed.LoginEvent;
import unnamed.Marketplace;
import unnamed.MenuIconDrawable;
import unnamed.MenuItem;
import unnamed.Product;
import unnamed.ProductOfferDialog;
import unnamed.ProductRequestManager;
import unnamed.ProductSearchFragment;
import unnamed.RateAppDialog;
import unnamed.RequestExecutor;
import unnamed.RequestFragment;
import unnamed.RequestHandler;
import unnamed.RequestState;
import unnamed.ResetDialog;
import unnamed.ResultCallback;
import unnamed.SessionEvent;
import unnamed.SessionManager;
import unnamed.SideMenuData;
import unnamed.TokenDialog;
import unnamed.TrackingConfig;

public class MainActivity extends SlidingMenuFragmentActivity implements SideMenuFragment.OnSideMenuListener,
    MelrefenToolbarFragment.ToolbarHost, ProductSearchFragment.Listener, CartSummaryFragment.Listener, ContentFragment.Listener,
    RateAppDialog.Listener, ProductOfferDialog.Listener, AddProductFragment.Listener, LegalFragment.Listener,
    AccountFragment.Listener, TokenDialog.Listener, ErrorDialog.Listener, RequestFragment.Listener, BankDataFragment.Listener,
    ResetDialog.Listener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Read in onCreate: the rate-app dialog is offered only when this extra is true.
     */
    private static final String EXTRA_START_FROM_SPLASH = "extra_start_from_splash";

    /**
     * Keys for the saved-instance bundle; the fragment-type key is also read from launching and
     * new intents.
     */
    private static final String EXTRA_SLIDING_MENU_OPENED = "extra_sliding_menu_opened";
    private static final String EXTRA_SLIDING_MENU_BEHIND_OFFSET_WIDTH = "extra_sliding_menu_behind_offset_width";
    private static final String EXTRA_SLIDING_MENU_FRAGMENT_TYPE = "extra_sliding_menu_fragment_type";

    /**
     * Passed to PermissionDialogActivity when the scanner reports that camera permission was
     * denied.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward and receives
     * onNewIntent instead of a second instance being stacked. This intent carries no menu-item
     * extra, so onNewIntent keeps the current selection.
     */
    public static void start(Context context, boolean startFromSplash) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_START_FROM_SPLASH, startFromSplash);
        context.startActivity(intent);

    }

    /**
     * Pixel value given to setBehindOffset. It is computed once on a fresh start and saved in the
     * bundle so a recreated activity reuses it.
     */
    int behindOffsetWidth;
    private SideMenuFragment sideMenuFragment;
    private MelrefenToolbarFragment toolbarFragment;
    /**
     * Menu icon drawable; the sliding menu's open, close and scroll listeners drive its opened
     * flag and offset.
     */
    private MenuIconDrawable toolbarState;
    private SessionManager sessionManager;
    private ProductRequestManager requestManager;
    /**
     * Changed only by the open and close listeners and by restoreState; canToggleMenu,
     * isMenuOpened and onSaveInstanceState read it.
     */
    private boolean menuOpened = false;
    private Handler handler;
    /**
     * True for 500 ms after a back press; a second press inside that window reaches finish().
     */
    private boolean backPressedOnce = false;

    @Override
    public RequestExecutor getRequestExecutor() {
        // Requests from fragments that use the executor run through the same ProductRequestManager
        // as the rest of this activity.
        return getRequestManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both managers are created before the logged-in check below, because that branch uses
        // them.
        sessionManager = new SessionManager(this, null);
        requestManager = new ProductRequestManager(this);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // For a logged-in user, the cart is loaded and the session refreshed before any UI is
        // built.
        if (MelrefenPreferences.getInstance().isLoggedIn()) {
            requestManager.loadCart();
            sessionManager.refreshSession();
        }

        // setupToolbar looks the toolbar fragment up by id, so the layout has to be inflated
        // first.
        setContentView(R.layout.activity_main);
        setupToolbar(savedInstanceState);

        // The side menu fragment lives in the behind view, so that view is set before the fragment
        // lookup.
        setBehindContentView(R.layout.menu_frame);
        sideMenuFragment = (SideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.side_menu_fragment);
        ListenerChecker.check(sideMenuFragment);

        // Needs both sideMenuFragment (computeBehindOffset uses its view) and toolbarState (the
        // listeners update it), so it runs after both are set.
        configureSlidingMenu(savedInstanceState);

        // Priority for the selection: an intent extra, then the saved bundle, then the side menu's
        // own selection. After rotation the intent is the same one, so an intent extra still wins
        // over the saved value.
        MenuItem selected = sideMenuFragment.getSelectedItem();
        if (getIntent() != null && getIntent().hasExtra(EXTRA_SLIDING_MENU_FRAGMENT_TYPE)) {
            selected = (MenuItem) getIntent().getSerializableExtra(EXTRA_SLIDING_MENU_FRAGMENT_TYPE);

        } else if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SLIDING_MENU_FRAGMENT_TYPE)) {
            selected = (MenuItem) savedInstanceState.getSerializable(EXTRA_SLIDING_MENU_FRAGMENT_TYPE);
        }
        sideMenuFragment.selectItemAndNotify(selected, false);

        // After recreation the fragment manager has already restored the content fragment, so only
        // its title is pushed to the toolbar.
        ContentFragment fragment = getContentFragment();
        if (fragment == null) {
            showContentFragment(ContentFragmentFactory.create(selected));
        } else {
            toolbarFragment.setTitle(fragment.getTitle(this));
        }

        if (selected == MenuItem.PRODUCT_SEARCH) {
            CartManager.getInstance().track(CartItemFactory.productSearch());
        }

        handler = new Handler();

        // The dialog appears only on a fresh creation (no saved state), when the app is not yet
        // rated, the preferences say to ask, and the launch came from the splash screen.
        if (shouldShowRateDialog(savedInstanceState) && getIntent().getBooleanExtra(EXTRA_START_FROM_SPLASH, false)) {
            RateAppDialog rateDialog = RateAppDialog.newInstance(this);
            rateDialog.show(getSupportFragmentManager(), "tag_rate_app");
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);

        // This reads getIntent(), which setIntent has just replaced with newIntent, so the extra
        // comes from the latest intent.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_SLIDING_MENU_FRAGMENT_TYPE)) {
            MenuItem selectedItem = (MenuItem) getIntent().getSerializableExtra(EXTRA_SLIDING_MENU_FRAGMENT_TYPE);
            // Selecting only when the item differs leaves the current content untouched when the
            // same item is requested again.
            if (selectedItem != sideMenuFragment.getSelectedItem()) {
                sideMenuFragment.selectItem(selectedItem);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause calls in onPause.
        sessionManager.resume();
        requestManager.resume();
        MyProfileService.start(this);
        Logger.debug(TAG, "on resume");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // An exception from refreshAdapter is printed and swallowed, so resuming carries on.
        try {
            sideMenuFragment.refreshAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionManager.pause();
        requestManager.pause();
        Logger.debug(TAG, "on pause");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_SLIDING_MENU_OPENED, menuOpened);
        // The offset is saved so configureSlidingMenu can restore it without waiting for a new
        // pre-draw measurement.
        outState.putInt(EXTRA_SLIDING_MENU_BEHIND_OFFSET_WIDTH, behindOffsetWidth);

        if (sideMenuFragment != null) {
            outState.putSerializable(EXTRA_SLIDING_MENU_FRAGMENT_TYPE, sideMenuFragment.getSelectedItem());
        }
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        // Camera and focus keys are reported as handled, so they never reach the default handling.
        // All other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                handled = true;
                break;

            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // While a blocking in-app message is shown, back does nothing.
        if (hasBlockingInApp()) {
            return;
        }

        if (backPressedOnce) {
            finish();
        }

        ContentFragment contentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag("tag_content_fragment");
        // Toggling needs an added content fragment that is not product search and a closed menu. A
        // fragment that is a BackPressHandler gets the first chance, and the menu toggles only if
        // it declines. On product search nothing toggles, so only a second press within 500 ms
        // leaves the screen.
        if (canToggleMenu(contentFragment)) {
            if (contentFragment instanceof BackPressHandler) {
                boolean handled = ((BackPressHandler) contentFragment).handleBackPressed();
                if (!handled) {
                    getSlidingMenu().toggle(true);
                }
            } else {
                getSlidingMenu().toggle(true);
            }
        }

        backPressedOnce = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 500);

    }

    @Override
    protected void onInAppDisplayed(int layout) {
        // Sliding is off while an in-app layout is shown and is turned back on in onInAppClosed.
        if (isInAppLayout(layout)) {
            // Disable sliding while an in-app layout is displayed.
            getSlidingMenu().setSlidingEnabled(false);
        }
    }

    @Override
    protected void onInAppClosed(int layout) {
        if (isInAppLayout(layout)) {
            getSlidingMenu().setSlidingEnabled(true);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        final Fragment contentFragment = getContentFragment();
        final boolean contentIsNull = contentFragment == null;

        // The content is replaced only when the selected item differs from the shown one. Choosing
        // the current item just closes the menu.
        if (contentIsNull || menuItem != getContentFragment().getMenuItem()) {
            showContentFragment(ContentFragmentFactory.create(menuItem));
        }

        if (getSlidingMenu().isMenuShowing()) {
            getSlidingMenu().toggle(true);
        }
    }

    @Override
    public void onTutorialSelected() {
        getSlidingMenu().toggle(true);
        // The tutorial starts 500 ms after the menu toggle is requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TutorialActivity.start(MainActivity.this);
            }
        }, 500);

    }

    @Override
    public void onRatingSelected() {
        getSlidingMenu().toggle(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Mark the app as rated.
                MelrefenPreferences.getInstance().setAppRated();
                DimensionConverter.openStore(MainActivity.this);
            }
        }, 500);
    }

    @Override
    public void onSupportSelected() {
        DimensionConverter.openStore(MainActivity.this);
    }

    @Override
    public void onNavigationClicked() {
        getSlidingMenu().toggle(true);
    }

    @Override
    public void onCartClicked() {
        // When the cart fragment is already shown, the side menu data is loaded first. The result
        // decides between TokenDialog (no token) and ResetDialog. Any other content opens
        // CartActivity.
        if (getContentFragment() instanceof CartFragment) {
            final InformationLoader informationLoader = new InformationLoader(MainActivity.this, new InformationLoader.Callback() {
                @Override
                public void onLoaded(SideMenuData sideMenuData) {
                    if (!sideMenuData.hasToken()) {
                        TokenDialog token = new TokenDialog();
                        token.show(getSupportFragmentManager(), null);
                    } else {
                        ResetDialog reset = ResetDialog.newInstance(MainActivity.this);
                        reset.show(getSupportFragmentManager(), null);
                    }
                }
            });
            informationLoader.execute();
        } else {
            CartActivity.start(this);
        }
    }

    @Override
    public RequestHandler getRequestHandler(ContentMode requestType) {
        // LOGOUT goes to the session manager and the three product modes to the product request
        // manager. Any other mode throws.
        switch (requestType) {
            case LOGOUT:
                return sessionManager;
            case ADD_PRODUCT:
            case GET_PRODUCT:
            case REMOVE_PRODUCT:
                return requestManager;
            default:
                throw new IllegalArgumentException("Unsupported requestType:" + requestType);
        }
    }

    @Override
    public void onRequestResult(Object result, ContentMode resultId) {
        switch (resultId) {
            case LOGOUT:
                sideMenuFragment.selectItem(MenuItem.PRODUCT_SEARCH);
                break;

            case GET_PRODUCT: {
                Product product = (Product) result;
                // compareTo ignores scale, so a price of 0.00 counts as zero, whereas
                // BigDecimal.equals would treat 0.00 and 0 as different. A nonzero price shows the
                // offer dialog under the tag that ADD_PRODUCT and onRequestStarted look up later.
                if (product.getPrice().compareTo(BigDecimal.ZERO) != 0) {
                    ProductOfferDialog.newInstance(product).show(getSupportFragmentManager(), "tag_product_offer_dialog");
                    break;
                }
                // A zero price gets an error dialog instead. Search comes back on 250 ms after
                // that dialog is dismissed, and the error is tracked.
                ErrorDialog errorDialog = DialogFactory.createErrorDialog(this, getResources().getString(R.string.error),
                        getString(R.string.error_product_zero_price));
                errorDialog.setListener(new ErrorDialog.Listener() {
                    @Override
                    public void onErrorDialogDismissed() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateSearchContent(true);
                            }
                        }, 250);
                    }
                });
                errorDialog.show(getSupportFragmentManager(), "tag");
                CartManager.getInstance().track(CartItemFactory.zeroPriceError());
                break;
            }

            case ADD_PRODUCT: {
                // The offer dialog shown for GET_PRODUCT may already be gone from the fragment
                // manager under this tag.
                ProductOfferDialog addDialog = (ProductOfferDialog) getSupportFragmentManager().findFragmentByTag("tag_product_offer_dialog");
                // Without the dialog there is nothing to animate, so search is turned back on at
                // once.
                if (addDialog == null) {
                    updateSearchContent(true);
                    sideMenuFragment.refreshAdapter();
                    break;
                }
                // The dialog animates toward the toolbar's cart view inside the root FrameLayout,
                // and search comes back on only when the animation ends.
                addDialog.animateToCart((FrameLayout) findViewById(R.id.root), toolbarFragment.getCartView(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateSearchContent(true);

                        super.onAnimationEnd(animation);
                    }
                });

                addDialog.dismiss();
                sideMenuFragment.refreshAdapter();
                break;
            }

            // A login result only refreshes the side menu; any other mode is ignored.
            case LOGIN:
                sideMenuFragment.refreshAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBankDataReceived(BankData bankData) {
    }

    @Override
    public void onRequestStarted(ContentMode id) {
        // Starting an add closes the offer dialog found under its tag.
        if (id.equals(ContentMode.ADD_PRODUCT)) {
            ((ProductOfferDialog) getSupportFragmentManager().findFragmentByTag("tag_product_offer_dialog")).dismiss();
        }
        sideMenuFragment.refreshAdapter();
    }

    @Override
    public void onRequestCancelled(ContentMode id) {
        updateSearchContent(true);
    }


    @Override
    public void onBarcodeScanned(final String barcode) {
        // The current GET_PRODUCT state is queried asynchronously. A new lookup starts only when
        // no state exists or it is INITIAL or ERROR, so scans during any other state are dropped.
        requestManager.getRequestState(ContentMode.GET_PRODUCT, new ResultCallback<RequestState>() {
            @Override
            public void onResult(RequestState currentState) {
                if (currentState == null || currentState == RequestState.INITIAL || currentState == RequestState.ERROR) {
                    final AddProductFragment addProductFragment = AddProductFragment.newInstance(ContentMode.GET_PRODUCT);
                    // The progress fragment goes under the tag that onProgressCheck looks up, and
                    // search is turned off until the request ends.
                    getSupportFragmentManager().beginTransaction().b(R.id.progress_fragment_container, addProductFragment, "tag_request_progress_fragment").d();

                    requestManager.requestProduct(barcode);
                    updateSearchContent(false);
                }
            }
        });
    }

    @Override
    public void onCameraPermissionDenied() {
        PermissionDialogActivity.start(this,
                getString(R.string.camera_permission_error_title),
                getString(R.string.camera_permission_error_body),
                CAMERA_PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1333:
                // Only a successful result whose data says an item was added to the cart refreshes
                // the cart summary, and only if that fragment is the current main content.
                if (resultCode == RESULT_OK && data.getBooleanExtra("extra_cart_added", false)) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
                    if (fragment != null && fragment instanceof CartSummaryFragment) {
                        ((CartSummaryFragment) fragment).refreshCart();
                    }
                }
                break;
        }
    }

    @Override
    public void onManualProductEntered(String isbn) {
        // Unlike a barcode scan, a manual entry starts a lookup without checking the current
        // request state.
        showRequestProgress(ContentMode.GET_PRODUCT);
        requestManager.requestProduct(isbn);
    }

    @Override
    public void showToolbarTitle(String title) {
        if (toolbarFragment != null) {
            toolbarFragment.setTitle(title);
        }
    }

    @Override
    public void onLogout() {
        // The logout result arrives in onRequestResult as LOGOUT, which switches back to product
        // search.
        CartManager.getInstance().track(CartItemFactory.logout());
        sessionManager.logout();
        showRequestProgress(ContentMode.LOGOUT);
    }

    @Override
    public void setToolbarTitle(String title) {
        // Unlike showToolbarTitle, this assumes the toolbar fragment has already been found in
        // setupToolbar.
        toolbarFragment.setTitle(title);
    }

    @Override
    public void onLegalItemSelected(LegalLinks.Item id) {
        // Each legal link selects the side menu item of the same name; any other value is ignored.
        switch (id) {
            case HELP:
                sideMenuFragment.selectItem(MenuItem.HELP);
                break;

            case IMPRINT:
                sideMenuFragment.selectItem(MenuItem.IMPRINT);
                break;

            case PRIVACY_POLICY:
                sideMenuFragment.selectItem(MenuItem.PRIVACY_POLICY);
                break;

            case TERMS_AND_CONDITIONS:
                sideMenuFragment.selectItem(MenuItem.TERMS_AND_CONDITIONS);
                break;
        }
    }

    @Override
    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onProductAdded(Product product) {
        // The add request is issued before its progress fragment is placed; onRequestStarted then
        // closes the offer dialog.
        requestManager.addProduct(product);
        showRequestProgress(ContentMode.ADD_PRODUCT);
    }

    @Override
    public void onDialogDismissed() {
        updateSearchContent(false);
    }

    @Override
    public void onProgressCheck() {
        final AddProductFragment fragment = (AddProductFragment) getSupportFragmentManager()
                .findFragmentByTag("tag_request_progress_fragment");

        // Search comes back on after 250 ms only when there is no progress fragment, or it is
        // neither loading nor showing a result.
        if (fragment == null || (!fragment.isLoading() && !fragment.isShowingResult())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSearchContent(true);
                }
            }, 250);
        }
    }

    @Override
    public void onProductRemoved(Product product) {
        showRequestProgress(ContentMode.REMOVE_PRODUCT);
        requestManager.removeProduct(product);
    }

    @Override
    public void onBackToSearch() {
        showProductSearch();
    }

    public void showProductSearch() {
        sideMenuFragment.selectItem(MenuItem.PRODUCT_SEARCH);
    }

    @Override
    public void goToPersonalData() {
        CartManager.getInstance().track(CartItemFactory.personalData());
        PersonalDataActivity.start(MainActivity.this);
    }

    public ProductRequestManager getRequestManager() {
        return requestManager;
    }

    @Override
    public void onSearchDismissed() {
        sideMenuFragment.selectItem(MenuItem.PRODUCT_SEARCH);
    }

    @Override
    public void onSearchContinued() {
        sideMenuFragment.selectItem(MenuItem.PRODUCT_SEARCH);
    }

    private void updateSearchContent(boolean isEnabled) {
        // Acts only when the current content is product search. The cast relies on the fragment
        // for that item being a ProductSearchFragment.
        if (getContentFragment() != null && getContentFragment().getMenuItem().equals(MenuItem.PRODUCT_SEARCH)) {
            ((ProductSearchFragment) getContentFragment()).setSearchEnabled(isEnabled);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        menuOpened = savedInstanceState.getBoolean(EXTRA_SLIDING_MENU_OPENED);
        // Locks in-app display for a menu restored as open, the same as the open listener does.
        if (menuOpened) {
            getAd4Screen().setInAppDisplayLocked(true);
        }
    }

    private void showContentFragment(ContentFragment fragment) {
        // The content fragment is always placed in main_content under "tag_content_fragment", the
        // tag that getContentFragment and onBackPressed search for.
        getSupportFragmentManager().beginTransaction().b(R.id.main_content, fragment, "tag_content_fragment").d();
        getSupportFragmentManager().b();

        // The four legal pages get an empty toolbar title; every other item shows the fragment's
        // own title.
        switch (fragment.getMenuItem()) {
            case HELP:
            case IMPRINT:
            case TERMS_AND_CONDITIONS:
            case PRIVACY_POLICY:
                toolbarFragment.setTitle("");
                break;

            default:
                toolbarFragment.setTitle(fragment.getTitle(this));
                break;
        }

        // Each fragment decides whether the toolbar shows the cart button.
        if (fragment.hasCartButton()) {
            toolbarFragment.showCartButton();
        } else {
            toolbarFragment.hideCartButton();
        }
    }

    private void configureSlidingMenu(Bundle savedInstanceState) {
        final SlidingMenu slidingMenu = getSlidingMenu();
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // Opening locks in-app display, sets the icon and menuOpened, tells the content fragment,
        // and tracks the event. Closing undoes all of these except the tracking.
        slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                getAd4Screen().setInAppDisplayLocked(true);
                toolbarState.setOpened(true);
                menuOpened = true;
                ContentFragment contentFragment = getContentFragment();
                if (contentFragment != null) {
                    contentFragment.onMenuOpened();
                }

                CartManager.getInstance().track(CartItemFactory.menuOpened());
            }
        });

        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                // Allow IAM content to be displayed.
                getAd4Screen().setInAppDisplayLocked(false);
                toolbarState.setOpened(false);
                menuOpened = false;
                ContentFragment contentFragment = getContentFragment();
                if (contentFragment != null) {
                    contentFragment.onMenuClosed();
                }
            }
        });

        slidingMenu.setOnPageChangeListener(new CustomViewAbove.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, float offset) {
                // Forwards the scroll offset so the icon animates with a drag, not just on open or
                // close.
                toolbarState.setOffset(offset);
            }

            @Override
            public void onPageSelected(int position) {
                // We don't do anything on page selected.
            }
        });

        // Fresh start: measure the menu and compute the offset. Recreation: reuse the saved value.
        if (savedInstanceState == null) {
            computeBehindOffset();
        } else {
            behindOffsetWidth = savedInstanceState.getInt(EXTRA_SLIDING_MENU_BEHIND_OFFSET_WIDTH);
            slidingMenu.setBehindOffset(behindOffsetWidth);
        }
    }

    private void computeBehindOffset() {
        final View view = sideMenuFragment.getView();
        // The side menu's width is known only after layout, so the work waits for the first
        // pre-draw. The listener removes itself so it runs once, and returning false cancels that
        // one drawing pass.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                SlidingMenu slidingMenu = getSlidingMenu();
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int displayWidth = size.x;

                // Set desired behind offset width based on measured side menu width
                // and max offset width.
                behindOffsetWidth = Math.max((int) DimensionConverter.dpToPx(50f, MainActivity.this),
                        Math.min(displayWidth - sideMenuFragment.getMenuWidth(),
                                getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset)));

                slidingMenu.setBehindOffset(behindOffsetWidth);

                return false;
            }
        });
    }

    private void setupToolbar(Bundle savedInstanceState) {
        toolbarState = new MenuIconDrawable(this.getResources(), true);
        toolbarState.setColor(Color.WHITE);
        toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.toolbar);
        toolbarFragment.setLeftIcon(toolbarState);

        // A restored icon matches the saved menu state: opened with offset 1 when the menu was
        // open, otherwise closed with offset 0.
        if (savedInstanceState != null) {
            toolbarState.setOpened(savedInstanceState.getBoolean(EXTRA_SLIDING_MENU_OPENED));
            toolbarState.setOffset(savedInstanceState.getBoolean(EXTRA_SLIDING_MENU_OPENED) ? 1f : 0f);
        }
    }

    private void showRequestProgress(ContentMode id) {
        // Uses the same progress tag as onBarcodeScanned, so onProgressCheck and later placements
        // find this fragment.
        AddProductFragment progressFragment = AddProductFragment.newInstance(id);
        getSupportFragmentManager().beginTransaction().b(R.id.progress_fragment_container, progressFragment, "tag_request_progress_fragment").d();
    }

    /**
     * @return The current content fragment or null.
     */
    private ContentFragment getContentFragment() {
        return (ContentFragment) getSupportFragmentManager().findFragmentByTag("tag_content_fragment");
    }

    /**
     * @param contentFragment The current content fragment.
     * @return True if the menu can be toggled in the current state, false otherwise.
     */
    private boolean canToggleMenu(ContentFragment contentFragment) {
        // A missing or detached fragment, product search content, or an open menu each block
        // toggling.
        return contentFragment != null && contentFragment.isAdded()
                && contentFragment.getMenuItem() != MenuItem.PRODUCT_SEARCH
                && !isMenuOpened();
    }

    /**
     * @param savedInstanceState The bundle
     * @return True if the rate app dialog needs to be shown, false otherwise.
     */
    private boolean shouldShowRateDialog(Bundle savedInstanceState) {
        return !MelrefenPreferences.getInstance().isAppRated()
                && MelrefenPreferences.getInstance().shouldRateApp()
                && savedInstanceState == null;
    }

    public void onEvent(SessionEvent event) {
        // ignore this one
    }

    /**
     * Any login result refreshes the menu. On success the marketplace from personal data is
     * compared with the stored app marketplace. If they differ, a marketplace dialog gets the
     * personal-data value from index 6 on, and the app marketplace is set from it via
     * Marketplace.fromCode, falling back to DEFAULT.
     */
    public void onEvent(LoginEvent event) {
        sideMenuFragment.refreshAdapter();

        if (event.success) {
            String newMarketplace = MelrefenPreferences.getInstance().getAppMarketplace();
            String marketplace = MelrefenPreferences.getInstance().getPersonalData().getMarketplace();
            String marketplaceCode = MelrefenPreferences.getInstance().getPersonalData().getMarketplace().substring(6);

            InAppTracker.refresh(this);
            if (!marketplace.equals(newMarketplace)) {
                DimensionConverter.createMarketplaceDialog(this, marketplaceCode).show(getSupportFragmentManager(), null);
                MelrefenPreferences.getInstance().setAppMarketplace(Marketplace.fromCode(marketplace, Marketplace.DEFAULT));
            }

            TrackingConfig.getInstance().reload();
        }
    }

    public void onEvent(ContentChangedEvent event) {
        // Rebuilds the content for the current selection, so an already shown item is replaced
        // too. The tracker is released afterward.
        showContentFragment(ContentFragmentFactory.create(sideMenuFragment.getSelectedItem()));
        sideMenuFragment.refreshAdapter();
        releaseTracker();
    }

    @Override
    protected InAppTracker.Callback getTrackerConfig() {
        // Once the tracking config loads, the content fragment for the current selection is
        // rebuilt and the menu refreshed.
        return new InAppTracker.Callback() {
            @Override
            public void onConfigLoaded() {
                showContentFragment(ContentFragmentFactory.create(sideMenuFragment.getSelectedItem()));
                sideMenuFragment.refreshAdapter();
            }
        };
    }

    @Override
    public void onErrorDialogDismissed() {
        updateSearchContent(true);
    }
}
