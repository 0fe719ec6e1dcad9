package net.norrorel.cm_sdk_android_v3;

import androidx.annotation.Keep;

import kotlin.Pair;

/**
 * Kept so the interface survives shrinking for callers outside the SDK.
 */
@Keep
public interface CMPUserPreferencesService {
    /**
     * Returns the stored consent data as one Pair.
     */
    Pair getConsentData();
    void saveConsentData(String consentData, String metadata);
    Object getMetadataValue(String key);
    void resetConsentManagementData();
}
