/*
 * Drives the login screen: doLogin shows a loader, raises the Espresso idling counter and hands
 * the credentials to LoginUseCase, whose callback stores the response as JSON, sets the login type
 * and then either routes the user onward or shows a marketplace-change message. initialize must
 * run first, since it builds the four Country objects from view strings and reads the navigation
 * scenario from the bundle, and getMarketPlaceChangeMessage and manageNavigationScenario read both
 * later. The confirmation-email flow uses the same view and use case through a separate callback
 * field, and onPause unsubscribes the use case and hides the loader.
 */
package de.melrefen.ui.component.loginScreen;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import de.melrefen.data.DataRepository;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.UserData;
import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.Country;
import de.melrefen.data.remote.dto.login.LoginResponse;
import de.melrefen.data.remote.dto.login.MailRequestBody;
import de.melrefen.data.type.LoginType;
import de.melrefen.tracking.AirshipEventManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.ui.component.checkout.CheckoutActivity;
import de.melrefen.ui.component.mainActivity.MainActivity;
import de.melrefen.ui.component.profile.ProfileFragment;
import de.melrefen.usecase.login.LoginUseCase;
import de.melrefen.utils.EspressoIdlingResource;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class LoginPresenter extends Presenter<LoginInteractor.View> implements LoginInteractor.Presenter {


    private Country ukCountry;
    private Country DECountry;
    private Country ATCountry;
    private Country FRCountry;
    /**
     * Class name passed under LOGIN_SCENARIO, compared with the MainActivity, CheckoutActivity and
     * ProfileFragment class names to pick the screen after login; null when there is no bundle or
     * key.
     */
    private String navigationScenario;
    /**
     * Last successful login response, set in the login callback and read by
     * getMarketPlaceChangeMessage, so it stays null until a login succeeds.
     */
    LoginResponse userDate;

    /**
     * Also set by the constructor; field injection can overwrite both fields after construction.
     */
    @Inject
    LoginUseCase loginUseCase;

    @Inject
    DataRepository dataRepository;

    @Inject
    public LoginPresenter(LoginUseCase loginUseCase, DataRepository dataRepository) {
        this.loginUseCase = loginUseCase;
        this.dataRepository = dataRepository;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        ukCountry = new Country("gb", getView().getUKCountryName());
        DECountry = new Country("de", getView().getDECountryName());
        ATCountry = new Country("at", getView().getATCountryName());
        FRCountry = new Country("fr", getView().getFRCountryName());
        // Reset first so a later initialize without a bundle does not keep an old scenario.
        navigationScenario = null;
        if (bundle != null) {
            navigationScenario = bundle.getString("LOGIN_SCENARIO");
        }
        getView().initUI();
    }

    @Override
    public void doLogin(String mail, String pass) {
        getView().showLoader(true);
        // Matched by exactly one decrement in the login callback, on success or failure, whether
        // or not the view is still alive.
        EspressoIdlingResource.INSTANCE.increment();
        loginUseCase.doLogin(mail, pass, getLoginCallBack(mail));
    }

    /**
     * Captures the email so that a successful login can pass it to cacheUserData.
     */
    private final BaseCallback getLoginCallBack( String email) {
        return new BaseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAlive().get()) {
                    userDate = (LoginResponse) data;
                   dataRepository.updateUserDataPref("userData", new Gson().toJson(userDate));
                   UserData.Companion.getInstance().setLoginType(LoginType.LOGIN);
                    loginUseCase.cacheUserData(email);
                    // The marketplace counts as unchanged when the response is null, its
                    // marketplace is empty, or it equals the previous marketplace name; only then
                    // is the user routed on, and any other non-empty name shows the change message
                    // instead.
                    if (ObjectUtil.isNull(userDate) || ObjectUtil.isEmpty(userDate.getMarketPlace())
                            || userDate.getMarketPlace().equals(MarketPlaceManager.Companion.getInstance().getPreviousMarketPlace().getMarketplaceName())) {
                        getView().showLoginSuccessfulToast();
                        // A null response passes FALSE as consentNeeded.
                        manageNavigationScenario(ObjectUtil.isNull(userDate) ? Boolean.FALSE : userDate.isConsentNeeded());
                    } else {
                        // Neither the success toast nor any navigation happens in this branch.
                        getView().showMarketPlaceChangeMessage();
                    }
                    // Runs after both branches, so the tracking user id is updated even when the
                    // marketplace changed.
                    if (!ObjectUtil.isNull(userDate)) {
                        AirshipEventManager.INSTANCE.updateUserId(userDate.getId());
                    }
                }
                EspressoIdlingResource.INSTANCE.decrement();
            }

            @Override
            public void onFail(Object error) {
                if (isViewAlive().get()) {
                    // A failed login clears cached user data and sets the state to logged out
                    // before the error is shown.
                    loginUseCase.clearAllUserDataWithoutSession();
                    UserData.Companion.getInstance().setLoginType(LoginType.LOGOUT);
                    getView().showLoader(false);
                    // The use case must pass a ServiceError here; any other type throws
                    // ClassCastException.
                    ServiceError e = (ServiceError) error;
                    // this error code lets the user request a new confirmation e-mail
                    if (e.getCode() == 5006) {
                        getView().showResendConfirmationEmailDialog(e.getDescription());
                    } else {
                        // The flag tells the dialog whether the code equals the unauthorized code.
                        getView().showErrorDialog(e.getDescription(), e.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                    }
                }
                EspressoIdlingResource.INSTANCE.decrement();
            }
        };
    }

    /**
     * Replaces every %s in message with the country name that matches the stored marketplace, e.g.
     * "Now in %s" with melrefen_fr becomes "Now in " plus FRCountry's name; a null response, an
     * empty or unknown marketplace returns message unchanged.
     */
    @Override
    public String getMarketPlaceChangeMessage(String message) {
        if (!ObjectUtil.isNull(userDate) && !ObjectUtil.isEmpty(userDate.getMarketPlace())) {
            if (userDate.getMarketPlace().equals("melrefen_de")) {
                message = message.replace("%s", DECountry.getName());
            } else if (userDate.getMarketPlace().equals("melrefen_fr")) {
                message = message.replace("%s", FRCountry.getName());
            } else if (userDate.getMarketPlace().equals("melrefen_at")) {
                message = message.replace("%s", ATCountry.getName());
            } else if (userDate.getMarketPlace().equals("melrefen_uk")) {
                message = message.replace("%s", ukCountry.getName());
            }
        }
        return message;
    }

    @Override
    public void manageNavigationScenario(Boolean consentNeeded) {
        // A pending deeplink wins over the scenario and is cleared to empty before routing, so it
        // is handled once; account and newsletter ignore consentNeeded, and any other deeplink is
        // consumed without navigating.
        String deeplink = dataRepository.getDeeplink();
        if (deeplink != null && !deeplink.isEmpty()) {
            dataRepository.setDeeplink("");
            if (deeplink.equals("account") || deeplink.equals("newsletter")) {
                getView().gotoProfileScreen(false);
            } else if (deeplink.equals("sales")) {
                getView().gotoOrdersScreen();
            }
        } else if (!ObjectUtil.isNull(navigationScenario) && navigationScenario.equals(MainActivity.class.getName())) {
            getView().navigateToScanner(consentNeeded);
        } else if (!ObjectUtil.isNull(navigationScenario) && navigationScenario.equals(CheckoutActivity.class.getName())) {
            getView().gotoCheckoutScreen(consentNeeded);
        } else if (!ObjectUtil.isNull(navigationScenario) && navigationScenario.equals(ProfileFragment.class.getName())) {
            getView().gotoProfileScreen(consentNeeded);
        }

    }

    @Override
    public void requestConfirmationEmail(String mail) {
        // The loader is hidden again by requestConfirmationEmailCallBack on success or failure,
        // but only while the view is alive.
        getView().showLoader(true);
        MailRequestBody mailRequestBody = new MailRequestBody(mail);
        loginUseCase.requestConfirmationEmail(mailRequestBody, requestConfirmationEmailCallBack);
    }

    @Override
    public String getNavigationScenario() {
        return navigationScenario;
    }



    /**
     * Shared callback for confirmation-email requests; unlike the login callback it leaves the
     * Espresso idling counter untouched.
     */
    private final BaseCallback requestConfirmationEmailCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            if (isViewAlive().get()) {
                getView().dissmissResendConfirmationEmailDialog();
                getView().showLoader(false);
                getView().showConfirmationEmailSendedSuccessfulToast();
            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                getView().enableShowConfirmationEmailDialogButtons();
                ServiceError e = (ServiceError) error;
                getView().showErrorDialog(e.getDescription(), e.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
            // Logs the description even when the view is gone, casting error to ServiceError a
            // second time.
            Log.i("Confirmation E-mail--->", ((ServiceError) error).getDescription());
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loader directly on pause, whether or not a pending request ever calls back.
        loginUseCase.unSubscribeAll();
        getView().showLoader(false);
    }
}
