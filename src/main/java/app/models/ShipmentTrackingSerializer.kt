/*
 * Serializer for ShipmentTracking with two elements: code as a String, and url as a java.net.URI
 * via URISerializer. Both are nullable, yet both are required as keys. serialize hands both to the
 * encoder, null or not. deserialize marks them with bits 0x1 and 0x2 and throws unless both keys
 * were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ShipmentTrackingSerializer : GeneratedSerializer<ShipmentTracking> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.ShipmentTracking", ShipmentTrackingSerializer, 2).apply {
            // The false flag marks the element as not optional, which is why a null value still
            // needs its key present in the input.
            addElement("code", false)
            addElement("url", false)
        }

    override fun serialize(encoder: Encoder, value: ShipmentTracking) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.code)
        composite.encodeNullableSerializableElement(descriptor, 1, URISerializer, value.url)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // code / string
            StringSerializer.nullable,
            // url / uri
            URISerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ShipmentTracking {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var code: String? = null
        var url: URI? = null


        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // An explicit null decodes to null and still sets bit 0x1; the prior code
                    // value is passed in for a duplicate key.
                    code = composite.decodeNullableSerializableElement(descriptor, idx, StringSerializer, code)
                    seen = seen or 0x1
                }
                1 -> {
                    url = composite.decodeNullableSerializableElement(descriptor, idx, URISerializer, url)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Example: input containing only code gives seen = 0x1. Since 0x1 and 0x3 is 0x1, the url
        // key is reported missing, even though url itself may be null.
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        return ShipmentTracking(code, url)
    }
}
