/*
 * Contract between the login screen and its presenter. View lists what the presenter may ask of
 * the screen: field validity, localized country names, dialogs, toasts and navigation. Presenter
 * lists the login, navigation, message and confirmation email calls the screen makes.
 * LoginFragment implements View and calls its LoginPresenter by these names.
 */
package de.melrefen.ui.component.loginScreen;

import de.melrefen.ui.base.listeners.BaseView;

public interface LoginInteractor {

    interface View extends BaseView {

        void validateData();

        void initUI();

        void initAGB();

        boolean isEmailValid();

        boolean isPasswordValid();

        void showLoader(boolean b);


        void navigateToScanner(Boolean showScanner);

        void showErrors();

        String getUKCountryName();

        String getDECountryName();

        String getFRCountryName();

        String getATCountryName();

        void showMarketPlaceChangeMessage();

        void showErrorDialog(String message, boolean selectedItemsExists);

        void showPasswordError();

        void showEmailError();

        void showResendConfirmationEmailDialog(String message);

        /**
         * In LoginFragment this closes the dialog created by showResendConfirmationEmailDialog, so
         * it must come after that call.
         */
        void dissmissResendConfirmationEmailDialog();

        void finishActivity();

        void gotoCheckoutScreen(Boolean isCheckoutPending);

        void gotoProfileScreen(Boolean showScanner);

        void showLoginSuccessfulToast();

        void showConfirmationEmailSendedSuccessfulToast();

        void enableShowConfirmationEmailDialogButtons();

        void gotoOrdersScreen();
    }

    interface Presenter{

        void doLogin(String email, String password);

        /**
         * LoginFragment calls this with false once the market place notice is handled.
         */
        void manageNavigationScenario(Boolean showScanner);

        String getNavigationScenario();

        /**
         * Receives the localized template and returns the text the dialog shows.
         */
        String getMarketPlaceChangeMessage(String marketPlaceChangeMessage);

        void requestConfirmationEmail(String email);
    }

}
