/*
 * Drives a multi-step checkout UI by turning the checkout manager's current state into one content
 * fragment or one dialog. Lifecycle callbacks bind the manager and start the cart controller, and
 * the manager's connection callback and update events both call updateViewState, the single place
 * that picks what to show. Fragments and dialogs report user actions back through the listener
 * interfaces, and those calls forward to the manager, which changes state and causes another
 * update. Screen changes go through showFragment, which picks an animation from a fixed table
 * keyed by the outgoing and incoming screen types. The state last rendered and the dialog type on
 * screen are kept across recreation so repeated updates do not show the same thing twice.
 */
package at.android.melrefen.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Toast;

import at.android.melrefen.BaseActivity;
import at.android.melrefen.MainActivity;
import at.android.melrefen.R;
import at.android.melrefen.authentication.AuthenticationService;
import at.android.melrefen.authentication.view.activity.LoginActivity;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.ExpandableListSelection;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.PersonalData;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.AddProductFragment;
import unnamed.AnimationEndListener;
import unnamed.BankDataFragment;
import unnamed.BonusVoucherFragment;
import unnamed.CartChangedEvent;
import unnamed.CartController;
import unnamed.CartInfoContract;
import unnamed.CartInfoDialog;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartSnapshot;
import unnamed.CartState;
import unnamed.CheckoutDialogFragment;
import unnamed.CheckoutFragment;
import unnamed.CheckoutManager;
import unnamed.CheckoutState;
import unnamed.CheckoutSuccessFragment;
import unnamed.CheckoutSummaryFragment;
import unnamed.CheckoutTracker;
import unnamed.CheckoutUpdateEvent;
import unnamed.ContentMode;
import unnamed.DialogType;
import unnamed.DimensionConverter;
import unnamed.ErrorDialogFragment;
import unnamed.ErrorFragment;
import unnamed.FragmentTransaction;
import unnamed.LoadingFragment;
import unnamed.Logger;
import unnamed.MarketplaceUtils;
import unnamed.Pair;
import unnamed.PersonalDataFragment;
import unnamed.PriceFormatter;
import unnamed.ProgressDialogFragment;
import unnamed.Product;
import unnamed.RateAppDialog;
import unnamed.ScreenType;
import unnamed.ShippingErrorFragment;
import unnamed.ShippingInfoFragment;
import unnamed.SideMenuData;
import unnamed.VoucherFragment;

/**
 * Acts as host and listener for every checkout fragment and dialog, passing user actions to
 * CheckoutManager or CartController and letting state changes come back through updateViewState.
 */
public class CheckoutActivity extends BaseActivity implements
        MelrefenToolbarFragment.ToolbarHost,
        BonusVoucherFragment.Listener,
        BankDataFragment.Listener,
        CheckoutSuccessFragment.Listener,
        ErrorFragment.Listener,
        CheckoutSummaryFragment.Listener,
        ShippingInfoFragment.Listener,
        ShippingErrorFragment.Listener,
        VoucherFragment.Listener,
        RateAppDialog.Listener,
        CartInfoContract.Listener,
        PersonalDataFragment.Listener,
        AddProductFragment.AddProductFragmentListener{

    private static final String TAG = CheckoutActivity.class.getSimpleName();

    /**
     * Type of the dialog shown under the "dialog" tag, or null once that dialog is dismissed;
     * showDialog reads it to skip showing the same dialog type again.
     */
    private DialogType currentDialog;
    /**
     * State rendered by the last updateViewState call, used to tell a fresh arrival in a state
     * from a repeated update in the same state.
     */
    private CheckoutState lastHandledState;

    /**
     * Owns the checkout flow state; created in onCreate, bound in onResume and unbound in onPause.
     */
    private CheckoutManager checkoutManager;
    private CartController cartController;

    /**
     * Maps an (outgoing screen, incoming screen) pair to an animation; forward steps slide right,
     * backward steps slide left, and pairs absent from the map get no animation.
     */
    private static final Map<Pair<ScreenType, ScreenType>, TransitionType> TRANSITIONS = new HashMap<>();

    /**
     * Expandable list selection that fragments read and write through getSelection and
     * setSelection; reset to (0, 0) in each onCreate and not written to the saved instance state.
     */
    private ExpandableListSelection selection;

    static {
        // Moving from shipping info to its progress screen is listed as NONE, so it gets no custom
        // animation, the same as an unlisted pair.
        TRANSITIONS.put(new Pair<>(ScreenType.SHIPPING_INFO, ScreenType.PROGRESS), TransitionType.NONE);
        TRANSITIONS.put(new Pair<>(ScreenType.SHIPPING_INFO, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_RIGHT);
        TRANSITIONS.put(new Pair<>(ScreenType.PROGRESS, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_RIGHT);
        
        TRANSITIONS.put(new Pair<>(ScreenType.PROGRESS, ScreenType.PERSONAL_DATA), TransitionType.SLIDE_RIGHT);
        TRANSITIONS.put(new Pair<>(ScreenType.PROGRESS, ScreenType.BANK_DATA), TransitionType.SLIDE_RIGHT);

        TRANSITIONS.put(new Pair<>(ScreenType.CHECKOUT_SUMMARY, ScreenType.SHIPPING_INFO), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.CHECKOUT_SUMMARY, ScreenType.BANK_DATA), TransitionType.SLIDE_RIGHT);
        TRANSITIONS.put(new Pair<>(ScreenType.CHECKOUT_SUMMARY, ScreenType.PERSONAL_DATA), TransitionType.SLIDE_RIGHT);

        TRANSITIONS.put(new Pair<>(ScreenType.BANK_DATA, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.BANK_DATA, ScreenType.SHIPPING_INFO), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.BANK_DATA_ERROR, ScreenType.SHIPPING_INFO), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.BANK_DATA_ERROR, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_LEFT);

        TRANSITIONS.put(new Pair<>(ScreenType.CHECKOUT_SUMMARY, ScreenType.CHECKOUT_COMPLETED), TransitionType.SLIDE_RIGHT);

        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA, ScreenType.BANK_DATA), TransitionType.SLIDE_RIGHT);
        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA, ScreenType.SHIPPING_INFO), TransitionType.SLIDE_LEFT);
        
        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA_ERROR, ScreenType.CHECKOUT_SUMMARY), TransitionType.SLIDE_LEFT);
        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA_ERROR, ScreenType.BANK_DATA), TransitionType.SLIDE_RIGHT);
        TRANSITIONS.put(new Pair<>(ScreenType.PERSONAL_DATA_ERROR, ScreenType.SHIPPING_INFO), TransitionType.SLIDE_LEFT);  
    }

    /**
     * Renders the current state as soon as the manager's connection is ready, so the first screen
     * appears only after binding in onResume completes.
     */
    private CheckoutManager.ConnectionListener connectionListener = new CheckoutManager.ConnectionListener() {
        @Override
        public void onConnected() {
            Logger.log(TAG, "Service conntected");
            updateViewState();
        }
    };

    /**
     * Sets the layout and initialises the tracker before building the manager and controller, so
     * later CheckoutTracker.getInstance calls find it ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        CheckoutTracker.init();
        
        checkoutManager = new CheckoutManager(this, connectionListener);
        cartController = new CartController(this);

        selection = new ExpandableListSelection(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause pairs each bind with one unbind; the screen is
        // drawn later, from the connection callback.
        checkoutManager.bind();
        cartController.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        checkoutManager.unbind();
        cartController.stop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the dialog type and last handled state so that, after recreation, showDialog and
        // the repeat checks in updateViewState keep working with the same values.
        outState.putSerializable("extra_current_dialog_type", currentDialog);
        outState.putSerializable("extra_last_handled_state", lastHandledState);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Leaves both fields at their current values when no bundle is given.
        if (savedInstanceState != null) {
            currentDialog = (DialogType) savedInstanceState.getSerializable("extra_current_dialog_type");
            lastHandledState = (CheckoutState) savedInstanceState.getSerializable("extra_last_handled_state");
        }
    }

    @Override
    protected boolean isPushEnabled() {
        // Turns push handling off in the base activity while this screen is open.
        return false;
    }

    private void showFragment(final CheckoutFragment fragment) {
        showFragment(fragment,false);
    }

    /**
     * Replaces the content fragment unless a fragment with the same screen type is already shown;
     * forceShow replaces it anyway, which the error states use to redraw the same screen with new
     * data.
     */
    private void showFragment(final CheckoutFragment fragment, boolean forceShow) {
        if(!isCurrentScreen(fragment.getScreenType()) || forceShow) {
            TransitionType transition = TransitionType.NONE;

            // With a fragment already showing, the animation comes from TRANSITIONS; for example
            // BANK_DATA to CHECKOUT_SUMMARY gives SLIDE_LEFT, while SHIPPING_INFO to BANK_DATA is
            // not listed and stays NONE.
            if (hasContentFragment()) {
                CheckoutFragment current = getContentFragment();
                Pair<ScreenType, ScreenType> key = new Pair<>(current.getScreenType(), fragment.getScreenType());
                if (TRANSITIONS.containsKey(key)) {
                    transition = TRANSITIONS.get(key);
                }
            } else {
                // The first fragment placed in an empty container fades in.
                transition = TransitionType.FADE_IN_FADE_OUT;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // NONE has no case here, so that transaction runs with no custom animation.
            switch (transition) {
                case SLIDE_LEFT:
                    transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
                    break;
                case SLIDE_RIGHT:
                    transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
                    break;
                case FADE_IN_FADE_OUT:
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    break;
                case FADE_IN:
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.nothing_medium_time);
                    break;
            }
            // The fixed tag is how hasContentFragment, isCurrentScreen and getContentFragment find
            // this fragment again.
            transaction.replace(R.id.content_fragment, fragment, "tag_content_fragment").commit();
            // Runs the replace at once so that a following isCurrentScreen or getContentFragment
            // call in the same update already sees the new fragment.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Returns false when no content fragment exists, so an empty container never matches any
     * screen type.
     */
    public boolean isCurrentScreen(ScreenType screen) {
        if (hasContentFragment()) {
            CheckoutFragment currentFrag = getContentFragment();
            return currentFrag.getScreenType() == screen;
        }
        return false;
    }

    public boolean hasContentFragment() {
        return getSupportFragmentManager().findFragmentByTag("tag_content_fragment") != null;
    }

    private CheckoutFragment getContentFragment() {
        return (CheckoutFragment) getSupportFragmentManager().findFragmentByTag("tag_content_fragment");
    }

    /**
     * Any checkout update redraws the screen from the manager's current state.
     */
    public void onEvent(CheckoutUpdateEvent event) {
        updateViewState();
    }
    /**
     * A cart change only asks the controller to refresh; the screen is not redrawn here.
     */
    public void onEvent(CartChangedEvent event) {
        cartController.refresh();
    }

    @Override
    public void onBackPressed() {
        // While the base activity reports a blocking in-app message, back is ignored.
        if (!hasBlockingInApp()) {
            // On the success screen back leaves checkout for the main screen instead of stepping
            // back in the flow.
            if (checkoutManager.getState().equals(CheckoutState.CHECKOUT_SUCCESS)) {
                onCheckoutSucceeded();
            } else {
                checkoutManager.goBack();
            }
        }
    }

    @Override
    protected void showBonusVoucherDialog(final String bonusVoucherCode) {
        // If the manager is not yet connected, the request waits for the connection.
        if (checkoutManager.isReady()) {
            showBonusVoucherDialogNow(bonusVoucherCode);
        } else {
            // A one-shot listener: it removes itself first so a later reconnect does not show the
            // voucher dialog again.
            checkoutManager.addConnectionListener(new CheckoutManager.ConnectionListener() {
                @Override
                public void onConnected() {
                    checkoutManager.removeConnectionListener(this);
                    showBonusVoucherDialogNow(bonusVoucherCode);
                }
            });
        }
    }

    private void showBonusVoucherDialogNow(final String bonusVoucherCode) {
        // On the summary, the manager handles the bonus voucher and the preference marks the user
        // as notified; in any other state the base activity's dialog is used.
        if (checkoutManager.getState() == CheckoutState.CHECKOUT_SUMMARY) {
            checkoutManager.onBonusVoucherShown();
            MelrefenPreferences.getInstance().setUserNotifiedAboutBonusVoucherCode(true);
        } else {
            super.showBonusVoucherDialog(bonusVoucherCode);
        }
    }

    private void updateViewState() {
        // Resets to pan mode on every update; only the form states below switch to resize, so the
        // keyboard resizes the layout only on those screens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // update the view from state
        CheckoutState state = checkoutManager.getState();
        Logger.log(TAG, "Update view state:" + state);
        // Stays true except when an error form state repeats, where it stops forcing a redraw of
        // an error screen that is already shown.
        boolean showUpdate = true;

        switch (state) {
            case INITIAL:
                // Removes the content fragment at once so the next shown fragment fades in as the
                // first one, then resets the manager.
                if (hasContentFragment()) {
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("tag_content_fragment")).commit();
                    getSupportFragmentManager().executePendingTransactions();
                }
                checkoutManager.reset();
                break;
            case AUTH_ERROR:
                // Clears the session before opening login, which redirects back to the main screen
                // afterwards.
                AuthenticationService.clearSession(this);
                LoginActivity.startWithRedirect(this, MainActivity.class, MainActivity.class);
                break;
            case SHIPPING_INFO:
                dismissDialog();
                showFragment(ShippingInfoFragment.create(checkoutManager.getCart(), Arrays.asList(checkoutManager.getProducts())));
                break;
            case SHIPPING_INFO_PROGRESS:
                dismissDialog();
                showFragment(new LoadingFragment());
                // The loading fragment is shown before the request starts, so the user sees
                // progress while it runs.
                checkoutManager.startShippingRequest();
                break;
            case SHIPPING_INFO_ERROR:
                dismissDialog();
                showFragment(new ShippingErrorFragment());
                break;
            case CHECKOUT_SUMMARY:
                dismissDialog();
                showCheckoutSummary();
                // If a bonus voucher code is stored, the manager is told right away so it can
                // continue to the voucher step.
                if (MelrefenPreferences.getInstance().hasBonusVoucherCode()) {
                    checkoutManager.onBonusVoucherShown();
                }
                break;
            case CHECKOUT_SUMMARY_ERROR:
                // The error dialog appears only on arrival in this state; repeated updates while
                // still in it do not show it again.
                if (state != lastHandledState) {
                    showDialog(ErrorDialogFragment.create(this, null, checkoutManager.getCheckoutError().getErrorMessage()), DialogType.CHECKOUT_ERROR);
                }
                break;
            case CHECKOUT_PROGRESS:
                showDialog(ProgressDialogFragment.create(getString(R.string.progress_finalise_transaction)), DialogType.CHECKOUT_PROGRESS);
                break;
            case FINISHED:
                dismissDialog();
                // finish only schedules the close, so finishCheckout on the next line still runs.
                finish();
                checkoutManager.finishCheckout();
                break;
            case GET_USER_DATA_PROGRESS:
            case GET_BANKDATA_PROGRESS:
            case GET_ADDRESS_DATA_PROGRESS:
            case CART_PREVIEW_PROGRESS:
                dismissDialog();
                showFragment(new LoadingFragment());
                break;
            case GET_USER_DATA_ERROR:
            case GET_BANKDATA_ERROR:
            case GET_ADDRESS_DATA_ERROR:
            case CART_PREVIEW_ERROR:
                dismissDialog();
                showFragment(new ErrorFragment());
                break;
            case BANK_DATA_FORM:
                dismissDialog();
                // Bank data form uses resize mode so the keyboard does not cover the input fields.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                showFragment(BankDataFragment.create(ScreenType.BANK_DATA, checkoutManager.getBankData()));
                break;
            case BANK_DATA_PROGRESS:
                showDialog(ProgressDialogFragment.create(getString(R.string.progress_update_bank_data)), DialogType.BANK_DATA_PROGRESS);
                break;
            case BANK_DATA_ERROR:
                dismissDialog();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Example: a second failed submit goes BANK_DATA_PROGRESS to BANK_DATA_ERROR, so
                // the states differ and the error screen is forced to redraw with the new errors;
                // another update while still in BANK_DATA_ERROR does not force it.
                if (state == lastHandledState) {
                    showUpdate = false;
                }
                // With showUpdate false the fragment is replaced only if the current screen is not
                // already BANK_DATA_ERROR.
                showFragment(BankDataFragment.create(ScreenType.BANK_DATA_ERROR, checkoutManager.getBankData(), checkoutManager.getBankDataErrors()), showUpdate);
                break;
            case ADDRESS_CHANGE_FORM:
            case ADDRESS_DATA_FORM:
                dismissDialog();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                showFragment(PersonalDataFragment.create(ScreenType.PERSONAL_DATA, checkoutManager.getPersonalData(), checkoutManager.getNewsletter()));
                break;
            case ADDRESS_UPDATE_PROGRESS:
                showDialog(ProgressDialogFragment.create(getString(R.string.progress_update_address_data)), DialogType.ADDRESS_DATA_PROGRESS);
                break;
            case ADDRESS_DATA_FORM_ERROR:
                dismissDialog();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Same repeat rule as the bank data error state, applied to the address form
                // errors.
                if (state == lastHandledState) {
                    showUpdate = false;
                }
                showFragment(PersonalDataFragment.create(ScreenType.PERSONAL_DATA_ERROR, checkoutManager.getPersonalData(),
                        checkoutManager.getNewsletter(), checkoutManager.getAddressErrors()), showUpdate);
                break;
            case BONUS_VOUCHER:
                // Lets the base activity get ready before a dialog is shown on top of the summary.
                prepareForDialog();
                final boolean isSummaryShown = isCurrentScreen(ScreenType.CHECKOUT_SUMMARY);
                // When the summary is missing, or shown and able to leave, the voucher dialog
                // waits for the summary's exit animation; otherwise it is shown at once.
                if (!isSummaryShown || (isSummaryShown && getContentFragment().canLeave())) {
                    // show the voucher dialog once the summary's animation has finished
                    final CheckoutFragment fragment;
                    if (isSummaryShown) {
                        fragment = getContentFragment();
                    } else {
                        fragment = CheckoutSummaryFragment.create(checkoutManager.getCart());
                    }
                    // The listener clears itself before showing the dialog, so a later exit
                    // animation does not open it a second time.
                    fragment.setOnExitListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(final Animation animation) {
                            fragment.setOnExitListener(null);
                            final BonusVoucherFragment voucherFragment = BonusVoucherFragment.create(CheckoutActivity.this,
                                    MelrefenPreferences.getInstance().getBonusVoucherCode(),
                                    MelrefenPreferences.getInstance().hasVoucherCode());
                            showDialog(voucherFragment, DialogType.BONUS_VOUCHER);
                        }
                    });
                    // A summary already on screen is not replaced; only the new one created above
                    // needs to be shown.
                    if (!isSummaryShown) {
                        showFragment(fragment);
                    }
                } else {
                    // The summary is shown but cannot leave, so there is no exit animation to wait
                    // for and the dialog opens now.
                    final BonusVoucherFragment fragment = BonusVoucherFragment.create(CheckoutActivity.this,
                            MelrefenPreferences.getInstance().getBonusVoucherCode(),
                            MelrefenPreferences.getInstance().hasVoucherCode());
                    showDialog(fragment, DialogType.BONUS_VOUCHER);
                }
                break;
            case VOUCHER:
                showDialog(VoucherFragment.create(), DialogType.VOUCHER);
                break;
            case UPDATE_VOUCHER_PROGRESS:
                // Updates the root view's dimensions before the voucher progress dialog is shown;
                // the voucher error case does the same.
                DimensionConverter.updateRootView(this, findViewById(R.id.root));
                showDialog(ProgressDialogFragment.create(getString(R.string.progress_submit_voucher)), DialogType.VOUCHER_PROGRESS);
                break;
            case VOUCHER_ERROR:
                DimensionConverter.updateRootView(this, findViewById(R.id.root));
                // Reopens the voucher dialog with the manager's voucher state; because the type is
                // VOUCHER, an already open voucher dialog is kept rather than replaced.
                showDialog(VoucherFragment.create(checkoutManager.getVoucherStatus().getVoucherState()), DialogType.VOUCHER);
                break;
            case CHECKOUT_SUCCESS:
                dismissDialog();
                showFragment(CheckoutSuccessFragment.create(MelrefenPreferences.getInstance().getPersonalData().getEmail()));
                // The tag check keeps repeated updates in the success state from opening a second
                // rating dialog.
                if (shouldShowRateDialog() && getSupportFragmentManager().findFragmentByTag("TAG_RATE_APP") == null) {
                    RateAppDialog.create(this).show(getSupportFragmentManager(), "TAG_RATE_APP");
                }
                break;
            case CART_CHANGED_BY_ADDRESS_INFO: {
                dismissDialog();
                // Applies the stored marketplace, clears the manager's cart and opens the cart
                // info dialog with a shortened form of that marketplace value; the dialog reports
                // back through the CartInfoContract callbacks below.
                String prevMarketplace = MelrefenPreferences.getInstance().getPersonalData().getMarketplace();
                MarketplaceUtils.applyMarketplace(this, prevMarketplace);
                String newMarketplace = prevMarketplace.substring(6);
                checkoutManager.setCart(null);
                final CartInfoDialog dialog = DimensionConverter.createCartInfoDialog(this,newMarketplace );
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "cartInfoDialog");
                break;
            }
            case CART_CHANGED_BY_USER_INFO: {
                dismissDialog();
                // Same handling as the address case, with the shortened value taken before the
                // marketplace is applied.
                String prevMarketplace = MelrefenPreferences.getInstance().getPersonalData().getMarketplace();
                String newMarketplace = prevMarketplace.substring(6);
                MarketplaceUtils.applyMarketplace(this, prevMarketplace);
                checkoutManager.setCart(null);
                final CartInfoDialog dialog = DimensionConverter.createCartInfoDialog(this, newMarketplace);
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "cartInfoDialog");
                break;
            }
            default:
                break;
        }
        // Recorded after every state, including those with no case, so the repeat checks above
        // compare against the state just rendered.
        lastHandledState = state;
    }

    /**
     * True while the sales counter is 3 or less and the app is not yet rated; for example, a
     * counter of 3 gives true and a counter of 4 gives false.
     */
    private boolean shouldShowRateDialog() {
        int maxSalesCount = 3;
        return MelrefenPreferences.getInstance().getSalesCounter() <= maxSalesCount && !MelrefenPreferences.getInstance().isAppRated();
    }

    private void showCheckoutSummary() {
        showFragment(CheckoutSummaryFragment.create(checkoutManager.getCart()));
    }

    /**
     * Both the tagged fragment and the stored type must match, so after a dismiss clears
     * currentDialog the same type can be shown again.
     */
    private boolean isDialogShowing(DialogType dialogType) {
        return getSupportFragmentManager().findFragmentByTag("dialog") != null && currentDialog == dialogType;
    }

    /**
     * currentDialog is cleared only when a dialog fragment was found and dismissed.
     */
    private void dismissDialog() {
        CheckoutDialogFragment dialog = (CheckoutDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        if (dialog != null) {
            dialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Showing the type already on screen does nothing, so repeated progress updates do not stack
     * dialogs; a different type first dismisses the current one.
     */
    private void showDialog(CheckoutDialogFragment dialog, DialogType dialogType) {
        if (!isDialogShowing(dialogType)) {
            dismissDialog();
            currentDialog = dialogType;
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Toolbar navigation behaves like back, but without the blocking in-app check.
     */
    @Override
    public void onNavigationClicked() {
        if (checkoutManager.getState().equals(CheckoutState.CHECKOUT_SUCCESS)) {
            onCheckoutSucceeded();
        } else {
            checkoutManager.goBack();
        }
    }

    @Override
    public void onCartClicked() {
        // Nothing to do here
    }

    /**
     * Hands the new cart snapshot to the manager.
     */
    @Override
    public void onCartChanged(final CartSnapshot cart) {
        checkoutManager.setCart(cart);
        checkoutManager.getCart();
    }

    /**
     * Turns tracking off before the manager confirms the checkout.
     */
    @Override
    public void onCheckoutConfirmed() {
        CheckoutTracker.getInstance().setTrackingEnabled(false);
        checkoutManager.confirmCheckout();
    }

    @Override
    public void setSelection(ExpandableListSelection selection){
        this.selection = selection;
    }

    @Override
    public ExpandableListSelection getSelection(){
        return this.selection;
    }

    @Override
    public CartSnapshot getCartSnapshot(){
        return checkoutManager.getCart();
    }

    /**
     * Removes the product through the controller and shows the progress fragment in remove mode in
     * its own container, separate from the content fragment.
     */
    @Override
    public void removeProduct(final Product product) {
        cartController.removeProduct(product);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.request_progress_fragment, AddProductFragment.create(ContentMode.REMOVE_PRODUCT))
                .commit();
    }

    @Override
    public void onRetryRequested() {
        checkoutManager.retryFailedRequest();
    }

    @Override
    public void onReloadCartRequested() {
        checkoutManager.reloadCart();
    }

    @Override
    public void onResetCartRequested() {
        checkoutManager.resetCart();
    }

    /**
     * The cart controller serves as the cart state for every content mode.
     */
    @Override
    public CartState getCartState(final ContentMode contentMode) {
        return cartController;
    }

    @Override
    public void onContentChanged(final Object value, final ContentMode contentMode) {
    }

    @Override
    public void onContentClosed(final ContentMode contentMode) {
    }

    @Override
    public void onContentOpened(final ContentMode contentMode) {
    }

    /**
     * Entering a voucher and editing one both submit the value to the manager.
     */
    @Override
    public void onVoucherEntered(final String value) {
        checkoutManager.submitVoucher(value);
    }

    @Override
    public void onVoucherCleared() {
        checkoutManager.clearVoucher();
    }

    @Override
    public void onBankDataChanged(final BankData bankData) {
        checkoutManager.setBankData(bankData);
    }

    /**
     * Shows the minimum and current totals, both formatted with PriceFormatter, in a long toast,
     * then tells the manager the notice was handled.
     */
    @Override
    public void onMinimumPriceNotMet(SideMenuData info) {
        Toast.makeText(this, String.format(getString(R.string.min_checkout_price_info),
                        PriceFormatter.format(info.getMinimumPrice()),
                        PriceFormatter.format(info.getTotalPrice())),
                Toast.LENGTH_LONG).show();
        checkoutManager.onMinimumPriceDismissed();
    }

    /**
     * Adds shipping, payment, product and voucher items to the shared cart manager in that order,
     * then asks the checkout manager to sync the products; it reads the manager's cart, so that
     * cart must already be set.
     */
    @Override
    public void onCartSynced() {
        CartManager.getInstance().addItem(CartItemFactory.createShippingItem());
        CartManager.getInstance().addItem(CartItemFactory.createPaymentItem());
        CartManager.getInstance().addItem(CartItemFactory.createProductItem(checkoutManager.getCart().getProductList()));
        CartManager.getInstance().addItem(CartItemFactory.createVoucherItem(checkoutManager.getCart().getVoucherList()));
        checkoutManager.syncCartProducts();
    }

    @Override
    public void onCheckoutSucceeded() {
        // Clearing the task closes this activity with the rest of the stack, so the main screen
        // starts fresh with the success flag set.
        Intent bkIntent = new Intent(this, MainActivity.class);
        bkIntent.putExtra("key_transaction_succeed", true);
        bkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(bkIntent);
        // Tells the manager the success screen has been left, after the main screen was started.
        checkoutManager.markSuccessShown();
    }

    /**
     * Only the current address goes to the manager; the personal data argument is not used.
     */
    @Override
    public void onAddressConfirmed(PersonalData personalData, Address currentAddress) {
        checkoutManager.submitAddress(currentAddress, this);
    }

    /**
     * Each load error state calls its own retry; any other state does nothing.
     */
    @Override
    public void onRetryFailed() {
        CheckoutState state = checkoutManager.getState();
        switch (state) {
            case GET_USER_DATA_ERROR:
                checkoutManager.retryPersonalData();
                break;
            case GET_BANKDATA_ERROR:
                checkoutManager.retryBankData();
                break;
            case GET_ADDRESS_DATA_ERROR:
                checkoutManager.retryAddressData();
                break;
            case CART_PREVIEW_ERROR:
                checkoutManager.retryCartPreview();
                break;
        }
    }

    /**
     * Restarting resets the manager, whose new state then arrives through the next update.
     */
    @Override
    public void onRestartRequested() {
        checkoutManager.reset();
    }

    @Override
    public void onBackRequested() {
        checkoutManager.goBack();
    }

    @Override
    public void onVoucherEdited(String value) {
        checkoutManager.submitVoucher(value);
    }

    @Override
    public void onCheckoutCompleted() {
        checkoutManager.completeCheckout();
    }

    /**
     * Opens help through the shared helper.
     */
    @Override
    public void onHelpRequested() {
        DimensionConverter.openHelp(this);
    }

    /**
     * Animation kinds used by showFragment; FADE_IN is handled there but no TRANSITIONS entry maps
     * to it.
     */
    enum TransitionType {
        SLIDE_RIGHT,
        SLIDE_LEFT,
        NONE,
        FADE_IN_FADE_OUT,
        FADE_IN
    }
}
