/*
 * Shows the checkout steps in one container and routes every step decision through the injected
 * presenter. Dagger injection runs in initializeDagger, then initializePresenter hands the
 * presenter to the base class and registers this activity as its view; the presenter's initialize
 * later calls initUI to show the first step. Fragments reach shipping data only through the
 * FragmentInteractor methods, which forward to the presenter, so that state outlives any single
 * fragment. After the provider step the presenter calls back navigateToBankDataFragment or
 * navigateToSummaryFragment, and each of those also moves the indicator.
 */
package de.melrefen.ui.component.checkout;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.badoualy.stepperindicator.StepperIndicator;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.ui.base.BaseActivity;
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersFragment;
import de.melrefen.ui.component.checkout.summary.SummaryFragment;
import de.melrefen.ui.component.checkout.updateBankData.BankDataCheckoutFragment;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

/**
 * Hosts the checkout steps (logistic provider, bank data, summary) in one container and keeps the
 * stepper indicator in step with the fragment shown.
 */
public class CheckoutActivity extends BaseActivity
        implements CheckoutInteractor.View, CheckoutInteractor.FragmentInteractor {

    /** Views */
    @BindView(R.id.registration_progress_Indicator) StepperIndicator stepperIndicator;
    @BindView(R.id.fl_container) FrameLayout container;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar_loader) ProgressBar progressBar;

    /**
     * Set by initializeDagger; initializePresenter and every forwarding method assume injection
     * has already run, otherwise this is null.
     */
    @Inject
    CheckoutPresenter checkoutPresenter;

    public static void openCheckoutActivity(Activity activity) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplication()).getMainComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.checkout_activity;
    }

    @Override
    protected void initializePresenter() {
        setPresenter(checkoutPresenter);
        checkoutPresenter.setView(this);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        super.setTitle(ResourcesUtil.INSTANCE.getString(R.string.checkout));
        deleteAllCart.setVisibility(android.view.View.GONE);
        showToolbarLogo(false);
    }

    @Override
    public void initUI() {
        // The first step is not put on the back stack, so back from it leaves the checkout.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LogisticProvidersFragment fragment = LogisticProvidersFragment.getInstance();
        // Tagged with the class name, the same tag scheme showStep uses for both the fragment and
        // its back stack entry.
        transaction.replace(R.id.fl_container, fragment, LogisticProvidersFragment.class.getName());
        transaction.commit();
        setIndicatorToShippingProvider();
    }

    @Override
    public void navigateToBankDataFragment() {
        showStep(BankDataCheckoutFragment.getInstance(), BankDataCheckoutFragment.class.getName());
        setIndicatorToBankData();
    }

    @Override
    public void navigateToSummaryFragment(ShippingInfo shippingInfo) {
        // The summary gets the presenter's stored shipping info; when bank data already exists
        // this is reached straight from step 0, so the indicator jumps from 0 to 2.
        showStep(SummaryFragment.getInstance(shippingInfo), SummaryFragment.class.getName());
        setIndicatorToSummary();
    }

    /**
     * Later steps go on the back stack so back returns to the previous step.
     */
    private void showStep(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment, tag);
        // Using the tag as the back stack name lets an entry be found by the step's class name.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void showLoader(boolean visibility) {
        // False hides the bar with GONE, so it takes no space in the layout.
        progressBar.setVisibility(visibility ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void showErrorDialog(String errorMessage, boolean isUnauthorized) {
        // The unauthorized flag comes from the presenter's check of the service error code and is
        // passed straight to the dialog.
        GeneralDialog.getErrorDialogInstance(errorMessage, isUnauthorized).show(getFragmentManager(), GeneralDialog.ERROR_DIALOG_TAG);
    }

    /* Interface FragmentInteractor */
    @Override
    public ShippingInfo getShippingInfo() {
        return checkoutPresenter.getShippingInfo();
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        checkoutPresenter.setShippingInfo(shippingInfo);
    }

    @Override
    public ExpandableListSelection getShippingSelection() {
        return checkoutPresenter.getShippingSelection();
    }

    @Override
    public void setShippingSelection(ExpandableListSelection shippingSelection) {
        checkoutPresenter.setShippingSelection(shippingSelection);
    }

    @Override
    public void navigateFromShippingProviderToNext(ShippingInfo shippingInfo) {
        // Stored before the presenter asks for bank data, because the presenter's success callback
        // passes its stored shipping info to the summary step.
        checkoutPresenter.setShippingInfo(shippingInfo);
        checkoutPresenter.navigateFromShippingProviderToNext();
    }

    @Override
    public void setIndicatorToShippingProvider() {
        // Indicator indices follow the step order: 0 logistic provider, 1 bank data, 2 summary.
        stepperIndicator.setCurrentStep(0);
    }

    @Override
    public void setIndicatorToBankData() {
        stepperIndicator.setCurrentStep(1);
    }

    @Override
    public void setIndicatorToSummary() {
        stepperIndicator.setCurrentStep(2);
    }

    /**
     * The steps start the address, bonus code and IBAN screens from this activity, so their
     * results are handed on to the step shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            // findFragmentById gives the fragment currently in the container, so only the visible
            // step receives the result; with no fragment there, the result is dropped.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
