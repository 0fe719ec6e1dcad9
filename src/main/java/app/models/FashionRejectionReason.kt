package app.models

import kotlinx.serialization.Serializable

/**
 * Rejection reasons for the item
 * @property descriptionDe Rejection reason (DE)
 * @property descriptionEn Rejection reason (EN)
 * @property descriptionFr Rejection reason (FR)
 * @property descriptionEs Rejection reason (ES)
 * @property descriptionIt Rejection reason (IT)
 */
@Serializable(with = FashionRejectionReasonSerializer::class)
public data class FashionRejectionReason(

    public val descriptionDe: String,

    public val descriptionEn: String,

    public val descriptionFr: String,

    public val descriptionEs: String? = null,

    public val descriptionIt: String? = null,
)
