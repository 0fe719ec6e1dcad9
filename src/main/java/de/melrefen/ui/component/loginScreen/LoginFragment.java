/*
 * Login screen that checks the email and password as the user types and makes the login button
 * clickable only when both pass. It then hands the credentials to the injected presenter, which
 * drives the rest by calling back into the view methods here. Dagger must fill loginPresenter
 * before initializePresenter links it back to this fragment, and the bound view fields must be set
 * before initUI, which uses them at once. After a login the presenter may ask for a market place
 * notice, whose dialog callbacks go through onMarketChanged and back to the presenter for
 * navigation. Other dialogs cover resending the confirmation email, password reset and errors,
 * next to tappable terms and privacy links.
 */
package de.melrefen.ui.component.loginScreen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.checkout.CheckoutActivity;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialog;
import de.melrefen.ui.component.mainActivity.MainActivity;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment;
import de.melrefen.ui.component.profile.ProfileFragment;
import de.melrefen.ui.component.registration.RegistrationActivity;
import de.melrefen.ui.component.staticPages.StaticPagesActivity;
import de.melrefen.utils.Constants;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.RegexUtils;
import de.melrefen.utils.ResourcesUtil;
import de.melrefen.utils.Utils;

import javax.inject.Inject;

/**
 * Implements the view side of LoginInteractor; clicks and dialog callbacks call loginPresenter
 * without checks, so it must be injected before any of them can fire.
 */
public class LoginFragment extends BaseFragment implements LoginInteractor.View {

    @BindView(R.id.btn_login)
    Button loginBtn;

    @BindView(R.id.etErrorWrapperEmailId)
    TextInputLayout emailTextInputLayout;

    @BindView(R.id.etErrorWrapperPasswordId)
    TextInputLayout passwordTextInputLayout;

    @BindView(R.id.etEmailID)
    TextInputEditText emailEditText;

    @BindView(R.id.etPasswordID)
    TextInputEditText passwordEditText;

    @BindView(R.id.btn_register)
    Button registerBtn;

    @Inject
    LoginPresenter loginPresenter;

    @BindView(R.id.rl_loader)
    RelativeLayout loader;

    @BindView(R.id.tvTermsAndConditions)
    TextView AGBTextView;


    /**
     * Set by showMarketPlaceChangeMessage and reset to null by onMarketChanged; null means no
     * market place dialog is waiting to be handled.
     */
    GeneralDialog marketPlaceChangeDialog;

    /**
     * Set by showResendConfirmationEmailDialog; the dismiss and enable methods below use it
     * directly, so they expect that dialog to have been shown first.
     */
    GeneralDialog resendConfirmationEmailDialog;

    GeneralDialog errorDialog;



    /**
     * All three callbacks end in onMarketChanged, so only the first one to fire navigates.
     * onDismiss shows the login success toast before calling onMarketChanged, so the toast still
     * appears when an earlier button click already did the navigation.
     */
    public GeneralDialog.GeneralDialogListener marketPlaceDialogListener = new GeneralDialog.GeneralDialogListener() {
        @Override
        public void onPositiveButtonClick() {
            onMarketChanged();
        }

        @Override
        public void onNegativeButtonClick() {
            onMarketChanged();
        }

        @Override
        public void onDismiss() {
            showLoginSuccessfulToast();
            onMarketChanged();
        }
    };

    /**
     * Sets the toolbar title, menu, logo and delete icon flags before the fragment is attached,
     * and stores action in the arguments under "LOGIN_SCENARIO" so it is kept when the fragment is
     * recreated.
     */
    public static LoginFragment getInstance(String action, boolean showMenu, boolean showLogo, boolean showDeleteIcon) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setToolbarTitleKey(ResourcesUtil.INSTANCE.getString(R.string.login_activity_title));
        loginFragment.setShowMenu(showMenu);
        loginFragment.setShowLogo(showLogo);
        loginFragment.setShowDeleteIcon(showDeleteIcon);
        Bundle bundle = new Bundle();
        bundle.putString("LOGIN_SCENARIO", action);
        loginFragment.setArguments(bundle);
        return loginFragment;

    }


    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initUI() {
        emailEditText.addTextChangedListener(validatorMailEditText);
        passwordEditText.addTextChangedListener(validatorPasswordEditText);
        // Sets the first button state from what the fields hold now: with both fields empty,
        // isPasswordValid is false, so the button starts gray and unclickable.
        updateLoginBtnStatus();
        initAGB();
    }

    @Override
    public void navigateToScanner(Boolean showScanner) {
        MainActivity.openMainActivity(getActivity(), false, showScanner, false);
    }

    @Override
    public void validateData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Fills loginPresenter through the app's main component; this must happen before
     * initializePresenter, which reads that field.
     */
    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Registers the presenter with the base class and then gives it this fragment as its view,
        // so the presenter's callbacks reach the methods here.
        setPresenter(loginPresenter);
        loginPresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isEmailValid() {

        String email = null;

        // A null Editable leaves email null, so the method returns false without reaching the
        // regex.
        if (!ObjectUtil.isNull(emailEditText.getText())) {
            email = emailEditText.getText().toString();
        }
        if (ObjectUtil.isNull(email)) return false;
        return RegexUtils.INSTANCE.isMatchPattern(email, Constants.VALID_EMAIL_ADDRESS_REGEX);
    }

    @Override
    public boolean isPasswordValid() {

        String password = null;

        if (!ObjectUtil.isNull(passwordEditText.getText())) {
            password = passwordEditText.getText().toString();
        }

        // Only presence is checked: any password ObjectUtil.isEmpty does not reject passes, so a
        // single character such as "x" is enough for this field.
        return !ObjectUtil.isEmpty(password);
    }

    @Override
    public void showLoader(boolean b) {
        // Switches between VISIBLE and GONE, so the hidden loader takes no layout space.
        loader.setVisibility(b ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showErrors() {
        showPasswordError();
        showEmailError();
    }

    /**
     * Country names come from string resources, so the presenter gets them in the language the
     * app's resources resolve to.
     */
    @Override
    public String getUKCountryName() {
        return getString(R.string.united_kingdom);
    }

    @Override
    public String getDECountryName() {
        return getString(R.string.germany);
    }

    @Override
    public String getFRCountryName() {
        return getString(R.string.france);
    }

    @Override
    public String getATCountryName() {
        return getString(R.string.country_austria);
    }


    @Override
    public void showMarketPlaceChangeMessage() {

        // Tags later Adjust events with the current market place country code before the notice is
        // shown.
        Adjust.addGlobalCallbackParameter("marketplace", MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getCountryCode());
        String marketPlaceChangeMessage = getString(R.string.market_place_changed);
        // The localized template goes through the presenter, and the text it returns is what the
        // dialog shows.
        marketPlaceChangeMessage = loginPresenter.getMarketPlaceChangeMessage(marketPlaceChangeMessage);

        marketPlaceChangeDialog = GeneralDialog.getOneButtonDialogInstance(ResourcesUtil.INSTANCE.getString(R.string.alert_headline), marketPlaceChangeMessage, getString(R.string.ok));
        marketPlaceChangeDialog.setListener(marketPlaceDialogListener);
        // Shown through the activity's platform fragment manager, under the same tag the error and
        // resend dialogs use.
        marketPlaceChangeDialog.show(getActivity().getFragmentManager(), "ERROR_DIALOG_TAG");
    }

    /**
     * This can be called twice for one dialog, for example a button click followed by the dismiss
     * callback that dismiss triggers. Only the first call dismisses and asks for navigation.
     */
    private void onMarketChanged() {
        if (marketPlaceChangeDialog == null) return;
        GeneralDialog dialog = marketPlaceChangeDialog;
        marketPlaceChangeDialog = null;
        dialog.dismiss();
        // Called with false, so the presenter's navigation runs without asking for the scanner.
        loginPresenter.manageNavigationScenario(false);
    }

    @Override
    public void showEmailError() {
        // A valid email clears the message and also turns the error slot off, so the layout drops
        // the space it kept for it; an invalid one gets the generic invalid text.
        if (isEmailValid()) {
            emailTextInputLayout.setError(null);
            emailTextInputLayout.setErrorEnabled(false);
        } else {
            emailTextInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
        }
    }

    @Override
    public void showPasswordError() {
        if (isPasswordValid()) {
            passwordTextInputLayout.setError(null);
            passwordTextInputLayout.setErrorEnabled(false);
        } else {
            passwordTextInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
        }
    }


    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_forget_password,R.id.root_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Checked again here because an invalid form only makes the button unclickable;
                // the texts are read only after both checks pass.
                if (isEmailValid() && isPasswordValid()) {
                    loginPresenter.doLogin(emailEditText.getText().toString(), passwordEditText.getText().toString());
                }
                break;
            case R.id.btn_register:
                // Passes the presenter's current navigation scenario so registration continues the
                // same flow.
                RegistrationActivity.Companion.openRegistrationScreen(getActivity(), loginPresenter.getNavigationScenario());
                break;
            case R.id.tv_forget_password:
                emailEditText.clearFocus();
                passwordEditText.clearFocus();
                // keep the autofill service away from the login fields while the dialog is open
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    emailEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
                    passwordEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
                }
                openForgetPassword();
                break;
            case R.id.root_view:
                // Taps on the background only hide the soft keyboard.
                Utils.INSTANCE.hideSoftKeyBoard(getActivity());
                break;

        }
    }

    TextWatcher validatorMailEditText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every change, so the error shows from the first typed character until the
            // email matches; the login button is refreshed in the same pass.
            showEmailError();
            updateLoginBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    TextWatcher validatorPasswordEditText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Same as the email watcher: revalidate this field, then refresh the shared button
            // state.
            showPasswordError();
            updateLoginBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The button is made unclickable rather than disabled, and its look changes only by swapping
     * the orange and gray drawables; a drawable is fetched again on every keystroke.
     */
    private void updateLoginBtnStatus() {
        if (isEmailValid() && isPasswordValid()) {
            loginBtn.setClickable(true);
            Drawable drawable = ResourcesUtil.INSTANCE.getDrawableById(R.drawable.orange_btn);
            loginBtn.setBackground(drawable);
        } else {
            loginBtn.setClickable(false);
            Drawable drawable = ResourcesUtil.INSTANCE.getDrawableById(R.drawable.gray_rectangle);
            loginBtn.setBackground(drawable);
        }
    }

    private void openForgetPassword() {
        ForgetPasswordDialog forgetPasswordDialog = ForgetPasswordDialog.getInstance();
        // Set before show; the close callback both dismisses the dialog and sets autofill back to
        // AUTO on the login fields.
        forgetPasswordDialog.setListener(new ForgetPasswordDialog.ProductDialogListener() {
            @Override
            public void onCloseButtonClick() {
                forgetPasswordDialog.dismissDialog();
                // hand autofill decisions back to the system once the dialog is closed
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    emailEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_AUTO);
                    passwordEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_AUTO);
                }
            }

            @Override
            public void onShowErrorDialog(String message) {
                // Password reset errors use the shared error dialog with selectedItemsExists set
                // to false.
                showErrorDialog(message, false);
            }

            @Override
            public void onShowProgress(boolean show) {
                // The dialog's progress uses this screen's loader overlay.
                showLoader(show);
            }
        });
        forgetPasswordDialog.show(getActivity().getFragmentManager(), "forget_password");
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void gotoCheckoutScreen(Boolean isCheckoutPending) {
        // Opens the main screen first and passes isCheckoutPending along; when no checkout is
        // pending, the checkout screen then opens on top of it.
        MainActivity.openMainActivity(getActivity(), false, isCheckoutPending, true);
        if (!isCheckoutPending) {
            CheckoutActivity.openCheckoutActivity(getActivity());
        }
    }


    @Override
    public void gotoProfileScreen(Boolean showScanner) {
        String action = getArguments().getString("KEY_ACTION");
        MainActivity.openMainActivityWithAnimation(getActivity(), ProfileFragment.class.getName(), action, false, false);

    }

    @Override
    public void showErrorDialog(String message, boolean selectedItemsExists) {
        // Each call creates a new dialog that is not stored, so it cannot be dismissed from this
        // fragment.
        GeneralDialog.getErrorDialogInstance(message, selectedItemsExists).show(getActivity().getFragmentManager(), "ERROR_DIALOG_TAG");
    }

    @Override
    public void showResendConfirmationEmailDialog(String message) {

        resendConfirmationEmailDialog = GeneralDialog.getTwoButtonDialogInstance(ResourcesUtil.INSTANCE.getString(R.string.alert_headline),
                message,ResourcesUtil.INSTANCE.getString(R.string.cancel), ResourcesUtil.INSTANCE.getString(R.string.send_again));
        resendConfirmationEmailDialog.setListener(new GeneralDialog.GeneralDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Sends the email field's current text and leaves the dialog open;
                // dissmissResendConfirmationEmailDialog and
                // enableShowConfirmationEmailDialogButtons let the presenter close it or re-enable
                // its buttons.
                loginPresenter.requestConfirmationEmail(emailEditText.getText().toString());
            }

            @Override
            public void onNegativeButtonClick() {
                resendConfirmationEmailDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        resendConfirmationEmailDialog.show(getActivity().getFragmentManager(), "ERROR_DIALOG_TAG");

    }

    @Override
    public void dissmissResendConfirmationEmailDialog() {
        resendConfirmationEmailDialog.dismiss();
    }



    @Override
    public void initAGB() {
        // The template takes the two link labels as format arguments; for example "Accept %s and
        // %s" would become "Accept " + GTC + " and " + privacy.
        String agbText = ResourcesUtil.INSTANCE.getString(R.string.terms_and_condations_login);

        final String GTC = ResourcesUtil.INSTANCE.getString(R.string.gtc);
        final String privacy = ResourcesUtil.INSTANCE.getString(R.string.data_proection_regulations);
        String text = String.format(agbText, GTC, privacy);
        AGBTextView.setText(text);


        // The link is found by its label text in the formatted string, so the label must appear
        // there word for word. A tap looks up the current market place's AGB page at that moment,
        // not when the link is built.
        Link GTCLink = new Link(GTC)
                .setTextColor(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                .setTextColorOfHighlightedLink(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                .setBold(true)
                .setHighlightAlpha(.4f)
                .setOnClickListener((Link.OnClickListener) s -> StaticPagesActivity.Companion.openStaticPagesActivity(getActivity(),
                        MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getAgb(), getString(R.string.gtc_menu)));

        // Same styling as the terms link; a tap opens the privacy page of whichever market place
        // is current at that moment.
        Link PrivacyLink = new Link(privacy)
                .setTextColor(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                .setTextColorOfHighlightedLink(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                .setBold(true)
                .setHighlightAlpha(.4f)
                .setOnClickListener((Link.OnClickListener) s -> StaticPagesActivity.Companion.openStaticPagesActivity(getActivity(),
                        MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getPrivacy(), getString(R.string.data_security_menu)));
        // Applies both links to the text already set on AGBTextView, so setText has to come first.
        LinkBuilder.on(AGBTextView).addLink(GTCLink).addLink(PrivacyLink).build();
    }

    @Override
    public void showLoginSuccessfulToast() {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        Toast.makeText(App.context, ResourcesUtil.INSTANCE.getString(R.string.login_successful_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showConfirmationEmailSendedSuccessfulToast() {
        Toast.makeText(App.context, ResourcesUtil.INSTANCE.getString(R.string.email_sended), Toast.LENGTH_LONG).show();

    }

    @Override
    public void enableShowConfirmationEmailDialogButtons() {
        resendConfirmationEmailDialog.enableButtons();
    }

    @Override
    public void gotoOrdersScreen() {
        // Opens order history inside the main screen with no action.
        MainActivity.openMainActivityWithAnimation(getActivity(), OrderHistoryFragment.class.getName(), null, false, false);
    }


}
