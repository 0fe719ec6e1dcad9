/*
 * Converts Results to and from kotlinx.serialization formats as a single required element named
 * "[requested_ean]", whose value is an Offer handled by OfferSerializer. serialize writes that one
 * element. deserialize loops until the decoder reports DECODE_DONE, sets the single mask bit when
 * the element is read, and throws if the element never appeared. It then unwraps the nullable
 * local into the Results constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ResultsSerializer : GeneratedSerializer<Results> {
    /**
     * The serial name "[requested_ean]" is used exactly as it appears, and it is the only element
     * at index 0.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Results", this, 1) {
        init {
            addElement("[requested_ean]", false)
        }
    }

    override fun serialize(encoder: Encoder, value: Results) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // requestedEan is non-null, so it goes through the plain serializable path rather than the
        // nullable one.
        out.encodeSerializableElement(desc, 0, OfferSerializer, value.requestedEan)
        out.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(OfferSerializer)
    }

    override fun deserialize(decoder: Decoder): Results {
        val dec = decoder.beginStructure(descriptor)

        var requestedEan: Offer? = null
        // Bit mask of the elements read so far
        var seen = 0

        loop@ while(true) {
            when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // With only one element, assigning 1 instead of OR-ing gives the same mask.
                // requestedEan is passed back as the previous value.
                0 -> { requestedEan = dec.decodeSerializableElement(descriptor, 0, OfferSerializer, requestedEan); seen = 1 }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // If "[requested_ean]" is absent, seen stays 0, which fails the check, so the !! below is
        // reached only after a decode.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return Results(requestedEan!!)
    }
}
