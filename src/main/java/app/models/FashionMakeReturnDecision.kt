/*
 * Wraps a single return decision, serialized under "decision" through a contextually resolved
 * serializer.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FashionMakeReturnDecision(
    @SerialName("decision")
    @Contextual
    val decision: FashionMakeReturnDecisionDecision
) {
    companion object
}
