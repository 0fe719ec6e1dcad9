/*
 * Keeps the checkout's shipping info and list selection in fields, so fragments read and write
 * them through the activity while the steps are swapped. navigateFromShippingProviderToNext shows
 * the loader and asks the profile use case for bank data; bankDataCallback then hides the loader
 * and tells the view which step to show, or shows an error dialog. onPause unsubscribes the use
 * case, so a reply still pending is not acted on.
 */
package de.melrefen.ui.component.checkout;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Inject;

/**
 * Holds the shipping choice across the checkout steps and decides which step follows the logistic
 * provider: the bank data step when the user has no bank account yet, otherwise the summary.
 */
public class CheckoutPresenter extends Presenter<CheckoutInteractor.View> implements CheckoutInteractor.CheckoutPresenter {

    @Inject
    ProfileUseCase profileUseCase;
    private TermsAndConditionsUsecase termsAndConditionsUsecase;
    private ShippingInfo shippingInfo;
    private ExpandableListSelection shippingSelection;

    @Inject
    public CheckoutPresenter(ProfileUseCase profileUseCase, TermsAndConditionsUsecase termsAndConditionsUsecase) {
        this.profileUseCase = profileUseCase;
        this.termsAndConditionsUsecase = termsAndConditionsUsecase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // Runs after the base setup, so the first step is shown as soon as the presenter starts
        // with its view set.
        getView().initUI();
    }

    @Override
    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public ExpandableListSelection getShippingSelection() {
        return shippingSelection;
    }

    public void setShippingSelection(ExpandableListSelection shippingSelection) {
        this.shippingSelection = shippingSelection;
    }

    @Override
    public void navigateFromShippingProviderToNext() {
        getView().showLoader(true);
        profileUseCase.getUserBankData(bankDataCallback);
    }

    /**
     * Created with the presenter, so it exists before any request; it reads shippingInfo when the
     * reply arrives, not when the request starts.
     */
    private final BaseCallback bankDataCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            // If the view is gone when the reply comes, nothing happens, hiding the loader
            // included.
            if (isViewAlive().get()) {
                getView().showLoader(false);
                if (profileUseCase.hasBankData((BankData) data)) {
                    getView().navigateToSummaryFragment(shippingInfo);
                } else {
                    getView().navigateToBankDataFragment();
                }
            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError serviceError = (ServiceError) error;
                // The flag is true only when the error code equals the UNAUTHORIZED constant.
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        profileUseCase.unSubscribeAll();
        // Hidden here since the callback that would otherwise hide it may no longer run after
        // unsubscribing.
        getView().showLoader(false);
    }
}
