package net.norrorel.cm_sdk_android_v3;

import androidx.annotation.Keep;

import fa.k;

/**
 * Kept so the interface survives shrinking for callers outside the SDK.
 */
@Keep
public interface CMPUserPreferencesService {
    /**
     * Returns the stored consent data as a single value of type k.
     */
    k getConsentData();
    void saveConsentData(String consentData, String metadata);
    Object getMetadataValue(String key);
    void resetConsentManagementData();
}
