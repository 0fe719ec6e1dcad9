/*
 * Converts TermsAndConditionsConsent to and from a structure with one required element, version, a
 * LocalDate. The date is not formatted here: versionSerializer supplies both the element's
 * encoding and its descriptor. Decoding follows a flag loop and throws MissingFieldException if
 * the element never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TermsAndConditionsConsentSerializer : GeneratedSerializer<TermsAndConditionsConsent> {
    // The version date is resolved through the contextual serializers module
    private val versionSerializer: KSerializer<LocalDate> = ContextualSerializer(LocalDate::class)

    /**
     * Assigned in init from a class descriptor whose only element uses versionSerializer's
     * descriptor.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(versionSerializer)
    }

    override fun serialize(encoder: Encoder, value: TermsAndConditionsConsent) {
        val output = encoder.beginStructure(descriptor)
        // ContextualSerializer was given no fallback, so this throws if the module has no
        // LocalDate serializer.
        output.encodeSerializableElement(descriptor, 0, versionSerializer, value.version)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TermsAndConditionsConsent {
        val input = decoder.beginStructure(descriptor)
        var version: LocalDate? = null
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The previous version is passed as the old value, so a repeated key is
                    // decoded with the earlier date available.
                    version = input.decodeSerializableElement(descriptor, 0, versionSerializer, version)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Rejects input without a version key; missingFields(0, 1) yields [version].
        if ((seen and 1) != 1) {
            throw MissingFieldException(missingFields(seen, 1), descriptor.serialName)
        }
        // version is non-null here because the flag is set only after it is assigned.
        return TermsAndConditionsConsent(version!!)
    }

    private fun missingFields(seen: Int, goldenMask: Int): List<String> =
            (0 until descriptor.elementsCount)
                    .filter { (goldenMask and seen.inv() and (1 shl it)) != 0 }
                    .map { descriptor.getElementName(it) }

    init {
        val serialClassDesc = buildClassSerialDescriptor("de.melrefen.mxapi.models.TermsAndConditionsConsent") {
            element("version", versionSerializer.descriptor, isOptional = false)
        }
        descriptor = serialClassDesc
    }
}
