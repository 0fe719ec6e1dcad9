/*
 * Converts MediaOrderAddVoucher to and from a structured format that holds a single voucher code
 * string. Serialization writes the code as a primitive string element. Deserialization reads the
 * code if it is present and records that in a one-bit mask. It passes the mask and the code,
 * possibly null, to the constructor without checking them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object MediaOrderAddVoucherSerializer : GeneratedSerializer<MediaOrderAddVoucher> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrderAddVoucher", this, 1)
            .apply {
                addElement("voucher_code", false)
            }

    override fun serialize(encoder: Encoder, value: MediaOrderAddVoucher) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.voucherCode)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer) }

    override fun deserialize(decoder: Decoder): MediaOrderAddVoucher {
        var input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seenMask = 0
        // Stays null if the input has no voucher_code key, in which case seenMask also stays 0.
        var voucherCode: String? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // decodeStringElement reads a non-null string; a repeated key overwrites the
                    // earlier value.
                    voucherCode = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, an empty object yields MediaOrderAddVoucher(0, null), since no check runs
        // here.
        return MediaOrderAddVoucher(seenMask, voucherCode)
    }
}
