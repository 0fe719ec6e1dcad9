/*
 * Converts FashionRedeemedVoucher to and from a five-element structure, taking the serializers for
 * the amounts and the item list from the companion array by descriptor index. Decoding records
 * each index it reads in a bit mask. It requires all five before constructing the object,
 * including the nullable applied_items and voucher. Encoding writes all five unconditionally,
 * nulls included, so its output carries every key that decoding demands.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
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

object FashionRedeemedVoucherSerializer : GeneratedSerializer<FashionRedeemedVoucher> {

  override fun deserialize(decoder: Decoder): FashionRedeemedVoucher {
    var code: String? = null
    var value: java.math.BigDecimal? = null
    var announcedValue: java.math.BigDecimal? = null
    var appliedItems: List<Int>? = null
    var voucher: Voucher? = null
    // Index n sets bit 1 shl n; a complete payload yields 1+2+4+8+16 = 31.
    var seen = 0
    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          code = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The unchecked cast relies on slot 1 being a BigDecimal serializer, as the companion
          // array declares.
          value = input.decodeSerializableElement(descriptor, 1, FashionRedeemedVoucher.serializers[1] as KSerializer<BigDecimal>, value)
          seen = seen or 2
        }
        2 -> {
          announcedValue = input.decodeSerializableElement(descriptor, 2, FashionRedeemedVoucher.serializers[2] as KSerializer<BigDecimal>, announcedValue)
          seen = seen or 4
        }
        3 -> {
          // A null here still sets bit 8, so an explicit null counts as present.
          appliedItems = input.decodeNullableSerializableElement(descriptor, 3, FashionRedeemedVoucher.serializers[3] as KSerializer<List<Int>>, appliedItems)
          seen = seen or 8
        }
        4 -> {
          voucher = input.decodeNullableSerializableElement(descriptor, 4, VoucherSerializer, voucher)
          seen = seen or 16
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // every element is required, the nullable ones too
    if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)
    // A payload without a voucher key gives seen = 15; 15 and 31 is 15, so it is rejected even
    // though the class gives voucher a default of null.
    return FashionRedeemedVoucher(
      code!!,
      value!!,
      announcedValue!!,
      appliedItems,
      voucher
    )
  }

  /**
   * The !! relies on slots 1 and 2 being non-null in the companion array; slots 3 and 4 are
   * wrapped as nullable to match the fields.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    FashionRedeemedVoucher.serializers[1]!!,
    FashionRedeemedVoucher.serializers[2]!!,
    (FashionRedeemedVoucher.serializers[3] as KSerializer<List<Int>>).nullable,
    VoucherSerializer.nullable
  )

  /**
   * No element is marked optional, consistent with the mask of 31 that deserialize requires.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionRedeemedVoucher", this, 5).apply {
    addElement("code")
    addElement("value")
    addElement("announced_value")
    addElement("applied_items")
    addElement("voucher")
  }

  override fun serialize(encoder: Encoder, value: FashionRedeemedVoucher) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.code)
    output.encodeSerializableElement(descriptor, 1, FashionRedeemedVoucher.serializers[1] as KSerializer<BigDecimal>, value.value)
    output.encodeSerializableElement(descriptor, 2, FashionRedeemedVoucher.serializers[2] as KSerializer<BigDecimal>, value.announcedValue)
    output.encodeNullableSerializableElement(descriptor, 3, FashionRedeemedVoucher.serializers[3] as KSerializer<List<Int>>, value.appliedItems)
    output.encodeNullableSerializableElement(descriptor, 4, VoucherSerializer, value.voucher)
    output.endStructure(descriptor)
  }
}
