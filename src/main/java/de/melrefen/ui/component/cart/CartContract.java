/*
 * Defines the two sides of the cart screen: a presenter that holds cart data, totals and the
 * pending-removal state, and a view that renders what it is given and forwards user actions back.
 * The fragment in this package implements View and drives the presenter from lifecycle, click and
 * swipe callbacks. The presenter answers queries such as the total, the minimum amount and the
 * currency synchronously, and the View methods let it push list, visibility and navigation changes
 * back to the screen.
 */
package de.melrefen.ui.component.cart;

import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.ui.base.listeners.BaseView;
import de.melrefen.ui.base.listeners.RecyclerItemListener;

import java.util.List;

public interface CartContract {

    interface Presenter {

        void getCartItems();

        RecyclerItemListener onProductClick();

        void clearCart();

        String getCheckoutCurrency();

        Double getCartTotalPrice();

        /**
         * Swipe removal runs as a sequence: tempDeleteItem with the swiped position, then
         * onSnackbarShown, then either onUndoRemoveClick or onSnackbarDismissed, as the fragment's
         * snackbar callbacks report.
         */
        void tempDeleteItem(int adapterPosition);

        void onUndoRemoveClick();

        void onSnackbarShown();

        void onSnackbarDismissed();

        Double getCartMinAmount();

        boolean isUserLoggedIn();

        void reloadCartData();
    }

    interface View extends BaseView {

        void initCartList(List<Item> cartItemsList);

        void hideTopBonusLayout();

        void decrementCountingIdlingResource();

        void incrementCountingIdlingResource();

        void initBottomNavigation();

        void navigateToProductActivity(Item item);

        /**
         * The fragment stores enable as the button's activated state and reads it on click to
         * choose between starting checkout and explaining the minimum amount.
         */
        void showNavigateToShippingButton(boolean enable);

        void hideNavigateToShippingButton();

        void showProgress(boolean show);

        void showCartList(boolean show);

        void showCartInfo(boolean show);

        void notifyItemRemovedFromList(int adapterPosition);

        void notifyListDataChanged(List<Item> items);

        void notifyItemAddToList(int adapterPosition, Item item);

        void updateCartNumber(int cartCount, Double cartTotalPrice, Double cartMinAmount);

        void showUndoSnackBar();

        void showToolBarDeleteAction(boolean show);

        void showClearCartConfirmationDialog();

        void initCartInfo(int cartSize, String formattedPrice, double minAmount);

        void showEmptyCartView(boolean show);

        void showDeleteAllToast();

        void navigateToShippingScreen();

        void showTopArticleBonusLayout(String bonusPercentage, String bonusValue);

        void showErrorDialog(String errorMessage, boolean isConnectionError);
    }
}
