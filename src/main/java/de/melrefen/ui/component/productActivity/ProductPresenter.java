/*
 * Feeds a product's details from the "product" bundle entry to the product screen and deletes that
 * product from the cart. initialize pushes each non-empty value to the view, and deleteItem shows
 * the loader and calls the cart use case, whose result comes back to baseCallback. The stored
 * productInfo is the shared state: deleteItem takes the EAN from it, so it depends on initialize
 * having found a product.
 */
package de.melrefen.ui.component.productActivity;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class ProductPresenter extends Presenter<ProductInteractor.View> implements ProductInteractor.Presenter {

    private ProductInfo productInfo;

    private final BaseCallback baseCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object response) {
            // Results can arrive after the view is gone; the view-alive flag makes such late
            // callbacks do nothing.
            if (isViewAlive().get()) {
                getView().showLoader(false);
                getView().showOnItemDeletedToast();
                getView().finishActivity();
            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError serviceError = (ServiceError) error;
                // logOutRequired is true only when the error code equals the UNAUTHORIZED code
                // from ServiceError.INFO.
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    @Inject
    CartUseCase cartUseCase;

    @Inject
    public ProductPresenter(CartUseCase cartUseCase) {
        this.cartUseCase = cartUseCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        if (bundle.containsKey("product")) {
            this.productInfo = (ProductInfo) bundle.get("product");
        }
        if (!ObjectUtil.isNull(productInfo)) {
            String title = productInfo.getProduct().getTitle();
            String description = productInfo.getProduct().getDescription();
            String imageUrl = productInfo.getProduct().getImageURL();
            String price = productInfo.getPrice();

            // Each setter runs only for a non-empty value, so a missing title or price leaves the
            // layout's own text in place.
            if (!ObjectUtil.isEmpty(title)) {
                getView().setProductTitle(title);
            }
            if (!ObjectUtil.isEmpty(description)) {
                getView().setProductDescription(description);
            }
            if (!ObjectUtil.isNull(productInfo.getProduct()) && !ObjectUtil.isEmpty(productInfo.getProduct().getEan())) {
                getView().setProductEan(productInfo.getProduct().getEan());
            }
            if (!ObjectUtil.isEmpty(imageUrl)) {
                getView().setProductImage(imageUrl);
            }
            if (!ObjectUtil.isEmpty(price)) {
                // The raw price string is formatted by CurrencyFormatter's market-based formatting
                // before it is displayed.
                String priceStr = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(price, false);
                getView().setProductPrice(priceStr);
            }
        }
    }

    @Override
    public void deleteItem() {
        getView().showLoader(true);
        cartUseCase.deleteProduct(productInfo.getProduct().getEan(), baseCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        cartUseCase.unSubscribeAll();
        getView().showLoader(false);
    }
}
