/*
 * Shows the shopping cart as a swipeable list with a summary bar, an undo snackbar for removals, a
 * top-article bonus banner and a checkout button, and implements the cart View for an injected
 * CartPresenter. The lifecycle drives loading: onResume registers on the default EventBus and asks
 * the presenter for items, onPause unregisters, and a ReloadCart event in between triggers a
 * reload. A left swipe only hands the row position to the presenter; list changes and the undo
 * snackbar arrive back through the View methods. The snackbar callbacks and the undoDelete flag
 * tell the presenter whether a removal was undone. The checkout button's activated state, set
 * through the View, decides between starting checkout and showing the minimum-amount dialog.
 */
package de.melrefen.ui.component.cart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.productInfo.Meta;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.eventBus.events.ReloadCart;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.cart.cartAdapter.CartItemAdapter;
import de.melrefen.ui.component.checkout.CheckoutActivity;
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialog;
import de.melrefen.ui.component.productActivity.ProductActivity;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseFragment implements CartContract.View {
    /**
     * Dagger sets this in initializeDagger, and it stays null until then, so initializePresenter
     * and every presenter call below depend on injection having run first. It is package-private
     * because the members injector assigns it directly.
     */
    @Inject
    CartPresenter cartPresenter;

    @BindView(R.id.rv_cart)
    RecyclerView recyclerViewCart;

    @BindView(R.id.tv_cart_items_number)
    TextView itemsNumberTextView;

    @BindView(R.id.tv_total_price)
    TextView totalPriceTextView;

    @BindView(R.id.btn_go_to_shipping)
    Button goToShippingButton;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.rl_cart_info)
    RelativeLayout cartInfoView;

    @BindView(R.id.sanckbar_undo)
    CoordinatorLayout sankBarView;

    @BindView(R.id.empty_cart)
    RelativeLayout emptyCartView;

    @BindView(R.id.top_article_layout)
    ConstraintLayout topArticleLayout;

    @BindView(R.id.top_article_percentage)
    RobotoBoldTextView topArticlePercentage;

    @BindView(R.id.top_article_progress)
    ProgressBar topArticleProgress;

    @BindView(R.id.top_article_bonus_value)
    RobotoRegularTextView topArticleBonusValue;

    /**
     * Created in initCartList; the three notify methods dereference it, so initCartList must run
     * before any of them is called.
     */
    private CartItemAdapter cartItemAdapter;

    /**
     * True only between a tap on the undo action and the dismissal callback that follows it; the
     * callback reads it to skip reporting that dismissal and then clears it.
     */
    private boolean undoDelete = false;
    /**
     * The most recent undo snackbar, or null before the first removal; it is kept so a newer
     * snackbar or a new swipe can dismiss the one still showing.
     */
    Snackbar snackbar;

    /**
     * Sets the toolbar flags before the fragment is attached: the cart title taken from resources,
     * and no menu, no logo and no delete icon.
     */
    public static CartFragment getInstance() {
        CartFragment cartFragment = new CartFragment();
        cartFragment.setToolbarTitleKey(ResourcesUtil.INSTANCE.getString(R.string.cart_activity_title));
        cartFragment.setShowMenu(false);
        cartFragment.setShowLogo(false);
        cartFragment.setShowDeleteIcon(false);
        return cartFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so ReloadCart events arrive only
        // while the fragment is resumed. EventBus rejects a second register of the same
        // subscriber, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Fetches the items on every resume, so returning from another screen shows the current
        // cart contents.
        cartPresenter.getCartItems();
    }

    @Override
    public void initCartInfo(int cartSize, String formattedPrice, double minAmount) {
        String itemsCountMsg = String.format(ResourcesUtil.INSTANCE.getString(R.string.cart_items_number), cartSize);
        itemsNumberTextView.setText(itemsCountMsg);
        totalPriceTextView.setText(formattedPrice);
        updateCartNumber(cartSize, cartPresenter.getCartTotalPrice(), minAmount);
    }

    @Override
    public void updateCartNumber(int cartCount, Double cartTotalPrice, Double cartMinAmount) {
        // Posted on the default EventBus for any subscriber to CartNumber; this fragment does not
        // subscribe to it itself.
        CartNumber cartNumberEvent = new CartNumber(cartCount, cartTotalPrice, cartMinAmount);
        EventBus.getDefault().post(cartNumberEvent);
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNavigateToShippingButton(boolean enable) {
        // Visibility and state are set separately: the button is always shown here, and activated
        // records whether the minimum is reached, which onClick reads later.
        goToShippingButton.setVisibility(View.VISIBLE);
        goToShippingButton.setActivated(enable);
    }

    @Override
    public void hideNavigateToShippingButton() {
        goToShippingButton.setVisibility(View.GONE);
    }

    @Override
    public void navigateToShippingScreen() {

    }

    @Override
    public void navigateToProductActivity(Item item) {
        // Rebuilds a ProductInfo from the cart item because the product screen takes that type.
        // Both item.getProduct() and its getMeta() must be non-null, or this throws.
        ProductInfo productInfo = new ProductInfo();
        Meta meta = new Meta();
        meta.setTitle(item.getProduct().getTitle());
        meta.setDescription(item.getProduct().getDescription());
        meta.setImageURL(item.getProduct().getImageUrl());
        meta.setType(item.getProduct().getMeta().getType());
        meta.setEan(item.getProduct().getMeta().getEan());
        productInfo.setPrice(item.getPrice());
        productInfo.setGoodItem(item.isGoodItem());
        productInfo.setProduct(meta);
        ProductActivity.openProductActivity(getActivity(), productInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_layout;
    }

    @Override
    public void showCartList(boolean show) {
        recyclerViewCart.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCartInfo(boolean show) {
        cartInfoView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyItemRemovedFromList(int adapterPosition) {
        cartItemAdapter.notifyRemovedItem(adapterPosition);
    }

    @Override
    public void notifyListDataChanged(List<Item> items) {
        cartItemAdapter.notifyDataChanged(items);
    }

    @Override
    public void notifyItemAddToList(int adapterPosition, Item item) {
        cartItemAdapter.notifyAddedItem(adapterPosition, item);
    }

    @Override
    public void showUndoSnackBar() {
        // Dismisses any snackbar that is still showing, so only one undo offer exists at a time.
        // That dismissal passes through snackbarCallback like any other.
        if (!ObjectUtil.isNull(snackbar) && snackbar.isShown()) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(sankBarView, ResourcesUtil.INSTANCE.getString(R.string.delete_sanckbar_msg), Snackbar.LENGTH_LONG);
        // The callback reports shown and dismissed events to the presenter. The undo action only
        // sets the flag and tells the presenter, and Snackbar dismisses itself after its action is
        // tapped.
        snackbar.setAction(ResourcesUtil.INSTANCE.getString(R.string.undo_sanckbar), snackbarOnUndoClickListener)
                .addCallback(snackbarCallback)
                .show();
    }

    @Override
    public void showToolBarDeleteAction(boolean show) {
        // Does nothing when the fragment is not visible or has no interactor, so a hidden cart
        // leaves the host toolbar alone.
        if (isVisible() && !ObjectUtil.isNull(getFragmentInteractor()))
            getFragmentInteractor().showCartClearIcon(show);
    }


    @Override
    public void showClearCartConfirmationDialog() {
        // Confirming in the dialog calls clearCart on the presenter; cancelling does nothing.
        DeleteAllDialog dialogFragment = DeleteAllDialog.getInstance();
        dialogFragment.setListener(deleteAllDialogListener);
        if (!ObjectUtil.isNull(getActivity()) && !ObjectUtil.isNull(getActivity().getSupportFragmentManager()))
            dialogFragment.show(getActivity().getFragmentManager(), "deleteAll");
    }

    @Override
    public void showEmptyCartView(boolean show) {
        emptyCartView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private final Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            // Reports the dismissal only when undo was not tapped, for any reason: timeout, a
            // swipe, a newer snackbar or a new row swipe. It then clears the flag so the next
            // snackbar starts fresh.
            if (!undoDelete) cartPresenter.onSnackbarDismissed();
            undoDelete = false;
        }

        @Override
        public void onShown(Snackbar snackbar) {
            cartPresenter.onSnackbarShown();
        }
    };

    private final View.OnClickListener snackbarOnUndoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is set before the presenter is told, so the dismissal that follows the
            // action is not also reported through onSnackbarDismissed.
            undoDelete = true;
            cartPresenter.onUndoRemoveClick();
        }
    };

    private final DeleteAllDialog.DeleteAllDialogListener deleteAllDialogListener = new DeleteAllDialog.DeleteAllDialogListener() {
        @Override
        public void onConfirmButtonClick() {
            cartPresenter.clearCart();
        }

        @Override
        public void onCancelButtonClick() {
        }
    };


    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(CartFragment.this);
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to the base class and links it back to this view; cartPresenter must
        // already be injected.
        setPresenter(cartPresenter);
        cartPresenter.setView(CartFragment.this);
    }

    @Override
    public void initCartList(List<Item> cartItemsList) {
        // A new adapter is built over the given list with the presenter's click listener, so taps
        // on a row reach the presenter, which can then call navigateToProductActivity.
        cartItemAdapter = new CartItemAdapter(cartItemsList, cartPresenter.onProductClick());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewCart.setLayoutManager(linearLayoutManager);
        recyclerViewCart.setHasFixedSize(true);
        recyclerViewCart.setAdapter(cartItemAdapter);
        // Attaches the left-swipe handler defined below, which starts every removal.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewCart);
    }

    @Override
    public void initBottomNavigation() {

    }

    @Override
    public void incrementCountingIdlingResource() {

    }

    @Override
    public void decrementCountingIdlingResource() {

    }

    @OnClick({R.id.top_article_layout, R.id.btn_go_to_shipping})
    public void onClick(View view) {
        // Both ids are bound to this method by the view binding. The banner opens an information
        // dialog, and the button either checks out or explains the minimum.
        switch (view.getId()) {
            case R.id.top_article_layout:
                GeneralDialog dialog = GeneralDialog.getOneButtonDialogInstance(
                        getString(R.string.top_article_dialog_title),
                        getString(R.string.top_article_dialog_description),
                        getString(R.string.ok));
                dialog.setListener(new GeneralDialog.GeneralDialogListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onPositiveButtonClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
                dialog.show(requireActivity().getFragmentManager(), GeneralDialog.class.getName());
                break;
            case R.id.btn_go_to_shipping:
                CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
                // Activated means the minimum was reported as met. Checkout is logged with the
                // total rounded to 2 places; logged-in users then go straight to checkout, and
                // everyone else goes first to the login container.
                if (view.isActivated()) {
                    FirebaseManager.Companion.getInstance().logBeginCheckoutEvent(cartPresenter.getCheckoutCurrency(),
                            currencyFormatter.round(cartPresenter.getCartTotalPrice(), 2));
                    if (cartPresenter.isUserLoggedIn()) {
                        CheckoutActivity.openCheckoutActivity(getActivity());
                    } else {
                        ContainerActivity.openContainerActivity(getActivity());
                    }
                } else {
                    // The gap to the minimum is rounded to 2 places to hide floating-point noise:
                    // a minimum of 50.0 and a total of 32.7 give 17.299999999999997, which rounds
                    // to 17.3 before it is formatted for the market. The minimum itself is
                    // formatted unrounded.
                    String minimumAmountLeft = currencyFormatter.getPriceAccordingToMarket(String.valueOf(
                            currencyFormatter.round(cartPresenter.getCartMinAmount() - cartPresenter.getCartTotalPrice(), 2)), false);
                    String minimumPurchase = currencyFormatter.getPriceAccordingToMarket(String.valueOf(
                            cartPresenter.getCartMinAmount()), false);
                    String invalidMinValueDialog = String.format(getString(R.string.minimum_value_dialog), minimumAmountLeft, minimumPurchase);
                    GeneralDialog generalDialog = GeneralDialog.getOneButtonDialogInstance(getString(R.string.alert_headline),
                            invalidMinValueDialog, getString(R.string.ok));
                    generalDialog.setListener(new GeneralDialog.GeneralDialogListener() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onPositiveButtonClick() {
                            generalDialog.dismiss();
                        }

                        @Override
                        public void onNegativeButtonClick() {
                            // do nothing
                        }
                    });
                    generalDialog.show(getActivity().getFragmentManager(), "min_amount_dialog");
                }
        }
    }

    /**
     * Zero drag flags disable dragging, and only a left swipe is accepted; onMove returning false
     * keeps rows from being reordered.
     */
    private final ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
            new ItemTouchHelper.SimpleCallback(0,
                    ItemTouchHelper.LEFT) {
                private Drawable deleteIcon;
                private String leftSwipeLable;
                private int leftcolorCode;
                private int xMarkMargin;
                private boolean initiated;
                private Context context;
                private Drawable background;

                // Loads the drawing resources on the first onChildDraw instead of in initializers,
                // because this object is created with the fragment, before it has a Context.
                private void initCell() {
                    context = getContext();
                    background = new ColorDrawable();
                    xMarkMargin = (int) context.getResources().getDimension(R.dimen.delete_icon_margin);
                    deleteIcon = ResourcesUtil.INSTANCE.getDrawableById(R.drawable.ic_delete_all);
                    initiated = true;
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // Clears the flag and dismisses any earlier snackbar before the new removal.
                    // The earlier one's dismissal is then reported to the presenter, and only the
                    // newest removal stays undoable.
                    undoDelete = false;
                    if (!ObjectUtil.isNull(snackbar) && snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being laid out; the value is passed on as is.
                    cartPresenter.tempDeleteItem(viewHolder.getAdapterPosition());
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                        int actionState, boolean isCurrentlyActive) {

                    View itemView = viewHolder.itemView;
                    if (!initiated) {
                        initCell();
                    }
                    int itemHeight = itemView.getBottom() - itemView.getTop();

                    ((ColorDrawable) background).setColor(Color.RED);
                    // The red background spans from the row's right edge back by the swipe
                    // distance. dX is negative for a left swipe, so a right edge of 1080 and a dX
                    // of -300 cover x 780 to 1080.
                    background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    background.draw(c);

                    int intrinsicWidth = deleteIcon.getMinimumWidth();
                    int intrinsicHeight = deleteIcon.getMinimumHeight();

                    // The icon stays at a fixed spot against the right edge, centred vertically.
                    // With a margin of 16, a width of 48 and a right edge of 1080 it spans x 1016
                    // to 1064; a row height of 200 and an icon height of 48 put its top 76 below
                    // the row's top.
                    int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                    int xMarkRight = itemView.getRight() - xMarkMargin;
                    int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                    int xMarkBottom = xMarkTop + intrinsicHeight;
                    deleteIcon.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                    deleteIcon.draw(c);

                    // Called last, so the default handling moves the row by dX after the
                    // background and icon are drawn.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            };

    @Override
    public void showErrorDialog(String message, boolean retry) {
        GeneralDialog.getErrorDialogInstance(message, retry).show(getActivity().getFragmentManager(), "ERROR_DIALOG_TAG");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadCart cart) {
        // Delivered on the main thread. It is ignored while the presenter is already loading, so
        // repeated ReloadCart events do not stack requests; otherwise the presenter reloads its
        // data and then fetches the items again.
        if (!cartPresenter.isCartLoading()) {
            cartPresenter.loadData();
            cartPresenter.getCartItems();
        }
    }

    @Override
    public void showDeleteAllToast() {
        Toast.makeText(App.context, ResourcesUtil.INSTANCE.getString(R.string.delete_all_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTopArticleBonusLayout(String bonusPercentage, String bonusValue) {
        topArticleLayout.setVisibility(View.VISIBLE);
        topArticlePercentage.setText(getString(R.string.total_cart_bonus_percentage, bonusPercentage));
        // bonusPercentage must parse as a float, or Float.parseFloat throws. The progress bar gets
        // it rounded to the nearest whole number, so "12.6" shows progress 13, while the text
        // shows the string unchanged.
        float progressValue = Float.parseFloat(bonusPercentage);
        topArticleProgress.setProgress(Math.round(progressValue));
        topArticleBonusValue.setText(bonusValue);
    }

    @Override
    public void hideTopBonusLayout() {
        topArticleLayout.setVisibility(View.GONE);
    }
}
