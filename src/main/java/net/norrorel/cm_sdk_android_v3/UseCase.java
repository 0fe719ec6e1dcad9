/*
 * Names thirteen consent operations: verifying consent at initialization, opening and checking
 * consent, dry checks, import, purpose and vendor toggles, accept-all, reject-all and reset.
 */
package net.norrorel.cm_sdk_android_v3;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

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
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
