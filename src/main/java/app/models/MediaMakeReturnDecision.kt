/*
 * Wraps a single decision enum, serialized through a contextual lookup with a fallback.
 */
package app.models

import kotlinx.serialization.Contextual

@kotlinx.serialization.Serializable(with = MediaMakeReturnDecisionSerializer::class)
data class MediaMakeReturnDecision(

    @Contextual
    val decision: MediaMakeReturnDecisionEnum

)
