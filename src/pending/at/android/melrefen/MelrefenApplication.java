/*
 * Sets up process-wide services when the application is created. It stores the application context
 * statically and creates the config repository. Crash reporting, Google Analytics opt-out and
 * Adjust are each switched on or off from the same PrivacySettings. Preferences and the cart
 * manager are initialized before anything reads them, the version code is recorded, and tracking
 * config is loaded only if none is cached. Startup tasks then run on a background thread.
 */
package at.android.melrefen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import at.android.melrefen.model.MelrefenPreferences;

import com.ad4screen.sdk.A4SApplication;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.concurrent.Executors;

import unnamed.ActivityTracker;
import unnamed.AppInitializer;
import unnamed.CartManager;
import unnamed.ConfigRepositories;
import unnamed.ConfigRepository;
import unnamed.CrashReporting;
import unnamed.Marketplace;
import unnamed.PrivacySettings;
import unnamed.StartupTasks;
import unnamed.TrackingConfig;
import unnamed.TrackingConfigLoader;
import unnamed.TrackingManager;

public class MelrefenApplication extends A4SApplication {

    private static final String TAG = MelrefenApplication.class.getSimpleName();

    /**
     * Set in onApplicationCreate; null until then.
     */
    private static Context appContext;
    private TrackingManager trackingManager;
    PrivacySettings settings = new PrivacySettings();
    private ConfigRepository configRepository;

    /**
     * Gets the application context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();
        appContext = getApplicationContext();
        configRepository = ConfigRepositories.create();

        AppInitializer.init(this);

        // Crash reporting starts only when the privacy settings enable it.
        if (settings.isCrashReportingEnabled()) {
            CrashReporting.start(this, new Crashlytics.Builder()
                    .core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        }

        // Preferences must be initialized before storeVersionCode and configureAdjust, since both
        // use MelrefenPreferences.getInstance().
        MelrefenPreferences.initializeInstance(getApplicationContext());
        CartManager.initialize(this);

        storeVersionCode();

        // TrackingConfigLoader runs below only when this config has no value yet.
        TrackingConfig tracker = TrackingConfig.getInstance();

        // Configuration of the adjust application.
        configureAdjust();

        // getAppContext is already set here. Analytics opt-out is the inverse of the analytics
        // setting.
        GoogleAnalytics.getInstance(getAppContext()).setAppOptOut(!settings.isAnalyticsEnabled());

        trackingManager = new TrackingManager(this);

        if (tracker.getConfig() == null) {
            TrackingConfigLoader.load(this);
        }

        initInBackground();

    }

    private void initInBackground() {
        // A new single-thread executor runs StartupTasks, so onApplicationCreate returns without
        // waiting for them.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                StartupTasks.run(MelrefenApplication.this);
            }
        });
    }

    private void storeVersionCode() {
        try {
            // If the package lookup fails, the trace is printed and no version code is stored.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            MelrefenPreferences.getInstance().setVersionCode(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void configureAdjust() {
        String marketplace = MelrefenPreferences.getInstance().getAppMarketplace();
        // A missing marketplace falls back to the default code. The token is chosen for FR, DE or
        // AT, and any other code keeps the default token.
        if (marketplace == null) {
            marketplace = Marketplace.DEFAULT.getCode();
        }
        String appToken = "ADJUST_APP_TOKEN_DEFAULT";
        if (Marketplace.FR.getCode().equals(marketplace)) {
            appToken = "ADJUST_APP_TOKEN_FR";
        } else if (Marketplace.DE.getCode().equals(marketplace)) {
            appToken = "ADJUST_APP_TOKEN_DE";
        } else if (Marketplace.AT.getCode().equals(marketplace)) {
            appToken = "ADJUST_APP_TOKEN_AT";
        }
        // Production environment with DEBUG log level.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.DEBUG);
        // Always launch received deeplinks.
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri deeplink) {
                // Returning true tells Adjust to open each received deeplink.
                return true;
            }
        });
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Enable adjust according to the privacy settings.
        Adjust.setEnabled(settings.isAdjustEnabled());
    }
}
