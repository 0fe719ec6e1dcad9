/*
 * Edits either a postal address or bank data, chosen by which extra start() put into the launching
 * intent, and saves it to the backend. Bank data goes through spiceManager as an update or create
 * request, while the address goes through an UpdateAddressRequest with its own callback. On
 * success ProfileStateManager is told the data was saved, and initCountryTracking finishes the
 * activity whenever the manager's state is neither form state. Failures are routed by error type
 * to an error dialog, a login redirect or an outdated-version dialog. One progress dialog is
 * tracked under the tag "tag_dialog" across both save paths.
 */
package at.android.melrefen.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import at.android.melrefen.BaseActivity;
import at.android.melrefen.MainActivity;
import at.android.melrefen.R;
import at.android.melrefen.authentication.AuthenticationService;
import at.android.melrefen.authentication.view.activity.LoginActivity;
import at.android.melrefen.backend.MelrefenSpiceService;
import at.android.melrefen.backend.data.UpdateAddressDataResponse;
import at.android.melrefen.backend.data.UpdateBankDataResponse;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.PersonalData;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.io.Serializable;
import java.util.concurrent.Executors;

import unnamed.AddressFormFragment;
import unnamed.AddressResult;
import unnamed.BackgroundTask;
import unnamed.BankDataFormFragment;
import unnamed.ConfirmDialogFragment;
import unnamed.CreateBankDataRequest;
import unnamed.DebugLog;
import unnamed.DimensionConverter;
import unnamed.ErrorFactory;
import unnamed.ErrorResult;
import unnamed.ErrorType;
import unnamed.MarketplaceStore;
import unnamed.MarketplaceSwitchDialogFragment;
import unnamed.MessageDialogFragment;
import unnamed.OutdatedVersionDialogFragment;
import unnamed.ContentMode;
import unnamed.ServiceError;
import unnamed.ProfileStateData;
import unnamed.ProfileStateManager;
import unnamed.ProfileUpdatedEvent;
import unnamed.ProgressDialogFactory;
import unnamed.UpdateAddressRequest;
import unnamed.UpdateBankDataRequest;
import unnamed.atq;
import unnamed.aum;
import unnamed.axq;
import unnamed.cv;

public class EditBankAndAddressDataActivity extends BaseActivity implements MelrefenToolbarFragment.ToolbarHost,
        BankDataFormFragment.BankDataFormListener, AddressFormFragment.AddressFormListener {

    private static final String TAG = EditBankAndAddressDataActivity.class.getSimpleName();

    /**
     * Created once in onCreate. The calls in onResume and onPause pair up around the visible
     * period, and saveBankData submits its requests through it.
     */
    private atq spiceManager;

    /**
     * Written by the bank data callbacks just before showBonusVoucherIfNeeded reads it, so it is
     * always set when that method runs.
     */
    private ErrorResult errorResult;

    /**
     * Written by the address error callback just before showAddressForm reads it.
     */
    private AddressResult addressResult;

    private ProfileStateManager stateManager;

    private boolean useBankDataForm = true;

    /**
     * When the state service connects, the state is checked again, so the activity can close if
     * the state has already left the form states.
     */
    private ProfileStateManager.ServiceListener serviceListener = new ProfileStateManager.ServiceListener() {
        @Override
        public void onServiceConnected() {
            DebugLog.log(TAG, "Service connected");
            initCountryTracking();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before any content is shown, so the window with bank or address data
        // is kept out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_and_bankdata);

        MelrefenToolbarFragment toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().a(R.id.toolbar);

        // extras is used without a null check. start() always adds exactly one of the two keys, so
        // a launch from start() picks one branch.
        Bundle extras = getIntent().getExtras();
        Fragment contentFragment = null;
        if (extras.containsKey("edit_address")) {
            toolbarFragment.setTitle(getString(R.string.checkout_user_data_title));
            // null means no earlier error. showAddressForm rebuilds the same fragment with the
            // failed result instead.
            contentFragment = AddressFormFragment.newInstance((Address) extras.getSerializable("edit_address"), null);
        } else if (extras.containsKey("edit_bankdata")) {
            toolbarFragment.setTitle(getString(R.string.checkout_bank_data_title));
            // The cart icon is hidden only for the bank data form.
            toolbarFragment.hideCartIcon();
            contentFragment = BankDataFormFragment.newInstance((BankData) extras.getSerializable("edit_bankdata"));
            useBankDataForm = true;
        }

        // The tag "tag_content_fragment" is reused by showAddressForm, which replaces this form
        // with one that shows errors.
        getSupportFragmentManager().a().b(R.id.main_content, contentFragment, "tag_content_fragment").c();
        spiceManager = new atq(MelrefenSpiceService.class);

        stateManager = new ProfileStateManager(this, serviceListener);
    }

    public void onEvent(ProfileUpdatedEvent event) {
        // A profile update re-runs the state check, which may finish the activity.
        initCountryTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();

        spiceManager.a(this);
        // After start(), initCountryTracking is called at once in case a state is already
        // available. Otherwise serviceListener runs the check once the service connects.
        stateManager.start();
        initCountryTracking();
    }

    private void initCountryTracking() {
        // Nothing happens until the state manager has a state. After that, only BANK_DATA_FORM and
        // ADDRESS_DATA_FORM keep the activity open, and any other state finishes it.
        if (stateManager.hasState()) {
            ProfileStateData state = stateManager.getState();
            DebugLog.log(TAG, "Update view state:" + state);

            switch (state) {
                case BANK_DATA_FORM:
                case ADDRESS_DATA_FORM:
                    break;
                default:
                    finish();
            }
        }
    }

    @Override
    protected void onPause() {
        // The steps undo onResume in reverse order before super.onPause.
        spiceManager.c();
        stateManager.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public static void start(Context context, Serializable serializable) {

        Intent intent = new Intent(context, EditBankAndAddressDataActivity.class);
        if (serializable instanceof Address) {
            intent.putExtra("edit_address", serializable);
        } else if (serializable instanceof BankData) {
            intent.putExtra("edit_bankdata", serializable);
        } else {
            throw new IllegalArgumentException("argument must be an instance of address or bankdata");
        }

        context.startActivity(intent);
    }

    @Override
    public void onNavigationClicked() {
        // Navigation goes through onBackPressed, so the same blocking rule applies.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while hasBlockingInApp() is true. Otherwise stateManager.goBack
        // decides where to go, and super.onBackPressed is never called.
        if (!hasBlockingInApp()) {
            stateManager.goBack();
        }
    }

    @Override
    public void onCartClicked() {

    }

    @Override
    public void saveBankData(BankData mBankData) {
        showProgressDialog(ProgressDialogFactory.create(getString(R.string.progress_update_bank_data)));
        // One callback serves both the update request and the create request. The overload that
        // takes SpiceException handles transport failures, and the overload that takes the
        // response handles backend replies.
        aum o = new aum<UpdateBankDataResponse>() {

            @Override
            public void a(SpiceException spiceException) {

                // The exception is mapped to a ServiceError with the UPDATE_BANK_DATA mode and no
                // field errors.
                errorResult = new ErrorResult(ErrorFactory.create(EditBankAndAddressDataActivity.this, spiceException,
                        ContentMode.UPDATE_BANK_DATA), null);
                showBonusVoucherIfNeeded();
            }

            @Override
            public void a(UpdateBankDataResponse updateBankDataResponse) {

                // On success the stored bank data is updated and the progress dialog is dismissed
                // before the state manager is notified. A rejected reply becomes a GENERIC error
                // carrying the response's field errors, shown with the form_errors message.
                if (updateBankDataResponse.isSuccess()) {
                    BankData.update(updateBankDataResponse.getBankData());
                    dismissProgressDialog();
                    stateManager.onBankDataSaved();

                } else {
                    errorResult = new ErrorResult(new ServiceError(getString(R.string.form_errors),
                            ErrorType.GENERIC, null), updateBankDataResponse.getErrors());


                    showBonusVoucherIfNeeded();
                }
            }
        };

        // A stored id above zero means the backend already holds bank data, so it is updated. An
        // id of 0 or below sends a create request instead.
        if (MelrefenPreferences.getInstance().getBankData().getId() > 0) {
            UpdateBankDataRequest r = new UpdateBankDataRequest(mBankData, MelrefenPreferences.getInstance()
                    .getBackendUrl(), MelrefenPreferences.getInstance().getXApiToken());
            spiceManager.a(r, o);
        } else {
            CreateBankDataRequest r = new CreateBankDataRequest(mBankData, MelrefenPreferences.getInstance()
                    .getBackendUrl(), MelrefenPreferences.getInstance().getXApiToken());
            spiceManager.a(r, o);
        }
    }

    private void showBonusVoucherIfNeeded() {
        // GENERIC shows the error dialog, AUTHENTICATION starts AuthenticationService and opens
        // login with a redirect to MainActivity, and OUTDATED_VERSION shows its own dialog. Any
        // other type only closes the progress dialog, which is dismissed in every case.
        switch (errorResult.getError().getType()) {
            case GENERIC:
                showErrorDialog(errorResult.getError().getMessage());
                break;
            case AUTHENTICATION:
                AuthenticationService.start(this);
                LoginActivity.startWithRedirect(this, MainActivity.class, MainActivity.class);
                break;
            case OUTDATED_VERSION:
                new OutdatedVersionDialogFragment().show(getSupportFragmentManager(), null);
                break;
        }
        dismissProgressDialog();
    }

    @Override
    public void saveAddress(final Address address) {
        showProgressDialog(ProgressDialogFactory.create(getString(R.string.progress_update_address_data)));

        // Each save builds a new single-thread scheduled executor for its request.
        UpdateAddressRequest updateAddressRequest =
                new UpdateAddressRequest(this, Executors.newSingleThreadScheduledExecutor(), axq.a(),
                        address);

        updateAddressRequest.setCallback(new BackgroundTask.ProfileLoadCallback() {
            @Override
            public void onError(Object errorResult) {
                // Because of the cast, Java picks the AddressResult overload below, so this does
                // not call itself again.
                onError((AddressResult) errorResult);
            }

            @Override
            public void onSuccess(Object response) {

                onAddressUpdated((UpdateAddressDataResponse) response);

            }

            void onAddressUpdated(UpdateAddressDataResponse updateAddressDataResponse) {
                // The qualified this is required, because inside this class an unqualified call
                // would resolve to this same method.
                EditBankAndAddressDataActivity.this.onAddressUpdated(updateAddressDataResponse);
            }

            void onError(AddressResult aResult) {
                // Stored on the activity before showAddressForm reads it.
                addressResult = aResult;
                showAddressForm(address);
            }
        });

        updateAddressRequest.execute();
    }

    private void onAddressUpdated(UpdateAddressDataResponse updateBankDataResponse) {
        // The progress dialog closes first on every path.
        dismissProgressDialog();

        String appMarketplace = MelrefenPreferences.getInstance().getAppMarketplace();
        PersonalData personalData = MelrefenPreferences.getInstance().getPersonalData();
        // The app's marketplace is compared with the one in the stored personal data. When they
        // differ, the new marketplace is saved and a switch dialog appears, and the state manager
        // hears about the saved address only after the user confirms.
        if (!appMarketplace.equals(personalData.getMarketplace())) {

            MarketplaceStore.save(this, personalData.getMarketplace());
            // The first six characters are dropped before the value is passed to the dialog.
            String marketplace = personalData.getMarketplace().substring(6);
            MarketplaceSwitchDialogFragment marketplaceSwitchDialogFragment =
                    DimensionConverter.createMarketplaceDialog((Context) this, marketplace);
            marketplaceSwitchDialogFragment.setOnConfirmListener(new ConfirmDialogFragment.MarketplaceSwitchListener() {
                @Override
                public void onConfirmed() {
                    stateManager.onAddressSaved();
                }
            });
            marketplaceSwitchDialogFragment.show(getSupportFragmentManager(), null);
        } else {
            stateManager.onAddressSaved();
        }

    }

    private void showAddressForm(Address address) {
        // On a GENERIC error, the form is replaced under the same tag by one built with
        // addressResult, so the entered address and its errors are shown again. The authentication
        // and outdated-version cases match showBonusVoucherIfNeeded, and other types only close
        // the progress dialog.
        dismissProgressDialog();
        switch (addressResult.getError().getType()) {
            case GENERIC:
                getSupportFragmentManager().a().b(R.id.main_content,
                        AddressFormFragment.newInstance(address, addressResult), "tag_content_fragment").c();
                break;
            case AUTHENTICATION:
                AuthenticationService.start(this);
                LoginActivity.startWithRedirect(this, MainActivity.class, MainActivity.class);
                break;
            case OUTDATED_VERSION:
                new OutdatedVersionDialogFragment().show(getSupportFragmentManager(), null);
                break;
        }
    }

    private void dismissProgressDialog() {
        // Does nothing when no fragment holds "tag_dialog". It is called on both the success and
        // the failure paths.
        cv fragment =
                (cv) getSupportFragmentManager().a("tag_dialog");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private void showProgressDialog(cv progressDialogFragment) {
        // If a progress dialog is already attached under "tag_dialog", the new one is not shown,
        // so a second save while one is running keeps the first dialog.
        if (!isProgressDialogShowing()) {
            dismissProgressDialog();
            progressDialogFragment.show(getSupportFragmentManager(), "tag_dialog");
        }
    }

    private boolean isProgressDialogShowing() {
        cv dialogFragment = (cv)
                getSupportFragmentManager().a("tag_dialog");
        return dialogFragment != null;
    }

    private void showErrorDialog(String message) {
        // Only one error dialog is shown at a time. A message that arrives while one is open is
        // dropped.
        if (!isErrorDialogShowing()) {
            MessageDialogFragment.newInstance(this, null, message).show(getSupportFragmentManager(), "tag_error_dialog");
        }
    }

    private boolean isErrorDialogShowing() {
        Fragment f = getSupportFragmentManager().a("tag_error_dialog");
        return f != null;
    }

}
