/*
 * Drives the bonus-code screen. initialize reads an optional bonus code and a for-result flag from
 * the Bundle and gives the view the code text, or "" when there is none. addBonusCode and
 * deleteBonusCode both request a fresh cart overview, one with the entered code and one with an
 * empty code. The matching callback takes the bonus from the response, hides the loader and
 * finishes the activity with it. The bonusCode field is set at startup, replaced on each
 * successful response and read through getBonusCode.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.CartOverViewResponse;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class BonusCodePresenter extends Presenter<BonusCodeInteractor.View> implements BonusCodeInteractor.presenter {
    /**
     * The constructor also sets this field, and the factory then assigns it again by field
     * injection, so it must stay non-private.
     */
    @Inject
    CartUseCase cartUseCase;
    private BonusCode bonusCode;
    /**
     * Only stored and returned by isForResult; nothing in this class branches on it.
     */
    private boolean isForResult;

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // The containsKey checks leave a field at its default (null or false) when its key is
        // absent; the bundle itself must be non-null.
        if (bundle.containsKey("bonus_code_key")) {
            this.bonusCode = bundle.getParcelable("bonus_code_key");
        }
        if (bundle.containsKey("for_result_key")) {
            this.isForResult = bundle.getBoolean("for_result_key");
        }

        // A null bonusCode, or one whose code is empty, gives "" so initUI never receives null; a
        // code "ABC" is passed through as "ABC".
        String code = ObjectUtil.isNull(bonusCode) || ObjectUtil.isEmpty(bonusCode.getCode()) ? "" : bonusCode.getCode();
        getView().initUI(code);
    }

    @Inject
    public BonusCodePresenter(CartUseCase cartUseCase) {
        this. cartUseCase = cartUseCase;
    }

    /**
     * Handles the result of addBonusCode; a null response keeps the previous bonusCode, which is
     * still returned through finishActivity.
     */
    BaseCallback addCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            // Skips every view call once the view is gone, so a late response does not touch a
            // detached view.
            if (isViewAlive().get()) {
                CartOverViewResponse cartOverViewResponse = (CartOverViewResponse) data;
                if (!ObjectUtil.isNull(cartOverViewResponse)) {
                    bonusCode = cartOverViewResponse.getBonus();
                }
                getView().showLoader(false);
                getView().finishActivity(bonusCode, true);
            }
        }

        @Override
        public void onFail(Object errorMessage) {
            if (isViewAlive().get()) {
                // Assumes the error is a ServiceError; the dialog's second argument is true only
                // when its code equals the unauthorized code.
                ServiceError serviceError = (ServiceError) errorMessage;
                getView().showErrorDialog(serviceError.getDescription(),
                        serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                getView().showLoader(false);
            }
        }
    };

    /**
     * Same flow as addCallback for deleteBonusCode; on failure the loader is hidden before the
     * dialog rather than after.
     */
    BaseCallback deleteCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            if (isViewAlive().get()) {
                CartOverViewResponse cartOverViewResponse = (CartOverViewResponse) data;
                if (!ObjectUtil.isNull(cartOverViewResponse)){
                    bonusCode = cartOverViewResponse.getBonus();
                }
                getView().showLoader(false);
                getView().finishActivity(bonusCode, true);
            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError serviceError = (ServiceError) error;
                getView().showErrorDialog(serviceError.getDescription(),
                        serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    @Override
    public void addBonusCode(String bonusCode) {
        getView().showLoader(true);
        // The loader stays visible until one of addCallback's branches runs with the view alive.
        cartUseCase.fetchCartOverView(addCallback, bonusCode);
    }

    @Override
    public void deleteBonusCode() {
        getView().showLoader(true);
        // An empty code is what distinguishes removal from adding here, because both paths call
        // the same use-case method.
        cartUseCase.fetchCartOverView(deleteCallback, "");
    }

    public BonusCode getBonusCode() {
        return bonusCode;
    }

    public boolean isForResult() {
        return isForResult;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loader is hidden here as well, since after unsubscribing no callback may remain to
        // hide it.
        cartUseCase.unSubscribeAll();
        getView().showLoader(false);
    }
}
