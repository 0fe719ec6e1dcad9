/*
 * Converts MarketplaceMediaPayment to and from a one-element structure keyed bonus_percentage,
 * which holds a nullable Int. Decoding loops over the indexes the decoder yields, keeps the last
 * value read and records presence in a flag. As a result an absent key is rejected, while an
 * explicit null is accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MarketplaceMediaPaymentSerializer : GeneratedSerializer<MarketplaceMediaPayment> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: MarketplaceMediaPayment) {
        val output = encoder.beginStructure(descriptor)
        // The null is handed to the encoder rather than skipped, so whether a null key appears in
        // the output is up to the format.
        output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.bonusPercentage)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MarketplaceMediaPayment {
        val input = decoder.beginStructure(descriptor)
        var bonusPercentage: Int? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Passing the earlier value as the old value covers a key that appears twice.
                    bonusPercentage = input.decodeNullableSerializableElement(descriptor,
                                                                              0,
                                                                              Int.serializer(),
                                                                              bonusPercentage)
                    // Setting the flag even when the decoded value is null is what separates an
                    // explicit null from a missing key.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The field is required even though its value may be null
        if ((seen and 1) != 1) {
            throw MissingFieldException(missingFields(seen, 1), descriptor.serialName)
        }
        return MarketplaceMediaPayment(bonusPercentage)
    }

    /**
     * With goldenMask 1 and seen 0, the filter keeps index 0, giving the list [bonus_percentage].
     */
    private fun missingFields(seen: Int, goldenMask: Int): List<String> =
            (0 until descriptor.elementsCount)
                    .filter { (goldenMask and seen.inv() and (1 shl it)) != 0 }
                    .map { descriptor.getElementName(it) }

    init {
        val serialClassDesc = buildClassSerialDescriptor("de.melrefen.mxapi.models.MarketplaceMediaPayment") {
            // isOptional = false makes the key mandatory even though its descriptor is nullable.
            element("bonus_percentage", Int.serializer().nullable.descriptor, isOptional = false)
        }
        descriptor = serialClassDesc
    }
}
