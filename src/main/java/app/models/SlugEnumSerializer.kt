/*
 * Serializes AudienceSlug as an enum by ordinal against a four-entry descriptor: female, male,
 * girl and boy, in that order. Both directions map an index straight to a constant, so this entry
 * order must follow AudienceSlug's declaration order.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import app.util.HashUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object SlugEnumSerializer : GeneratedSerializer<AudienceSlug> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(4, "de.melrefen.mxapi.models.SlugEnum", "female", false).also { descriptor ->
            descriptor.addElement("male", false)
            descriptor.addElement("girl", false)
            descriptor.addElement("boy", false)
        }

    override fun serialize(encoder: Encoder, value: AudienceSlug) {
        // For example, the constant with ordinal 2 is written as index 2, which is the "girl"
        // entry.
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    /**
     * The index from decodeEnum is used directly on values(), so with fewer than four constants an
     * index of 3 would be out of range.
     */
    override fun deserialize(decoder: Decoder): AudienceSlug =
        AudienceSlug.values()[decoder.decodeEnum(descriptor)]
}
