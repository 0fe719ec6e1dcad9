package net.norrorel.cm_sdk_android_v3;

import I5.O5;

import androidx.annotation.Keep;

import ma.a_2;

@Keep
public enum UseCase {
    VERIFY_CONSENT_ON_INITIALIZE,
    OPEN_CONSENT,
    CHECK_CONSENT,
    PERFORM_DRY_CHECK_CONSENT,
    PERFORM_DRY_CHECK_WITH_CACHE,
    IMPORT_CONSENT,
    ENABLE_CONSENT_PURPOSES,
    DISABLE_CONSENT_PURPOSES,
    ENABLE_CONSENT_VENDORS,
    DISABLE_CONSENT_VENDORS,
    ACCEPT_ALL_CONSENT,
    REJECT_ALL_CONSENT,
    RESET_CONSENT_SETTINGS;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final a_2 ENTRIES = O5.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
