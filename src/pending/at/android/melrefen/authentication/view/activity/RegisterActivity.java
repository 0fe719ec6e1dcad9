/*
 * Hosts the multi-step sign-up flow. The presenter owns the registration state, and each
 * RegistrationStateChangedEvent makes showStep read that state and place the matching fragment
 * into the container under the tag "content". Fragment listener callbacks for personal data, bank
 * data, the summary and the legal links pass user input to the presenter, which changes the state
 * and so drives the next showStep. showFragment picks an animation from TRANSITIONS by the pair of
 * current and next step. The intent extras read in onCreate decide whether the presenter starts at
 * the summary and whether a success is tracked as checkout or account.
 */
package at.android.melrefen.authentication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import at.android.melrefen.R;
import at.android.melrefen.cart.CartService;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.NewsletterSubscription;
import at.android.melrefen.model.PersonalData;
import at.android.melrefen.sidemenu.fragments.PrivacyPolicyFragment;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionCallbacks;
import unnamed.AddProductFragment;
import unnamed.AddressCorrection;
import unnamed.BackPressHandler;
import unnamed.BankDataFragment;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartState;
import unnamed.ConfirmDialog;
import unnamed.ContentMode;
import unnamed.ContentTransaction;
import unnamed.DimensionConverter;
import unnamed.LegalInfoView;
import unnamed.MarketplaceDialog;
import unnamed.MarketplaceSwitcher;
import unnamed.PersonalDataFragment;
import unnamed.RegisterSummaryFragment;
import unnamed.RegistrationCompletedDialog;
import unnamed.RegistrationState;
import unnamed.RegistrationStateChangedEvent;
import unnamed.RegistrationStep;
import unnamed.RegistrationStepFragment;
import unnamed.RegistrationTracking;
import unnamed.TermsAndConditionsFragment;
import unnamed.ValuePair;
import unnamed.WebLinkView;

/**
 * Registration activity; it hosts the registration fragments, communicates with the registration
 * presenter and acts as a intermediary between the different steps.
 */
public class RegisterActivity extends AuthenticationActivity implements MelrefenToolbarFragment.ToolbarHost,
        BankDataFragment.Listener, PersonalDataFragment.Listener, RegisterSummaryFragment.Listener,
        RegistrationCompletedDialog.Listener, AddProductFragment.AddProductFragmentListener,
        WebLinkView.Listener, LegalInfoView.Listener {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Maps a (from step, to step) pair to the animation used when the content fragment is
     * replaced; pairs not listed fall back to no animation in showFragment. Lookup needs ValuePair
     * to compare equal across separately built instances.
     */
    private static final Map<ValuePair<RegistrationStep, RegistrationStep>, FragmentTransition> TRANSITIONS = new HashMap<>();

    static {
        // Moving forward (personal data to bank data to summary) slides right and going back
        // slides left. Opening or leaving the terms and privacy pages, which are reached from bank
        // data, swaps with no animation.
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.PERSONAL_DATA, RegistrationStep.BANK_DATA), FragmentTransition.SLIDE_RIGHT);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.BANK_DATA, RegistrationStep.SUMMARY), FragmentTransition.SLIDE_RIGHT);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.BANK_DATA, RegistrationStep.PERSONAL_DATA), FragmentTransition.SLIDE_LEFT);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.BANK_DATA, RegistrationStep.PRIVACY_POLICY), FragmentTransition.NONE);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.BANK_DATA, RegistrationStep.TERMS_AND_CONDITIONS), FragmentTransition.NONE);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.TERMS_AND_CONDITIONS, RegistrationStep.BANK_DATA), FragmentTransition.NONE);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.PRIVACY_POLICY, RegistrationStep.BANK_DATA), FragmentTransition.NONE);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.SUMMARY, RegistrationStep.BANK_DATA), FragmentTransition.SLIDE_LEFT);
        TRANSITIONS.put(new ValuePair<>(RegistrationStep.SUMMARY, RegistrationStep.PERSONAL_DATA), FragmentTransition.SLIDE_LEFT);
    }

    /**
     * Kept so onBackPressed can hide the keyboard.
     */
    private View rootView;
    /**
     * Both flags are false unless the launching intent sets them; showSummaryStep goes to
     * presenter.start, and partOfCheckout picks the tracking origin on success.
     */
    private boolean showSummaryStep = false;
    private boolean partOfCheckout = false;

    @Override
    protected boolean isPushEnabled() {
        return false;
    }

    /**
     * Presenter listener, this method is called when the presenter updates the current step data
     *
     * @param event state change event
     */
    public void onEvent(RegistrationStateChangedEvent event) {
        // The event's content is ignored; the screen is rebuilt from the presenter's current
        // state.
        showStep();
    }

    @Override
    public void onTitleChanged(String title) {
        // The toolbar title changes only while the content fragment handles back presses itself.
        // With no content fragment, instanceof is false and nothing happens.
        RegistrationStepFragment fragment = (RegistrationStepFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (fragment instanceof BackPressHandler) {
            MelrefenToolbarFragment toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.toolbar);
            toolbarFragment.setTitle(title);
        }
    }

    @Override
    public void onAddressCorrection(AddressCorrection.Response addressCorrectionResponse) {

    }

    @Override
    public void onLinkClicked(String url) {
        // Opens the link in whatever app handles ACTION_VIEW for the URI; startActivity throws
        // ActivityNotFoundException if no app does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onNavigationClicked() {
        // Toolbar navigation takes the same path as the system back button, including the blocking
        // check and the fragment's own back handling.
        onBackPressed();
    }

    @Override
    public void onCartClicked() {

    }

    @Override
    public boolean isCartVisible() {
        return false;
    }

    /**
     * These listener methods only pass input on to the presenter; any change of screen comes later
     * through the presenter's state and showStep.
     */
    @Override
    public void onPersonalDataConfirmed(PersonalData personalData, Address address, NewsletterSubscription newsletterSubscription) {
        getPresenter().confirmPersonalData(personalData, address, newsletterSubscription);
    }

    @Override
    public void onPersonalDataUpdated(PersonalData inputPersonalData, Address inputAddress, NewsletterSubscription newsletterSubscription) {
        getPresenter().updatePersonalData(inputPersonalData, inputAddress, newsletterSubscription);
    }

    @Override
    public void onTermsAndConditionsClicked() {
        getPresenter().showTermsAndConditions();
    }

    @Override
    public void onBankDataConfirmed(BankData bankData) {
        getPresenter().confirmBankData(bankData);
    }

    @Override
    public void onRegistrationError() {
        // Uses the tag "error_dialog", the same as the error dialogs shown from showStep.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this, null, getString(R.string.registration_error_message));
        confirmDialog.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void onRegisterClicked() {
        getPresenter().register();
    }

    @Override
    public void onPrivacyPolicyClicked() {
        getPresenter().showPrivacyPolicy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as false.
        if (getIntent() != null) {
            showSummaryStep = getIntent().getBooleanExtra("extra_show_summary_step", false);
            partOfCheckout = getIntent().getBooleanExtra("extra_part_of_checkout", false);
        }
        setContentView(R.layout.activity_register);
        rootView = findViewById(R.id.root);

        showBonusVoucherIfNeeded();

        // The presenter starts only after setContentView, so any step it shows already has
        // R.id.container to go into.
        getPresenter().start(showSummaryStep);
    }

    @Override
    public CartState getCartState(ContentMode mode) {
        // The presenter is the cart state for every content mode.
        return getPresenter();
    }

    @Override
    public void onContentLoaded(Object payload, ContentMode mode) {

    }

    @Override
    public void onContentFailed(ContentMode mode) {

    }

    @Override
    public void onContentCancelled(ContentMode mode) {

    }

    /**
     * Each visit builds a new fragment from the presenter's stored data, so a step entered again
     * shows the latest values.
     */
    private void showStep() {
        RegistrationState step = getPresenter().getState();
        switch (step) {
            case PERSONAL_DATA:
                PersonalDataFragment personalDataFragment = PersonalDataFragment.newInstance(getPresenter().getPersonalData(), getPresenter().getAddress(),
                        getPresenter().getNewsletterSubscription(), getPresenter().getCountries());
                showFragment(personalDataFragment);
                break;
            // The form is shown again with an error dialog on top of it.
            case PERSONAL_DATA_ERRORS:
                personalDataFragment = PersonalDataFragment.newInstance(getPresenter().getPersonalData(), getPresenter().getAddress(),
                        getPresenter().getNewsletterSubscription(), getPresenter().getCountries());
                showFragment(personalDataFragment);
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this, null, getString(R.string.registration_error_message));
                confirmDialog.show(getSupportFragmentManager(), "error_dialog");
                break;
            // A password error only adds a dialog; the current content fragment stays.
            case PERSONAL_DATA_PASSWORD_ERROR:
                confirmDialog = ConfirmDialog.newInstance(this, null,
                        getString(R.string.registration_password_error_message));
                confirmDialog.show(getSupportFragmentManager(), "error_dialog");
                break;
            case BANK_DATA:
                BankData bankData = getPresenter().getBankData();
                PersonalData personalData = getPresenter().getPersonalData();
                // The bank data step receives whether personal data is still open, together with
                // the personal data and the country list.
                boolean personalDataOpen = getPresenter().isPersonalDataOpen();
                BankDataFragment bankDataFragment = BankDataFragment.newInstance(bankData, personalData, getPresenter().getCountries(), personalDataOpen);
                showFragment(bankDataFragment);
                break;
            case REGISTER_SUMMARY:
                bankData = getPresenter().getBankData();
                personalData = getPresenter().getPersonalData();
                RegisterSummaryFragment summaryFragment = RegisterSummaryFragment.newInstance(bankData, getPresenter().getAddress(), personalData);
                showFragment(summaryFragment);
                break;
            case TERMS_AND_CONDITIONS:
                TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                showFragment(termsAndConditionsFragment);
                break;
            case PRIVACY_POLICY:
                PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                showFragment(privacyPolicyFragment);
                break;
            // Presenter data is cleared before finish, so the next registration starts empty.
            case FINISHED:
                resetRegistration();
                finish();
                break;
            // The progress fragment goes into its own container under the tag "progress", so the
            // step fragment under "content" is left in place.
            case REGISTER_PROGRESS:
                AddProductFragment progressFragment = AddProductFragment.newInstance(ContentMode.REGISTER);
                getSupportFragmentManager().beginTransaction().replace(R.id.progress_fragment_container,
                        progressFragment, "progress").commit();
                break;
            case REGISTER_SUCCESS:
                // The origin follows the checkout extra; an item built from it is added to
                // CartManager.
                RegistrationTracking.Origin template = partOfCheckout ? RegistrationTracking.Origin.CHECKOUT
                        : RegistrationTracking.Origin.ACCOUNT;
                CartManager.getInstance().add(CartItemFactory.create(template));
                String appMarketplace = MelrefenPreferences.getInstance().getAppMarketplace();
                // Takes the marketplace string after its first six characters, so a ten-character
                // value gives its last four. Exactly six characters gives an empty id, and fewer
                // throws StringIndexOutOfBoundsException.
                String appCountryId = MelrefenPreferences.getInstance().getPersonalData()
                        .getMarketplace().substring(6);
                String newMarketplace = MelrefenPreferences.getInstance().getPersonalData()
                        .getMarketplace();
                // The marketplace changes only when the registered user's marketplace differs from
                // the app's. The message is fetched before switchMarketplace runs, so it is built
                // while the app is still on the old marketplace.
                if (!newMarketplace.equals(appMarketplace)) {
                    String switchMarketplaceMessage = DimensionConverter.getMarketplaceMessage(
                            this);
                    MarketplaceSwitcher.switchMarketplace(this, newMarketplace, false);
                    MarketplaceDialog dialog = DimensionConverter.createMarketplaceDialog(
                            this, switchMarketplaceMessage, appCountryId);
                    // The tag check keeps a second completed dialog from stacking when showStep
                    // runs again in the success state.
                    if (getSupportFragmentManager().findFragmentByTag("registration_completed_dialog_tag") == null) {
                        RegistrationCompletedDialog.newInstance(this).show(getSupportFragmentManager(),
                                "registration_completed_dialog_tag");
                    }
                    dialog.show(getSupportFragmentManager(), null);
                    // The cart refresh starts only on this marketplace-change path.
                    CartService.startRefresh(this);
                } else {
                    if (getSupportFragmentManager().findFragmentByTag("registration_completed_dialog_tag") == null) {
                        RegistrationCompletedDialog.newInstance(this).show(getSupportFragmentManager(),
                                "registration_completed_dialog_tag");
                    }
                }
                break;
        }
    }

    /**
     * Clears bank data and personal data (with address and newsletter choice) before the
     * presenter's own reset.
     */
    private void resetRegistration() {
        getPresenter().setBankData(null);
        getPresenter().setPersonalData(null, null, null);
        getPresenter().reset();
    }

    @Override
    public ActionCallbacks.Callback getActionCallback() {
        return new ActionCallbacks.Callback() {
            @Override
            public void onAction() {

            }
        };
    }

    /**
     * Nothing happens while a blocking in-app message is shown. Otherwise the content fragment may
     * consume the press; if it does not, or is not a BackPressHandler, the keyboard is hidden and
     * the presenter goes back one step.
     */
    @Override
    public void onBackPressed() {
        if (!hasBlockingInApp()) {
            RegistrationStepFragment contentFragment = (RegistrationStepFragment) getSupportFragmentManager().findFragmentByTag("content");
            if (contentFragment instanceof BackPressHandler) {
                if (((BackPressHandler) contentFragment).handleBackPress()) {
                    return;
                } else {
                    DimensionConverter.hideKeyboard(this, rootView);
                    getPresenter().goBack();
                }
            } else {
                DimensionConverter.hideKeyboard(this, rootView);
                getPresenter().goBack();
            }
        }
    }

    /**
     * With no current content fragment, or a step pair missing from TRANSITIONS, the change has no
     * animation. For example, going from BANK_DATA to SUMMARY finds SLIDE_RIGHT and sets the
     * slide-from-right animations.
     */
    private void showFragment(RegistrationStepFragment fragment) {
        FragmentTransition transition = FragmentTransition.NONE;
        if (hasContentFragment()) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("content");
            transition = TRANSITIONS.get(new ValuePair<>(((RegistrationStepFragment) currentFragment).getStep(),
                    fragment.getStep()));
        }
        if (transition == null) transition = FragmentTransition.NONE;
        ContentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (transition) {
            case NONE:
                break;
            case SLIDE_RIGHT:
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,
                        R.anim.slide_out_from_right);
                break;
            case SLIDE_LEFT:
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left,
                        R.anim.slide_out_from_left);
                break;
            case FADE_IN:
                fragmentTransaction.setCustomAnimations(R.anim.fade_in,
                        R.anim.fade_out);
                break;
        }
        // The fixed tag "content" is what hasContentFragment, onBackPressed and onTitleChanged
        // look up. commit runs later, so the new fragment is found by tag only after the
        // transaction has run.
        fragmentTransaction.replace(R.id.container, (Fragment) fragment, "content").commit();
    }

    public boolean hasContentFragment() {
        Fragment contentFragment = getSupportFragmentManager().findFragmentByTag("content");
        return contentFragment != null;
    }

    /**
     * The extra keys here have to match the ones read in onCreate.
     */
    public static void start(Context context, boolean showSummary, boolean partOfCheckout) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("extra_show_summary_step", showSummary);
        intent.putExtra("extra_part_of_checkout", partOfCheckout);
        context.startActivity(intent);
    }

    /**
     * Represents the supported fragment transitions
     */
    enum FragmentTransition {
        SLIDE_RIGHT,
        SLIDE_LEFT,
        NONE,
        FADE_IN
    }
}
