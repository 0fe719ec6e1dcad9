/*
 * Encodes and decodes a cart voucher as a four-element structure of code, value, applied item ids
 * and error, written in the shape of a plugin-generated serializer. The descriptor fixes each
 * element's name and index, and childSerializers gives one serializer per index. Serialize and
 * deserialize must use those same indices and the same entries of
 * DeprecatedCartVoucher.serializers. Deserialize records each element it reads as one bit in an
 * int mask and checks that mask only after the structure is closed, so every key must be present
 * even where its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serialization.SerializationHelper

internal object DeprecatedCartVoucherSerializer : GeneratedSerializer<DeprecatedCartVoucher> {
    override val descriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.DeprecatedCartVoucher", this, 4).apply {
                // All four elements are added as non-optional, which makes even the nullable
                // applied_items and error keys required on input; the order of these calls is the
                // index order used everywhere below.
                addElement("code", false)
                addElement("value", false)
                addElement("applied_items", false)
                addElement("error", false)
            }

    /**
     * Entries follow descriptor order. Indices 2 and 3 are wrapped nullable because those
     * properties accept null, and index 1 depends on the !! finding serializers[1] set.
     */
    override fun childSerializers() = arrayOf(
            StringSerializer,
            DeprecatedCartVoucher.serializers[1]!!,
            SerializerUtils.asNullableSerializer(DeprecatedCartVoucher.serializers[2] as KSerializer<List<Int>>),
            SerializerUtils.asNullableSerializer(StringSerializer)
                                             )

    override fun serialize(encoder: Encoder, value: DeprecatedCartVoucher) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.code)
        compositeOutput.encodeSerializableElement(
                descriptor,
                1,
                DeprecatedCartVoucher.serializers[1] as KSerializer<BigDecimal>,
                value.value
                                                 )
        // The nullable variant writes the format's null itself when appliedItems is null, so the
        // plain list serializer is enough here.
        compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                DeprecatedCartVoucher.serializers[2] as KSerializer<List<Int>>,
                value.appliedItems
                                                         )
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.error)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeprecatedCartVoucher {
        var flag = true

        // Bit mask of elements read: 1 is code, 2 is value, 4 is applied_items and 8 is error, so
        // a complete input leaves it at 15.
        var index = 0
        var code: String? = null
        var value: BigDecimal? = null
        var appliedItems: List<Int>? = null
        var error: String? = null
        val inputClass = decoder.beginStructure(descriptor)

        // Elements may arrive in any order, and the loop runs until the decoder reports
        // DECODE_DONE. A repeated key is decoded again with the earlier value passed in as the
        // previous value, and its bit is simply set again.
        while (flag) {
            // Any index outside 0 to 3, including the decoder's marker for an unknown name, ends
            // in UnknownFieldException.
            when (val i = inputClass.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    code = inputClass.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    value = inputClass.decodeSerializableElement(
                            descriptor,
                            1,
                            DeprecatedCartVoucher.serializers[1] as KSerializer<BigDecimal>,
                            value
                    )
                    index = index or 2
                }
                2 -> {
                    appliedItems = inputClass.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            DeprecatedCartVoucher.serializers[2] as KSerializer<List<Int>>,
                            appliedItems
                                                                            )
                    index = index or 4
                }
                3 -> {
                    error = inputClass.decodeNullableSerializableElement(descriptor, 3, StringSerializer, error)
                    index = index or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the mask is checked. Example: input with only code and
        // value leaves the mask at 3, and 3 and 4 is 0, so applied_items is reported missing.
        inputClass.endStructure(descriptor)

        // Every element is required; any one that was never read raises a missing-field error.
        return DeprecatedCartVoucher(
                code = if (index and 1 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        1,
                        descriptor
                                                                                           ) else code!!,
                value = if (index and 2 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        2,
                        descriptor
                                                                                            ) else value!!,
                appliedItems = if (index and 4 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        4,
                        descriptor
                                                                                                   ) else appliedItems,
                error = if (index and 8 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        8,
                        descriptor
                                                                                            ) else error
                                    )
    }
}
