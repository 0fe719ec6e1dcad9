/*
 * Hand-written kotlinx.serialization serializer for MediaPaymentVoucher over four required
 * elements: a string code, a contextual BigDecimal value, a nullable contextual LocalDate and a
 * boolean flag. serialize writes all four by index, including a null date. deserialize reads keys
 * in any order, sets one bitmask bit per element and fails if any is missing. The BigDecimal and
 * LocalDate serializers are resolved from the format's serializers module when used, so encoding
 * and decoding fail unless the module provides them.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MediaPaymentVoucherSerializer : GeneratedSerializer<MediaPaymentVoucher> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPaymentVoucher", this, 4).also {
            it.addElement("code", false)
            it.addElement("value", false)
            // This element is marked non-optional even though the property is nullable, so the key
            // must be present although its value may be null.
            it.addElement("valid_until_date", false)
            it.addElement("is_bonus", false)
        }

    /**
     * No fallback serializer is given, so these fields work only when the serializers module
     * registers BigDecimal and LocalDate.
     */
    private val valueSerializer = ContextualSerializer(BigDecimal::class, null, emptyArray())
    private val validUntilDateSerializer = ContextualSerializer(LocalDate::class, null, emptyArray())

    override fun serialize(encoder: Encoder, value: MediaPaymentVoucher) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        output.encodeSerializableElement(descriptor, 1, valueSerializer, value.value)
        output.encodeNullableSerializableElement(descriptor, 2, validUntilDateSerializer, value.validUntilDate)
        output.encodeBooleanElement(descriptor, 3, value.isBonus)
        output.endStructure(descriptor)
    }

    /**
     * For index 2, validUntilDateSerializer is wrapped in nullable here, and the nullable encode
     * and decode calls are used, so a null date is accepted in both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            valueSerializer,
            validUntilDateSerializer.nullable,
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): MediaPaymentVoucher {
        // The bits are code 1, value 2, valid_until_date 4 and is_bonus 8, so a complete object
        // gives 15. A null valid_until_date still sets bit 4, whereas an absent key leaves seen1
        // at 11 and fails.
        var seen1 = 0
        var code: String? = null
        var value: BigDecimal? = null
        var validUntilDate: LocalDate? = null
        // The false placeholder never reaches the result, because the check below requires bit 8,
        // which is set only when is_bonus was decoded.
        var isBonus = false
        val input = decoder.beginStructure(this.descriptor)
        var index = -1
        loop@ while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    code = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    value = input.decodeSerializableElement(descriptor, 1, valueSerializer, value)
                    seen1 = seen1 or 2
                }
                2 -> {
                    validUntilDate = input.decodeNullableSerializableElement(descriptor, 2, validUntilDateSerializer, validUntilDate)
                    seen1 = seen1 or 4
                }
                3 -> {
                    isBonus = input.decodeBooleanElement(descriptor, 3)
                    seen1 = seen1 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required, even the nullable valid_until_date
        if (0b1111 != (seen1 and 0b1111)) {
            throwMissingFieldException(seen1, 0b1111, descriptor)
        }
        return MediaPaymentVoucher(
            code = code!!,
            value = value!!,
            validUntilDate = validUntilDate,
            isBonus = isBonus,
        )
    }
}
