/*
 * Converts MediaCartItemAdd, which has a single required string element ean, to and from a
 * structured format. serialize writes ean at index 0. deserialize loops over the decoded indices,
 * records ean in bit 0 of seen, and throws on any index other than 0 or the end marker -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object MediaCartItemAddSerializer : GeneratedSerializer<MediaCartItemAdd> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCartItemAdd", this, 1).apply {
                addElement("ean", false)
            }

        override fun serialize(encoder: Encoder, value: MediaCartItemAdd) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            output.encodeStringElement(desc, 0, value.ean)
            output.endStructure(desc)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer
        )

        override fun deserialize(decoder: Decoder): MediaCartItemAdd {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            var seen = 0
            var ean: String? = null
            // Example: an empty object yields -1 at once and leaves seen at 0, so the check below
            // throws; two ean entries leave the last one.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        ean = `input`.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // A missing ean fails here rather than yielding a null.
            if ((seen and 1) != 1) throwMissingFieldException(seen, 1, desc)
            // The !! cannot fail here, since bit 0 is set only after decodeStringElement has
            // assigned a non-null string.
            return MediaCartItemAdd(ean!!)
        }
    }
