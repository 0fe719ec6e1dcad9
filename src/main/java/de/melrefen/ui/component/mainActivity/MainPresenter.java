/*
 * Holds the main screen's launch options, read from the start bundle, and runs the consent flow.
 * setConsent fetches the current terms version. versionCallback sends that version to the consent
 * call, and setConsentCallback then reports success to the view or, for most errors, shows a
 * dialog and starts a logout through logoutCallback. Every callback checks that the view is alive
 * before touching it. The logout success path is the exception: it clears user data and marks the
 * login type as logged out whether or not a view remains.
 */
package de.melrefen.ui.component.mainActivity;

import android.os.Bundle;
import android.util.Log;

import de.melrefen.data.UserData;
import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.TermsAndConditionInfo;
import de.melrefen.data.type.LoginType;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.login.LoginUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Inject;

public class MainPresenter extends Presenter<MainActivityInteractor.View> implements MainActivityInteractor.Presenter {

    private final TermsAndConditionsUsecase termsAndConditionsUsecase;
    /**
     * Stays null unless SCREEN_KEY is in the bundle or setSelectScreen is called later.
     */
    String selectScreen = null;
    String action = "";
    boolean showMinimumValueDailog;
    boolean showBonusCodeDialog = false;
    private LoginUseCase loginUseCase;
    private boolean showConsentDialog = false;
    private boolean showCheckoutScreen = false;

    @Inject
    public MainPresenter(TermsAndConditionsUsecase termsAndConditionsUsecase, LoginUseCase loginUseCase) {
        this.termsAndConditionsUsecase = termsAndConditionsUsecase;
        this.loginUseCase = loginUseCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        // Each field keeps its default unless its key is present, so a bundle holding only
        // SCREEN_KEY leaves action as "" and the bonus, consent and checkout flags false. The
        // bundle must not be null, since containsKey is called on it directly.
        super.initialize(bundle);
        if (bundle.containsKey("SHOW_MINI_DIALOG_KEY")) {
            showMinimumValueDailog = bundle.getBoolean("SHOW_MINI_DIALOG_KEY");
        }
        if (bundle.containsKey("SCREEN_KEY")) {
            selectScreen = bundle.getString("SCREEN_KEY");
        }
        if (bundle.containsKey("KEY_ACTION")) {
            action = bundle.getString("KEY_ACTION");
        }
        if (bundle.containsKey("key_show_bonus_dialog")) {
            showBonusCodeDialog = bundle.getBoolean("key_show_bonus_dialog");
        }
        if (bundle.containsKey("show_consent_dialog")) {
            showConsentDialog = bundle.getBoolean("show_consent_dialog", false);
        }
        if (bundle.containsKey("show_checkout")) {
            showCheckoutScreen = bundle.getBoolean("show_checkout", false);
        }
    }

    public boolean isShowMinimumValueDailog() {
        return showMinimumValueDailog;
    }

    public void setConsent() {
        // This only starts the chain; the result reaches the view later through consentSuccess,
        // showErrorDialog or logoutSuccess.
        termsAndConditionsUsecase.fetchVersion(versionCallback);
    }

    private final BaseCallback versionCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object o) {
            TermsAndConditionInfo termsAndConditionInfo = (TermsAndConditionInfo) o;
            // Consent is recorded against the version just fetched, so the two network calls run
            // in this order.
            termsAndConditionsUsecase.setConsent(termsAndConditionInfo.getVersion(), setConsentCallback);
        }

        @Override
        public void onFail(Object o) {
            if (isViewAlive().get()) {
                ServiceError error = (ServiceError) o;
                Log.e("versionCallback", error.getDescription()+" ");
                // The second argument is the showLogin flag and is true only for the unauthorized
                // code.
                getView().showErrorDialog(error.getDescription(), error.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };


    private final BaseCallback setConsentCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object o) {
            if (isViewAlive().get()) {
                getView().consentSuccess();
            }
        }

        @Override
        public void onFail(Object o) {
            if (isViewAlive().get()) {
                ServiceError error = (ServiceError) o;
                // An update-failed code falls through to consentSuccess below, like a success. Any
                // other code shows the error and then logs the user out.
                if (error.getCode() != ServiceError.INFO.getERROR_CODE_UPDATE_FAILED()) {
                    error.printStackTrace();
                    getView().showErrorDialog(error.getDescription(), error.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                    logoutUser();
                    return;
                }
                getView().consentSuccess();
            }
        }
    };


     void logoutUser() {
        loginUseCase.doLogout(logoutCallback);
    }

    private BaseCallback logoutCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            // User data is cleared before the view check, so the session ends even if the screen
            // is already gone.
            loginUseCase.clearAllUserData();
            UserData.Companion.getInstance().setLoginType(LoginType.LOGOUT);
            if (isViewAlive().get() && getView() != null) getView().logoutSuccess();
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                ServiceError event = (ServiceError) error;
                event.printStackTrace();
                getView().showErrorDialog(event.getDescription(), event.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    public String getSelectScreen() {
        return selectScreen;
    }

    public void setSelectScreen(String selectScreen) {
        this.selectScreen = selectScreen;
    }

    public boolean isShowBonusCodeDialog() {
        return showBonusCodeDialog;
    }

    public boolean isShowConsentDialog() {
        return showConsentDialog;
    }

    public boolean isShowCheckoutScreen() {
        return showCheckoutScreen;
    }

    public String getAction() {
        return action;
    }


}
