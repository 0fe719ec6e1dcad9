/*
 * Logs select_gender with the audience's apiValue. It then passes a preset product info, chosen
 * per audience, to the tracker's adjustManager.trackPurchase.
 */
package analytics

import app.models.AudienceSlug

class SelectGenderEvent(
    private val tracker: AnalyticsTracker,
    private val gender: AudienceSlug
) {
    suspend fun track() {
        tracker.analytics.z(
            "select_gender",
            "business_category" to "fashion",
            "gender" to gender.apiValue
        )

        // As an argument expression, this when must be exhaustive, and each listed audience maps
        // to its own DEFAULT preset.
        tracker.adjustManager.trackPurchase(
            when (gender) {
                AudienceSlug.ALL_GENDER -> DefaultConfig.DEFAULT
                AudienceSlug.EVERYTHING -> ProductPresetC.DEFAULT
                AudienceSlug.WOMANS_GENDER -> ProductPresetB.DEFAULT
                AudienceSlug.MANS_GENDER -> ProductPresetA.DEFAULT
            }
        )
    }
}
