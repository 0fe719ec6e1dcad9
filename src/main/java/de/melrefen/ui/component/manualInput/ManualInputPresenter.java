/*
 * Looks up product data for a typed or scanned code and pushes the results to the manual-input
 * view. A lookup shows the loader and calls the product use case with a shared callback. That
 * callback hides the loader and then shows either the product or an error dialog. Both callback
 * paths do nothing if the view is gone. onPause cancels pending use-case work and hides the
 * loader.
 */
package de.melrefen.ui.component.manualInput;

import android.os.Bundle;

import de.melrefen.R;
import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.tracking.AirshipEventManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.product.ProductUseCase;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

public class ManualInputPresenter extends Presenter<ManualInputInteractor.View> implements ManualInputInteractor.Presenter {
    private ProductUseCase productUseCase;
    private CartNumber cartNumber;
    public final int SCANNER_TAP_ID = 0;
    public final int MANUAL_INPUT_TAP_ID = 1;
    @Inject
    public ManualInputPresenter(ProductUseCase productUseCase) {
        this.productUseCase = productUseCase;
    }

    /**
     * One callback is shared by every lookup, so results from overlapping requests all arrive
     * here.
     */
    private final BaseCallback getProductDataCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            // Skips the update when the view has been detached or destroyed before the response
            // arrives.
            if (isViewAlive().get() && !ObjectUtil.isNull(getView())) {
                ProductInfo productData = (ProductInfo) data;
                getView().showLoader(false);
                getView().showProduct(productData);
                // An item-view event is logged only for a product with a positive numeric price.
                // For example, "2.49" parses to 2.49 and is logged, while "0" or "n/a" leaves
                // amount at 0 and nothing is logged.
                if (!ObjectUtil.isNull(productData) && !ObjectUtil.isEmpty(productData.getPrice())) {
                    double amount = 0;
                    try {
                         amount = Double.parseDouble(productData.getPrice());
                    }catch (Exception e){
                        // an unparsable price counts as zero
                    }
                    if(amount > 0){
                        if (!ObjectUtil.isNull(productData.getProduct()) ){
                           getView().logItemViewEvent(productData.getProduct().getEan(),productData.getPrice());
                        }
                    }
                }


            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get() && !ObjectUtil.isNull(getView())) {
                getView().showLoader(false);
                ServiceError errorCode = (ServiceError) error;
                // The unauthorized code sets the recreate flag; all other service errors show the
                // message without a restart.
                getView().showErrorDialog(errorCode.getDescription(), (errorCode.getCode() == ServiceError.INFO.getUNAUTHORIZED()));
            }
        }
    };

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // Starts the view with an empty cart (0 items, 0.0 total, 0.0 minimum) before the screen
        // itself is initialized.
        CartNumber cartNumber = new CartNumber(0 , 0.0, 0.0);
      cartNumber.setCartTotalPrice(0.0);
      cartNumber.setCartNumber(0);
      cartNumber.setCartMinValue(0.0);
        getView().setProgress(cartNumber);
        getView().initManualInputScreen();
    }

    @Override
    public void getProductData(String ean) {
        // The loader is shown before the request, and both callback paths hide it again.
        getView().showLoader(true);
        productUseCase.getProductInfo(ean, getProductDataCallBack);
    }

    @Override
    public void getProductByManualInput(String search) {
        // Empty input never reaches the use case; the user gets the invalid-input error and no
        // submit event is logged.
        if (!ObjectUtil.isEmpty(search)) {
            getProductData(search);
            AirshipEventManager.INSTANCE.logCodeSubmit();
        } else
            getView().showErrorDialog(ResourcesUtil.INSTANCE.getString(R.string.error_invalid), false);
    }

    public CartNumber getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(CartNumber cartNumber) {
        this.cartNumber = cartNumber;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling subscriptions here means a response that arrives after pausing never reaches
        // the callback, so the loader is hidden directly.
        productUseCase.unSubscribeAll();
        getView().showLoader(false);
    }
}
