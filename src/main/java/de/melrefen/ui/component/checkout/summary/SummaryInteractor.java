/*
 * Declares the two sides of the checkout summary screen. The screen implements View, which covers
 * progress, dialogs, list setup, prices, terms, the sell button and navigation after a sale. The
 * presenter implements Presenter, which holds cart items, prices, the bonus code and a swiped-away
 * item, and places the order. View also returns localized titles and item counts as strings, so
 * the other side can get text without its own resources.
 */
package de.melrefen.ui.component.checkout.summary;

import androidx.recyclerview.widget.RecyclerView;

import de.melrefen.data.remote.dto.TempDeletedItem;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.TotalPrice;
import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.ui.base.listeners.BaseView;

import java.util.List;

/**
 * Contract between the checkout summary screen and its presenter.
 */
public interface SummaryInteractor {

    interface View extends BaseView {

        void showProgress(boolean show);

        void showErrorDialog(String errorMessage, boolean isUnauthorized);

        /**
         * One-button dialog shown when placing the order fails.
         */
        void createOnButtonDialog(String errorMessage, boolean isUnauthorized);

        void initAdapter(List<Object> items);

        void updatePricesInTheList();

        void initTermsAndConditions();

        void enableSellBtn();

        void disableSellBtn();

        void gotoMainActivityWithDialog();

        void openCompleteSaleScreen(Order order);

        void logPurchase(List<Item> items);

        String getShippingTitle();

        String getAddress();

        String getBankTitle();

        String getItemsTitle();

        /**
         * Returns the wording for a given count of items, so the phrasing for a number stays with
         * the view.
         */
        String getNumberOfItems(int numberOfItems);
    }

    interface Presenter {

        void initData();

        TotalPrice calculateTotalPrice(List<Item> items);

        void removeBonusCode();

        BonusCode getBonusCode();

        String totalPriceWithBonusCode(List<Item> items, BonusCode code);

        void onItemSwiped(RecyclerView.ViewHolder viewHolder);

        /**
         * Works together with setTempDeletedItem to hold the item removed by a swipe, so that it
         * can be read back afterwards.
         */
        TempDeletedItem getTempDeletedItem();

        void setTempDeletedItem(TempDeletedItem tempDeletedItem);

        Double getCartTotalPrice();

        boolean isExceededtheLimit(Double totalPrice);

        void deleteItem(Item item);

        void createOrder();

        boolean checkAddress();
    }
}
