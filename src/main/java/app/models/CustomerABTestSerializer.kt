/*
 * Converts CustomerABTest to and from a structured format element by element, using one descriptor
 * with four keys that hold two fashion and two media test group and ID pairs. Serialization writes
 * all four values in index order, null ones included, between beginStructure and endStructure.
 * Deserialization reads keys in whatever order the decoder reports them, stores each in a local
 * and records it in a bit mask. It builds the object only once every key has been seen. The
 * descriptor, the encode and decode calls and childSerializers share indices 0 to 3, so their
 * positions must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal  object CustomerABTestSerializer : GeneratedSerializer<CustomerABTest>  {
        /**
         * The count 4 must equal the number of addElement calls. Each call passes false for
         * optional, so every key counts as required even though its value may be null.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CustomerABTest", this, 4)
                .apply {
                    addElement("fashion_ab_test_group", false)
                    addElement("fashion_ab_test_id", false)
                    addElement("media_ab_test_group", false)
                    addElement("media_ab_test_id", false)
                }

        override fun serialize(encoder: Encoder, value: CustomerABTest) {
            val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.fashionAbTestGroup)
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.fashionAbTestId)
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.mediaAbTestGroup)
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.mediaAbTestId)
            output.endStructure(descriptor)
            }

        override fun deserialize(decoder: Decoder): CustomerABTest {
            var input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
            var fashionAbTestGroup: String? = null
            var fashionAbTestId: Int? = null
            var mediaAbTestGroup: String? = null
            var mediaAbTestId: Int? = null
            // bit mask of the elements read so far
            var seenMask = 0
            var reading = true
            while (reading) {
                // decodeElementIndex returns -1, the library's DECODE_DONE, when the structure has
                // no more keys, and that ends the loop; any index past 3 throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // Each branch sets bit 1 shl index, so a key that is present with a null
                        // value still counts as seen. A repeated key reassigns the local, which
                        // leaves the last value read.
                        fashionAbTestGroup = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, fashionAbTestGroup)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        fashionAbTestId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, fashionAbTestId)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        mediaAbTestGroup = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, mediaAbTestGroup)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        mediaAbTestId = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, mediaAbTestId)
                        seenMask = seenMask or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)

            // Example: input holding only the two fashion keys gives seenMask 1 or 2 = 3, and 3
            // and 0xf is not 0xf, so this throws. All four keys give 15 and pass.
            if ((seenMask and 0xf) != 0xf) throwMissingFieldException(seenMask, 0xf, descriptor)
            return CustomerABTest(fashionAbTestGroup, fashionAbTestId, mediaAbTestGroup, mediaAbTestId)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = StringSerializer
            // Entries follow descriptor indices 0 to 3, and all four are nullable to match the
            // nullable encode and decode calls.
            return arrayOf<KSerializer<*>>(stringSerializer.nullable, IntSerializer.nullable, stringSerializer.nullable, IntSerializer.nullable) }
         }
