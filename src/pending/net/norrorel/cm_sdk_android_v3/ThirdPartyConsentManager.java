/*
 * Holds only a private TAG string and a static Companion instance, with no instance members.
 */
package net.norrorel.cm_sdk_android_v3;

import Ua.V_2;

import androidx.annotation.Keep;

@Keep
public final class ThirdPartyConsentManager {
    public static final V_2 Companion = new V_2();
    private static final String TAG = "ThirdPartyConsentManager";
}
