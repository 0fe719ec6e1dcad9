/*
 * Screen that hosts the logistic provider selection for one order. openUpdateAddressActivity
 * starts it for a result, with the order parcelled under "order_key". The injected presenter is
 * attached in initializePresenter, and the presenter later calls initUI, which adds
 * UpdateLogisticProvidersFragment for the presenter's order into fl_container. The fragment reads
 * and writes shipping info through the FragmentInteractor methods, which forward to the presenter.
 * finishWithSuccess closes the screen with RESULT_OK and an "Address_Updated" flag.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.order.OrderDetail;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.ui.base.BaseActivity;
import de.melrefen.ui.component.checkout.summary.SummaryFragment;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersFragment;
import de.melrefen.utils.Constants;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

public class UpdateLogisticProviderActivity extends BaseActivity
        implements UpdateLogisticProviderInteractor.View, UpdateLogisticProviderInteractor.FragmentInteractor {

    /** Views */
    @BindView(R.id.fl_container) FrameLayout container;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Inject
    UpdateLogisticProviderPresenter updateLogisticProviderPresenter;

    private FragmentTransaction transaction;

    public static void openUpdateAddressActivity(Activity activity, OrderDetail order) {
        final Bundle bundle = new Bundle();
        Intent tempIntent = new Intent(activity, UpdateLogisticProviderActivity.class);
        bundle.putParcelable("order_key", order);
        tempIntent.putExtras(bundle);
        // The request code Constants.START_ACTIVITY_FOR_UPDATE_LOGISTIC_PROVIDER_KEY lets the
        // calling activity recognise this result when it comes back.
        activity.startActivityForResult(tempIntent, Constants.START_ACTIVITY_FOR_UPDATE_LOGISTIC_PROVIDER_KEY);
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplication()).getMainComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_address;
    }

    @Override
    protected void initializePresenter() {
        setPresenter(updateLogisticProviderPresenter);
        // The presenter's initialize calls getView().initUI(), so this view has to be set before
        // that call.
        updateLogisticProviderPresenter.setView(this);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        super.setTitle(ResourcesUtil.INSTANCE.getString(R.string.shipping_address));
        deleteAllCart.setVisibility(android.view.View.GONE);
        showToolbarLogo(false);
    }

    @Override
    public void showLoader(boolean visibility) {
        progressBar.setVisibility(visibility ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /* Interface FragmentInteractor */
    @Override
    public ShippingInfo getShippingInfo() {
        // Shipping info lives only in the presenter, so the fragment and this activity read and
        // write the same value.
        return updateLogisticProviderPresenter.getShippingInfo();
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        updateLogisticProviderPresenter.setShippingInfo(shippingInfo);
    }

    @Override
    public void finishWithResult(ShippingInfo shippingInfo) {
    }

    @Override
    public void finishWithSuccess() {
        Intent intent = new Intent();
        // The caller reads the "Address_Updated" extra from this intent; RESULT_OK together with
        // the request code from openUpdateAddressActivity tells it the update finished.
        intent.putExtra("Address_Updated", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorDialog(final String errorMessage, final boolean addRetryButton) {
        final GeneralDialog errorDialog = GeneralDialog.getErrorDialogInstance(errorMessage, addRetryButton);
        errorDialog.show(getFragmentManager(), "ERROR_DIALOG_TAG");
    }


    @Override
    public void initUI() {
        transaction = getSupportFragmentManager().beginTransaction();
        // save fragment tag
        String TAG = SummaryFragment.class.getName();
        final UpdateLogisticProvidersFragment updateLogisticProvidersFragment =
                UpdateLogisticProvidersFragment.getInstance(updateLogisticProviderPresenter.getOrder());
        transaction.add(de.melrefen.R.id.fl_container, updateLogisticProvidersFragment, TAG);
        transaction.commit();
    }
}
