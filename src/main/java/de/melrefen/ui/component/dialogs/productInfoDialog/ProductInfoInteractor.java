/*
 * Defines the contract between the product info dialog and its presenter. View lists what the
 * presenter drives: filling product fields, status, price and badge layouts, progress, errors,
 * cart updates, resuming the scan and closing. Presenter exposes only addToCart to the view.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import android.os.Bundle;

import de.melrefen.data.remote.dto.productInfo.DemandStatus;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.data.remote.dto.productInfo.WarehouseStatus;
import de.melrefen.ui.base.listeners.BaseView;

public interface ProductInfoInteractor {
    interface View extends BaseView {
        void initUI();

        void onResumeScan();

        void onProductAdded();

        /**
         * Receives the saved Bundle, which is null on first creation. The presenter reads the
         * product from the result at once, so it must not be null.
         */
        ProductInfo getProductInfo(Bundle savedInstanceState);

        void setProductTitle(String productTitle);

        void setProductDescription(String productDescription);

        void setProductImage(String productImage);

        void initZeroPriceProduct();

        /**
         * Called with false and nulls to hide the row. With true, it gets the reference price,
         * current price string and reference date.
         */
        void initMostWantedPrice(boolean isShow, String lastPrice, String price, String lastDate);

        void showStatusLayout(boolean isShow);

        void initDemandStatus(DemandStatus demandInfo);

        void initWarehouseStatus(WarehouseStatus warehouseStatus);

        void showTopArticleLayout(String totalGoodItemsPercentage);

        void setProductPrice(String price);

        /**
         * Receives the item count, total price and minimum order amount from a successful cart
         * response.
         */
        void updateCartNumber(int cartNumber, Double cartTotalPrice, double minValue);

        void showErrorDialog(String message);

        void showProgressDialog(boolean isShow);

        void logCartOverThreshold(int itemsCount, double totalPrice, double minAmount);

        void showProductInYourCart();

        void dismissDialog();

        void articleAddedToBasketToast();


    }

    interface Presenter {
        void addToCart();
    }
}
