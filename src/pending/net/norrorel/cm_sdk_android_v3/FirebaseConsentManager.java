/*
 * Holds only a private TAG string and a static Companion instance, with no instance members.
 */
package net.norrorel.cm_sdk_android_v3;

import Ua.u_2;

import androidx.annotation.Keep;

@Keep
public final class FirebaseConsentManager {
    public static final u_2 Companion = new u_2();
    private static final String TAG = "FirebaseConsentManager";
}
