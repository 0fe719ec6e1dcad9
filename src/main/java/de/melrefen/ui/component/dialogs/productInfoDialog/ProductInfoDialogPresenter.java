/*
 * Shows one product in a dialog and lets the user add it to the cart. initialize reads the
 * ProductInfo from the view, passing the saved Bundle along, and restores any cart snapshot stored
 * under "cart_info". It then fills in the title, description, image, stock and demand status, the
 * price or zero-price state, the reference price row and the top-article badge. addToCart sends
 * the product's EAN through CartUseCase, and the shared addToCartCallBack handles the result.
 * initialize must run before addToCart, because both the request and the callback read
 * productInfo.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import android.os.Bundle;
import android.util.Log;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.cart.CartResponse;
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class ProductInfoDialogPresenter extends Presenter<ProductInfoInteractor.View>
        implements ProductInfoInteractor.Presenter {
    /**
     * Set once in initialize. The request EAN and the analytics event in the success callback both
     * come from it.
     */
    private ProductInfo productInfo;
    private CartUseCase cartUseCase;
    /**
     * Cart state from before this addition, restored from the Bundle. The success callback
     * compares it with the new cart to detect when the minimum amount is reached.
     */
    private CartNumber cartNumber;

    /**
     * Both branches do nothing unless the view is still alive, so a response that arrives after
     * the dialog is gone touches no UI.
     */
    private final BaseCallback addToCartCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            if (isViewAlive().get()) {
                getView().showProgressDialog(false);
                CartResponse cartResponse = (CartResponse) data;
                Log.i("CART--->", cartResponse.getLastUpdate());
                // The count is updated only when the cart has items, so an empty item list leaves
                // the view's cart number unchanged.
                if (!ObjectUtil.isEmptyList(cartResponse.getItems())) {
                    getView().updateCartNumber(cartResponse.getItems().size(), cartResponse.totalPrice(), cartResponse.getMinAmount());
                }
                if (!ObjectUtil.isNull(cartResponse)) {
                    // With no snapshot, or none with a total, the earlier total counts as 0 with
                    // the current minimum. The first add that reaches the minimum then counts as
                    // crossing it.
                    if (ObjectUtil.isNull(cartNumber) || ObjectUtil.isNull(cartNumber.getCartTotalPrice())) {
                        cartNumber = new CartNumber(0, Double.valueOf(0.0), cartResponse.getMinAmount());
                    }
                    // Example: earlier total 8.0, minimum 10.0, new total 12.0. Since 8 < 10 and
                    // 12 >= 10, the threshold log is sent.
                    if (cartNumber.getCartTotalPrice() < cartNumber.getCartMinValue() && cartResponse.totalPrice() >= cartResponse.getMinAmount()) {
                        getView().logCartOverThreshold(cartResponse.getItemsCount(), cartResponse.totalPrice(), cartResponse.getMinAmount());
                    }
                }

                // Logs the product price parsed as a double, quantity 1, the currency from the
                // cart response, and the product's type, EAN and title.
                FirebaseManager.Companion.getInstance().logAddToCartEvent(Double.parseDouble(productInfo.getPrice()),
                        1,
                        cartResponse.getCurrency(),
                        productInfo.getProduct().getType(),
                        productInfo.getProduct().getEan(),
                        productInfo.getProduct().getTitle());

                getView().onResumeScan();
                getView().dismissDialog();
                getView().articleAddedToBasketToast();

            }
        }

        @Override
        public void onFail(Object data) {
            // The error dialog appears only when the error and its description are both present;
            // the dialog is dismissed in either case.
            if (isViewAlive().get()) {
                getView().showProgressDialog(false);
                ServiceError cartError = (ServiceError) data;
                if (!ObjectUtil.isNull(cartError) && !ObjectUtil.isNull(cartError.getDescription())) {
                    Log.i("CART--->", cartError.getDescription());
                    getView().showErrorDialog(cartError.getDescription());
                }
                getView().dismissDialog();
            }
        }
    };

    @Inject
    public ProductInfoDialogPresenter(CartUseCase cartUseCase) {
        this.cartUseCase = cartUseCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        productInfo = getView().getProductInfo(savedInstanceState);
        if (!ObjectUtil.isNull(savedInstanceState) && savedInstanceState.containsKey("cart_info")) {
            cartNumber = savedInstanceState.getParcelable("cart_info");
        }

        String title = productInfo.getProduct().getTitle();
        String description = productInfo.getProduct().getDescription();
        String image = productInfo.getProduct().getImageURL();
        String price = productInfo.getPrice();
        Boolean isGoodItem = productInfo.isGoodItem();
        String topArticlePercentage = productInfo.getTotalGoodItemsBonusPercentage();
        if (!ObjectUtil.isEmpty(title)) {
            getView().setProductTitle(title);
        }
        if (!ObjectUtil.isEmpty(description)) {
            getView().setProductDescription(description);
        }
        if (!ObjectUtil.isEmpty(image)) {
            getView().setProductImage(productInfo.getProduct().getImageURL());
        }
        // Both statuses are passed to the view even when null, so the view must accept null.
        if (!ObjectUtil.isNull(getView()) && !ObjectUtil.isNull(productInfo)) {
            getView().initDemandStatus(productInfo.getDemandStatus());
            getView().initWarehouseStatus(productInfo.getProductWarehouseStatus());
        }

        // The status layout is hidden only when both the demand status and the warehouse status
        // are null.
        if (!ObjectUtil.isNull(getView()) && !ObjectUtil.isNull(productInfo) && ObjectUtil.isNull(productInfo.getDemandStatus()) && ObjectUtil.isNull(productInfo.getWarehouseStatus())) {
            getView().showStatusLayout(false);
        }
        // The reference price row starts hidden and is shown again only in the priced branch
        // below.
        getView().initMostWantedPrice(false, null, null, null);
        // A missing, empty, zero or negative price all give 0.0 here, so such products show the
        // zero-price state with the status layout hidden.
        if (getProductPrice() == 0) {
            getView().initZeroPriceProduct();
            getView().showStatusLayout(false);
        } else {
            if (!ObjectUtil.isEmpty(price)) {
                String priceAccordingToMarket = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(productInfo.getPrice(), false);
                getView().setProductPrice(priceAccordingToMarket);
            }
            // The reference price row needs a reference date, a reference price and a current
            // price that are all non-empty.
            if (!ObjectUtil.isNull(productInfo) && !ObjectUtil.isNull(getView()) && !ObjectUtil.isEmpty(productInfo.getReferencePriceDate())
                    && !ObjectUtil.isEmpty(productInfo.getReferencePrice()) && !ObjectUtil.isEmpty(price)) {
                getView().initMostWantedPrice(true, productInfo.getReferencePrice(), price, productInfo.getReferencePriceDate());
            }
        }
        // The badge shows only when isGoodItem is true and a percentage string exists.
        if (!ObjectUtil.isNull(isGoodItem) && !ObjectUtil.isNull(topArticlePercentage) && isGoodItem) {
            getView().showTopArticleLayout(topArticlePercentage);
        }

    }

    @Override
    public void addToCart() {
        getView().showProgressDialog(true);
        AddToCartRequest cartRequest = new AddToCartRequest();
        cartRequest.setEan(productInfo.getProduct().getEan());

        cartUseCase.addToCart(cartRequest, addToCartCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        cartUseCase.unSubscribeAll();
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * Examples: "2.50" gives 2.5, while "0", "-1", null or "" give 0.0. The string is parsed again
     * for the return value.
     */
    public Double getProductPrice() {
        if (!ObjectUtil.isNull(productInfo) && !ObjectUtil.isEmpty(productInfo.getPrice())
                && Double.parseDouble(productInfo.getPrice()) > 0) {
            return Double.parseDouble(productInfo.getPrice());
        } else {
            return 0.0;
        }
    }

    /**
     * Stays null until a snapshot is restored or a successful add creates a default one.
     */
    public CartNumber getCartNumber() {
        return cartNumber;
    }
}
