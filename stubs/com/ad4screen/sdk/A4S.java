// Stand-in for the Accengage (A4S) marketing SDK, which can't be had here (not served). It sends
// nothing; it remembers what it was told (events, device information, tracking state, the
// current activity and intent) so the app's calls do their plain local work.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A4S {

    private static A4S instance;
    private static boolean trackingEnabled = true;

    private final Context context;
    private final List<String> events = new ArrayList<>();
    private final Map<String, Object> deviceInformation = new HashMap<>();
    private Activity currentActivity;
    private Intent intent;

    private A4S(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) instance = new A4S(context);
        return instance;
    }

    public static void enableTracking(Context context) {
        trackingEnabled = true;
    }

    public static void disableTracking(Context context, boolean deleteData) {
        trackingEnabled = false;
        if (deleteData && instance != null) {
            instance.events.clear();
            instance.deviceInformation.clear();
        }
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void startActivity(Activity activity) {
        currentActivity = activity;
    }

    public void stopActivity(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void trackEvent(long eventId, String data) {
        if (trackingEnabled) events.add(eventId + " " + data);
    }

    public List<String> getEvents() {
        return events;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void updateDeviceInformation(DeviceInformation information) {
        if (trackingEnabled) deviceInformation.putAll(information.getValues());
    }

    public Map<String, Object> getDeviceInformation() {
        return deviceInformation;
    }
}
