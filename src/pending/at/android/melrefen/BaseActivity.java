package at.android.melrefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import at.android.melrefen.model.MelrefenPreferences;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.InApp;

import java.util.HashMap;
import java.util.Map;

import unnamed.BonusCodeRemovedEvent;
import unnamed.BonusVoucherDialog;
import unnamed.EventBus;
import unnamed.Logger;
import unnamed.RemovingBonusCodeDialog;
import unnamed.SessionTracker;
import unnamed.CartManager;
import unnamed.VoucherUpdatedEvent;

/**
 * Base class for the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity implements BonusVoucherDialog.Listener {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set false in onPause and true only in onPostResume, so it is true only after the window has
     * fully resumed, not during onResume itself.
     */
    protected boolean isResumed;
    private SessionTracker sessionTracker;
    /**
     * Keyed by in-app id and container layout; true while shown, false once closed. Entries are
     * never removed, so the map only grows with distinct in-apps.
     */
    private Map<Pair<String, Integer>, Boolean> inAppStates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onResume and onDestroy, which call the tracker without a null check. The
        // config is null unless a subclass overrides getTrackerConfig.
        sessionTracker = SessionTracker.create(getTrackerConfig());
        sessionTracker.attach(this);
        initCountryTracking();

        setupInAppCallbacks();


        // Locking is the inverse of isPushEnabled, so a subclass returning false suppresses push
        // notifications while this activity exists.
        getAd4Screen().setPushNotificationLocked(!isPushEnabled());
        // Runs last, after tracking and in-app callbacks are in place.
        onAfterSetup();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * Called when an in-app is displayed. Subclasses may override it.
     */
    protected void onInAppDisplayed(int container) { }

    /**
     * Called when an in-app is closed. Subclasses may override it.
     */
    protected void onInAppClosed(int container) { }

    /**
     * Indicates if a blocking in-app is shown. A blocking in-app is a template
     * loaded full screen.
     * @return true if a blocking in-app is shown, false otherwise.
     */
    protected boolean hasBlockingInApp() {
        for (Map.Entry<Pair<String, Integer>, Boolean> entry : inAppStates.entrySet()) {
            // A displayed in-app counts as blocking only if its container is one of the full
            // screen layouts below.
            if (entry.getValue() && isInAppLayout(entry.getKey().second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if a given container is a full screen blocking in-app.
     * @return true if container is a blocking in-app layout.
     */
    protected boolean isInAppLayout(int container) {
        int[] inappLayouts = {
                R.layout.com_ad4screen_sdk_overlay,
                R.layout.at_melrefen_banner_fullscreen,
                R.layout.com_ad4screen_sdk_template_banner_fullscreen,
                R.layout.com_ad4screen_sdk_template_banner_fullscreen_nobuttons,
                R.layout.com_ad4screen_sdk_template_banner_fullscreen_transparent,
                R.layout.com_ad4screen_sdk_template_banner_fullscreen_transparent_nobuttons
        };
        for (int layout : inappLayouts) {
            if (layout == container) {
                return true;
            }
        }
        return false;
    }

    private void setupInAppCallbacks() {
        // Created here in onCreate; hasBlockingInApp, and so onBackPressed, must not run before
        // this or the map is null.
        inAppStates = new HashMap<>();
        getAd4Screen().setInAppDisplayedCallback(new A4S.Callback() {
            @Override
            public void onResult(Object object) {
                // The SDK hands back an untyped object; a result that is not an InApp fails with
                // ClassCastException.
                handleInAppDisplayed((InApp) object);
            }

            public void handleInAppDisplayed(InApp inApp) {
                inAppStates.put(new Pair<>(inApp.getId(), inApp.getContainer()), true);
                onInAppDisplayed(inApp.getContainer());
            }

            @Override
            public void onError(int error, String message) {
                Logger.error(TAG, message);
            }
        });
        getAd4Screen().setInAppClosedCallback(new A4S.Callback() {
            @Override
            public void onResult(Object object) {
                handleInAppClosed((InApp) object);
            }

            public void handleInAppClosed(InApp inApp) {
                inAppStates.put(new Pair<>(inApp.getId(), inApp.getContainer()), false);
                onInAppClosed(inApp.getContainer());
            }

            @Override
            public void onError(int error, String message) {
                Logger.error(TAG, message);
            }
        });
    }

    private void initCountryTracking() {
        String country = null;
        // Country is only read once a marketplace is set; with no marketplace, or a country other
        // than "at", "de" or "fr", country tracking is skipped.
        if (MelrefenPreferences.getInstance().getAppMarketplace() != null) {
            country = MelrefenPreferences.getInstance().getSelectedCountry();
        }

        if (!TextUtils.isEmpty(country) &&
                (country.equals("at") || country.equals("de") || country.equals("fr"))) {
            SessionTracker.trackCountry(this);
        }
    }

    /**
     * Returns the config used to create the session tracker. Subclasses may override it;
     * the base implementation returns {@code null}.
     */
    public SessionTracker.Config getTrackerConfig() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch instead of the
        // original one.
        setIntent(intent);
    }

    public A4S getAd4Screen() {
        return A4S.get(this);
    }

    @Override
    public void onBackPressed() {
        // If a blocking in-app is shown, don't perform back button click.
        // If back button is intentionally needed, this method can be
        // overriden.
        if (!hasBlockingInApp()) {
            // Back is swallowed entirely while any blocking in-app stays open.
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        getAd4Screen().stopActivity(this);
        // Unregistered on pause, so the onEvent handlers only fire while this activity is resumed.
        EventBus.getDefault().unregister(this);
        CartManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAd4Screen().startActivity(this);
        EventBus.getDefault().register(this);
        sessionTracker.resume();
        CartManager.getInstance().start();

        // Runs after registering with the event bus, so a VoucherUpdatedEvent arriving later
        // re-evaluates the same dialog state.
        showBonusVoucherIfNeeded();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        isResumed = true;
    }

    @Override
    protected void onDestroy() {
        // Detach before super so the tracker lets go of this activity while it is still valid.
        sessionTracker.detach(this);
        super.onDestroy();
    }

    protected void releaseTracker() {
        sessionTracker.release();
    }

    // EVENT HANDLERS
    public void onEvent(BonusCodeRemovedEvent event) {
        RemovingBonusCodeDialog.newInstance(this,
                getString(R.string.removing_bonus_code_dialog_title),
                getString(R.string.removing_bonus_code_dialog_message))
                .show(getSupportFragmentManager(), null);
    }

    public void onEvent(VoucherUpdatedEvent event) {
        showBonusVoucherIfNeeded();
    }

    private void showBonusVoucherIfNeeded() {
        // Once the user acknowledged the code, or this activity opts out, any open voucher dialog
        // is dismissed instead of shown.
        if (MelrefenPreferences.getInstance().isUserNotifiedAboutBonusVoucherCode() || !canShowBonusVoucherDialog()) {
            BonusVoucherDialog bonusVoucherDialog = (BonusVoucherDialog) getSupportFragmentManager().findFragmentByTag("bonus_voucher_code_dialog_tag");
            if (bonusVoucherDialog != null) {
                bonusVoucherDialog.dismiss();
            }
        } else {
            String bonusVoucherCode = MelrefenPreferences.getInstance().getBonusVoucherCode();
            // An empty or null stored code shows nothing and leaves an existing dialog as it is.
            if (!TextUtils.isEmpty(bonusVoucherCode)) {
                showBonusVoucherDialog(bonusVoucherCode);
            }
        }
    }

    /**
     * Whether the bonus voucher dialog may be shown in this activity. Subclasses may override it.
     * @return {@code true} by default.
     */
    protected boolean canShowBonusVoucherDialog() {
        return true;
    }

    public boolean isPushEnabled() {
        return true;
    }

    // BonusVoucherDialog.Listener
    @Override
    public void onBonusVoucherCodeAcknowledged() {
        // Persisted, so every later resume or voucher event dismisses the dialog instead of
        // showing it again.
        MelrefenPreferences.getInstance().setUserNotifiedAboutBonusVoucherCode(true);
    }

    protected void dismissBonusVoucherDialog() {
        if (getSupportFragmentManager().findFragmentByTag("bonus_voucher_code_dialog_tag") != null) {
            ((BonusVoucherDialog) getSupportFragmentManager().findFragmentByTag("bonus_voucher_code_dialog_tag")).dismiss();
        }
    }

    /**
     * Shows a dialog with the given bonus voucher code. If a dialog is already attached to this activity, the
     * call to this method is ignored.
     *
     * @param bonusVoucherCode bonus voucher code to tell the user.
     */
    public void showBonusVoucherDialog(String bonusVoucherCode) {
        // The tag lookup prevents duplicate dialogs across repeated resumes and voucher events.
        if (getSupportFragmentManager().findFragmentByTag("bonus_voucher_code_dialog_tag") == null) {
            BonusVoucherDialog.newInstance(this,
                    getString(R.string.received_bonus_voucher_dialog_title),
                    getString(R.string.received_bonus_voucher_dialog_message, bonusVoucherCode))
                    .show(getSupportFragmentManager(), "bonus_voucher_code_dialog_tag");
            // Commits the show at once so an immediate later call finds the tag and does not add a
            // second dialog.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Hook called at the end of {@link #onCreate(Bundle)}. Empty by default.
     */
    protected void onAfterSetup() { }
}
