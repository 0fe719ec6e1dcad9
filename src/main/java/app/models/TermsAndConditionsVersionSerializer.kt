/*
 * Encodes and decodes a terms-and-conditions version as a structure with one required element,
 * version, which holds a LocalDate. Its serializer is entry 0 of
 * TermsAndConditionsVersion.serializers. childSerializers, serialize and deserialize all use that
 * same entry, so changing it changes all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.SerializationHelper

internal object TermsAndConditionsVersionSerializer :
        GeneratedSerializer<TermsAndConditionsVersion> {
    override val descriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.TermsAndConditionsVersion", this, 1).apply {
                addElement("version", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TermsAndConditionsVersion.serializers[0])

    override fun serialize(encoder: Encoder, value: TermsAndConditionsVersion) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(
                descriptor,
                0,
                TermsAndConditionsVersion.serializers[0],
                value.version
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TermsAndConditionsVersion {
        var flag = true

        // Bit 1 records that version was read. An input with no version key reaches DECODE_DONE at
        // once, leaves the mask at 0 and is rejected below.
        var index = 0
        var version: LocalDate? = null
        val inputClass = decoder.beginStructure(descriptor)

        while (flag) {
            // A repeated version key is decoded again with the earlier date as the previous value,
            // and any other index ends in UnknownFieldException.
            when (val i = inputClass.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    version = inputClass.decodeSerializableElement(descriptor, 0, TermsAndConditionsVersion.serializers[0], version)
                    index = index or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the presence check, so the whole object is consumed
        // first.
        inputClass.endStructure(descriptor)

        // A required element that was never read raises a missing-field error.
        return TermsAndConditionsVersion(
                version = if (index and 1 == 0)
                    SerializationHelper.throwMissingFieldException(index, 1, descriptor) else version!!
                        )
    }
}
