/*
 * Holds one consent record for kotlinx.serialization. Every field has a default, so input that
 * lacks a key still decodes, with zero, false, an empty string or an empty list in its place.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TCFSection(
    val version: Int = 0,
    val consentLanguage: String = "",
    val publisherCC: String = "",
    val isServiceSpecific: Boolean = false,
    val vendorConsent: List<String> = emptyList(),
    val tcfPolicyVersion: Int = 0,
    val cmpVersion: Int = 0,
    val vendorLegitimateInterest: List<String> = emptyList(),
    val cmpId: Int = 0,
    val specialFeatureOptIns: List<String> = emptyList(),
    val lastUpdated: String = "",
    val created: String = "",
    val vendorListVersion: Int = 0,
    val purposeOneTreatment: Boolean = false,
    val consentScreen: Int = 0,
    val purposesLITransparency: List<String> = emptyList(),
    val purposeConsent: List<String> = emptyList(),
    val useNonStandardStacks: Boolean = false
)
