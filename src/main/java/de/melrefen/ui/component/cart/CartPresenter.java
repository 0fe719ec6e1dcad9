/*
 * Drives the cart screen: it asks CartUseCase for the cart, keeps the latest CartResponse in
 * cartData, and tells the view which state to show (loading, empty or list), along with the count,
 * total, minimum amount and bonus info. Deleting one item takes two steps: tempDeleteItem hides
 * the row and shows an undo snackbar while cartData stays unchanged, and only onSnackbarDismissed
 * sends the server delete. The delete callback then either refreshes the totals or puts the item
 * back. The shared CartData count is rewritten after fetches, deletes, undo and clear, and every
 * callback returns early once isViewAlive reports the view gone.
 */
package de.melrefen.ui.component.cart;

import android.os.Bundle;

import de.melrefen.data.CartData;
import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.cart.CartResponse;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.tracking.AirshipEventManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.ui.base.listeners.RecyclerItemListener;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CartPresenter extends Presenter<CartContract.View> implements CartContract.Presenter {

    /**
     * Index of the row last passed to tempDeleteItem; the dismiss, undo and delete-failure paths
     * read it again, and each first checks it against the current list size.
     */
    private int deleteItemAtPosition = 0;

    /**
     * Set in loadData and cleared only by the cart fetch callbacks, on success or failure, so
     * isCartLoading reports true until a fetch ends.
     */
    boolean cartLoading = false;

    /**
     * Item hidden by tempDeleteItem, kept so that undo or a failed server delete can put it back
     * and a confirmed delete can log it; null when no valid row was chosen.
     */
    private Item deletedItem = null;

    private int itemNumber = 0;

    CartUseCase cartUseCase;
    ProfileUseCase profileUseCase;
    /**
     * Latest cart from the server; most methods read it without a null check, so they need a fetch
     * to have succeeded first.
     */
    private CartResponse cartData;

    /**
     * Handles the server reply to the delete request sent by onSnackbarDismissed.
     */
    private final BaseCallback deleteCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object response) {
            if (!isViewAlive().get()) return;
            // The server's cart replaces the locally trimmed one.
            cartData = (CartResponse) response;
            update();
        }

        @Override
        public void onFail(Object error) {
            if (!isViewAlive().get()) return;
            ServiceError serviceError = (ServiceError) error;
            // 3001: the cart is already empty on the server side
            if (serviceError.getCode() == 3001) {
                if (ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems())) {
                    getView().updateCartNumber(0, null, cartData.getMinAmount());
                    getView().showEmptyCartView(true);
                } else {
                    getView().updateCartNumber(cartData.getItems().size(), cartData.totalPrice(), cartData.getMinAmount());
                    getView().showNavigateToShippingButton(isExceededtheLimit());
                }
            } else {
                // Any other error reverses the delete: the row comes back in the view, and the
                // item is re-inserted into cartData at its old index if that index is still inside
                // the list, otherwise appended.
                getView().notifyItemAddToList(deleteItemAtPosition, deletedItem);
                // Example: with 3 items and index 2 deleted, the list now holds 2, so index 2 is
                // out of range and the item is appended, landing at index 2 again.
                if (deleteItemAtPosition >= 0 && deleteItemAtPosition <= cartData.getItems().size() - 1) {
                    cartData.getItems().add(deleteItemAtPosition, deletedItem);
                } else {
                    cartData.getItems().add(deletedItem);
                }
                CartData.Companion.getInstance().setNumberOfProducts(cartData.getItems().size());
                getView().initCartInfo(cartData.getItems().size(), ProductUtils.INSTANCE.totalCartPriceFormatted(cartData.getItems(), null), cartData.getMinAmount());
                if (ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems())) {
                    showEmptyList();
                } else {
                    getView().initCartList(cartData.getItems());
                    showList();
                }
                deletedItem = null;
            }
            getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
        }

        // Refreshes the count, total and shipping button from the server's cart, and logs the
        // removed item to tracking only once the server has confirmed it. It then clears
        // deletedItem so a later reply cannot log it again.
        private void update() {
            boolean isCartEmpty = ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems());
            if (isCartEmpty) {
                getView().updateCartNumber(0, null, cartData.getMinAmount());
                getView().showEmptyCartView(true);
                getView().hideTopBonusLayout();
            } else {
                getView().updateCartNumber(cartData.getItems().size(), cartData.totalPrice(), cartData.getMinAmount());
                getView().showNavigateToShippingButton(isExceededtheLimit());
                updateTopArticleData();
            }
            getView().showToolBarDeleteAction(!isCartEmpty);

            if (deletedItem != null) AirshipEventManager.INSTANCE.logDeleteFromCart(deletedItem);
            deletedItem = null;
            getView().showProgress(false);
        }
    };

    /**
     * Handles cart fetches started by getCartItems, reloadCartData and the empty-cart branch of
     * onSnackbarDismissed.
     */
    private final BaseCallback cartCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object object) {
            if (!isViewAlive().get()) return;
            cartData = (CartResponse) object;
            boolean isCartEmpty = ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems());
            if (!isCartEmpty) {
                getView().initCartList(cartData.getItems());
                // The shared count is stored as the item count, e.g. 3 items give 3; the delete
                // path stores the count after removal.
                CartData.Companion.getInstance().setNumberOfProducts(cartData.getItems().size());
                getView().initCartInfo(cartData.getItems().size(), ProductUtils.INSTANCE.totalCartPriceFormatted(cartData.getItems(), null), cartData.getMinAmount());
                getView().updateCartNumber(cartData.getItems().size(), cartData.totalPrice(), cartData.getMinAmount());
                showList();
            } else {
                showEmptyList();
                getView().updateCartNumber(0, null, cartData.getMinAmount());
            }
            getView().showToolBarDeleteAction(!isCartEmpty);
            cartLoading = false;
        }

        @Override
        public void onFail(Object object) {
            if (!isViewAlive().get()) return;
            getView().showProgress(false);
            getView().showCartInfo(false);
            getView().showCartList(false);
            getView().hideNavigateToShippingButton();
            // On failure the last loaded cart, if any, stays on screen instead of the empty view.
            if (ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems())) {
                showEmptyList();
            } else {
                getView().initCartList(cartData.getItems());
                showList();
            }
            cartLoading = false;
            ServiceError serviceError = (ServiceError) object;
            getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
        }
    };
    /**
     * Opens the product screen for the tapped row, ignoring positions past the end of the list and
     * null items.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int pos) {
            if (!ObjectUtil.isEmptyList(cartData.getItems()) && (pos < cartData.getItems().size())
                    && !ObjectUtil.isNull(cartData.getItems().get(pos))) {
                getView().navigateToProductActivity(cartData.getItems().get(pos));
            }
        }
    };


    /**
     * Handles the reply to clearCart; the returned cart decides between the list and empty states,
     * and the toast is shown in both cases.
     */
    private final BaseCallback clearCartCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object object) {
            if (!isViewAlive().get()) return;
            cartData = (CartResponse) object;
            boolean isCartEmpty = ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems());
            if (!isCartEmpty) {
                getView().initCartList(cartData.getItems());
                CartData.Companion.getInstance().setNumberOfProducts(cartData.getItems().size());
                getView().initCartInfo(cartData.getItems().size(), ProductUtils.INSTANCE.totalCartPriceFormatted(cartData.getItems(), null), cartData.getMinAmount());
                showList();
                getView().updateCartNumber(cartData.getItems().size(), cartData.totalPrice(), cartData.getMinAmount());
            } else {
                getView().updateCartNumber(0, null, cartData.getMinAmount());
                showEmptyList();
            }
            getView().showToolBarDeleteAction(!isCartEmpty);
            getView().notifyListDataChanged(cartData.getItems());
            getView().showDeleteAllToast();
        }

        @Override
        public void onFail(Object object) {
            if (!isViewAlive().get()) return;
            // showList turns off the progress indicator that clearCart switched on and shows the
            // unchanged list again.
            showList();
            ServiceError serviceError = (ServiceError) object;
            getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
        }
    };

    @Inject public CartPresenter(CartUseCase cartUseCase, ProfileUseCase profileUseCase) {
        this.cartUseCase = cartUseCase;
        this.profileUseCase = profileUseCase;

    }


    /**
     * Puts the screen into its loading state; the fetch itself is started separately, through
     * getCartItems or reloadCartData.
     */
    @Override public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        getView().initBottomNavigation();
        showEmptyList();
        loadData();

    }

    @Override public void getCartItems() {
        cartUseCase.fetchCart(cartCallback);
    }

    @Override
    public void onSnackbarShown() {
    }

    @Override public Double getCartTotalPrice() {
        return cartData.totalPrice();
    }


    @Override public Double getCartMinAmount() {
        return cartData.getMinAmount();
    }

    @Override public String getCheckoutCurrency() {
        return cartData.getCurrency();
    }

    @Override public void clearCart() {
        getView().showProgress(true);
        // Sends the current item count with the request, so cartData must already be loaded.
        cartUseCase.clearCart(cartData.getItems().size(), clearCartCallback);
    }

    @Override public boolean isUserLoggedIn() {
        return profileUseCase.isUserLoggedIn();
    }

    /**
     * Hides a row without touching cartData: the count and total come from a copy that lacks the
     * item. Undo therefore has nothing to restore in cartData, and the later server delete still
     * finds the item at the same index.
     */
    @Override public void tempDeleteItem(int position) {
        getView().showProgress(true);
        deleteItemAtPosition = position;
        getView().notifyItemRemovedFromList(deleteItemAtPosition);
        // Count after removal, floored at 0; for example, 3 items give 2.
        int size = cartData.getItems().size() == 0 ? 0 : cartData.getItems().size() - 1;
        // Only indexes 0 to size-1 are accepted; any other index removes nothing and just turns
        // the progress indicator off.
        if (deleteItemAtPosition >= 0 && deleteItemAtPosition <= cartData.getItems().size() - 1) {
            deletedItem = cartData.getItems().get(position);
            // get updated list Items
            List<Item> updatedCartItems = new ArrayList<>(cartData.getItems());
            updatedCartItems.remove(position);
            //update cart data
            updateCartDataWithRemovedItem(size, updatedCartItems);
            getView().showUndoSnackBar();
        } else {
            deletedItem = null;
            getView().showProgress(false);
        }
    }

    /**
     * Runs when the undo snackbar closes without an undo; the server reply goes to deleteCallback.
     */
    @Override public void onSnackbarDismissed() {
        boolean isCartEmpty = ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems());
        if (deleteItemAtPosition >= 0 && deleteItemAtPosition <= cartData.getItems().size() - 1) {
            // The EAN is read before the local removal because both steps use the same index.
            cartUseCase.deleteProduct(cartData.getItems().get(deleteItemAtPosition).getProduct().getMeta().getEan(), deleteCallback);
            cartData.getItems().remove(deleteItemAtPosition);
        } else if (isCartEmpty) {
            cartUseCase.fetchCart(cartCallback);
        }
    }

    /**
     * tempDeleteItem left the item in cartData, so writing deletedItem back at its index leaves
     * the list as it was; only the view row, shared count and totals need restoring.
     */
    @Override public void onUndoRemoveClick() {
        if (deleteItemAtPosition >= 0 && deleteItemAtPosition <= cartData.getItems().size() - 1) {
            cartData.getItems().set(deleteItemAtPosition, deletedItem);
        } else {
            cartData.getItems().add(deletedItem);
        }
        getView().notifyItemAddToList(deleteItemAtPosition, deletedItem);
        int numberOfProducts = cartData.getItems().size();
        CartData.Companion.getInstance().setNumberOfProducts(numberOfProducts);
        getView().initCartInfo(numberOfProducts, ProductUtils.INSTANCE.totalCartPriceFormatted(cartData.getItems(), null), cartData.getMinAmount());
        getView().showProgress(false);
        showList();
    }

    @Override public RecyclerItemListener onProductClick() {
        return recyclerItemListener;
    }

    /**
     * Switches every cart widget to the empty state, including the toolbar delete action and the
     * bonus layout.
     */
    private void showEmptyList() {
        getView().showProgress(false);
        getView().showCartInfo(false);
        getView().showCartList(false);
        getView().hideNavigateToShippingButton();
        getView().showEmptyCartView(true);
        getView().showToolBarDeleteAction(false);
        getView().hideTopBonusLayout();
    }

    /**
     * Only sets up the loading view; it sends no request.
     */
    public void loadData() {
        cartLoading = true;
        getView().showProgress(true);
        getView().showCartInfo(false);
        getView().showCartList(false);
        getView().hideNavigateToShippingButton();
        getView().showEmptyCartView(false);

    }

    /**
     * Shows the filled state; the shipping button call receives whether the total reaches the
     * minimum amount.
     */
    private void showList() {
        getView().showProgress(false);
        getView().showCartInfo(true);
        getView().showCartList(true);
        getView().showNavigateToShippingButton(isExceededtheLimit());
        getView().showEmptyCartView(false);

        updateTopArticleData();
    }

    public boolean isCartLoading() {
        return cartLoading;
    }

    private Double getTotalPrice(List<Item> itemList) {
        Double totalPrice = 0.0;
        for (int i = 0; i < itemList.size(); i++) {
            if (!ObjectUtil.isNull(itemList.get(i).getPrice()))
                try {
                    totalPrice += Double.parseDouble(itemList.get(i).getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return totalPrice;
    }

    /**
     * Resets to the empty view, then to loading, then fetches, so the loading state stays visible
     * until cartCallback answers.
     */
    @Override public void reloadCartData() {
        showEmptyList();
        loadData();
        cartUseCase.fetchCart(cartCallback);
    }

    /**
     * True when the cart total reaches the minimum order amount; for example, with a minimum of
     * 20.0, a total of 25.0 gives true and 19.99 gives false.
     */
    private boolean isExceededtheLimit() {
        return getCartTotalPrice() >= cartData.getMinAmount();
    }

    /**
     * Pushes the post-removal count and the total of the trimmed copy to the shared store and the
     * view, leaving cartData itself intact.
     */
    private void updateCartDataWithRemovedItem(int size, List<Item> updatedCartItems) {
        // Stores the count after removal.
        CartData.Companion.getInstance().setNumberOfProducts(size);
        getView().initCartInfo(size, ProductUtils.INSTANCE.totalCartPriceFormatted(updatedCartItems, null), cartData.getMinAmount());

    }

    /**
     * Shows the bonus layout only when both the bonus percentage and the bonus value are present,
     * formatting the value as a market price.
     */
    private void updateTopArticleData() {
        if (ObjectUtil.isNull(cartData.getGoodItemsBonusPercentage()) || ObjectUtil.isNull(cartData.getGoodItemsBonusValue()))
            return;
        String bonusAsString = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(cartData.getGoodItemsBonusValue(), false);
        getView().showTopArticleBonusLayout(cartData.getGoodItemsBonusPercentage(), bonusAsString);
    }

    /**
     * Unsubscribes both use cases when the screen pauses.
     */
    @Override public void onPause() {
        super.onPause();
        cartUseCase.unSubscribeAll();
        profileUseCase.unSubscribeAll();
    }
}
