package app.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * @property pickupDate Date (format: date)
 */
@Serializable
public data class MediaShippingInfo(

    public val logisticProvider: String,

    public val labelCount: Int,

    @Contextual
    public val pickupDate: LocalDate? = null,
)
