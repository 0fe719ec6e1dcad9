/*
 * Wraps a single FashionMakePaymentDecision for plugin serialization; the companion array supplies
 * a contextual serializer that falls back to FashionMakePaymentDecisionSerializer when the module
 * registers none.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.ContextualSerializer

@Serializable
data class FashionMakePaymentDecision2(val decision: FashionMakePaymentDecision) {
    override fun toString(): String = "FashionMakePaymentDecision(decision=$decision)"

    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(FashionMakePaymentDecision::class, FashionMakePaymentDecisionSerializer, emptyArray())
        )
    }
}
