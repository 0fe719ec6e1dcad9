/*
 * Guards for serializers that work only with the Json format. Both fail with IllegalStateException
 * naming the actual class, and the decoder check also returns the cast JsonDecoder so its elements
 * can be read.
 */
package app.cart.ui

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

fun requireJsonEncoder(encoder: Encoder) {
    check(encoder is JsonEncoder) {
        "This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${encoder::class}"
    }
}

fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
    return decoder as? JsonDecoder ?: error(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )
}
