/*
 * Single-method callback that receives a boolean flag for network availability.
 */
package net.norrorel.cm_sdk_android_v3;

import androidx.annotation.Keep;

@Keep
public interface NetworkMonitorDelegate {
    void networkStatusDidChange(boolean isAvailable);
}
