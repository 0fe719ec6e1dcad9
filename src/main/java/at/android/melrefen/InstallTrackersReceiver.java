/*
 * Relays each received broadcast to two third-party receivers, so one registered receiver feeds
 * both Adjust and Google campaign tracking.
 */
package at.android.melrefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * Forwards install referrer broadcasts to the Adjust and Google campaign receivers.
 */
public class InstallTrackersReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Fresh receiver instances are built for every broadcast, and none is kept between calls.
        CampaignTrackingReceiver googleCampaignReceiver = new CampaignTrackingReceiver();
        AdjustReferrerReceiver adjustCampaignReceiver = new AdjustReferrerReceiver();

        // Adjust runs first, then Google, each given the same context and intent objects.
        adjustCampaignReceiver.onReceive(context, intent);
        googleCampaignReceiver.onReceive(context, intent);
    }
}
