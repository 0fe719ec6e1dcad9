/*
 * Encodes and decodes MediaCart as a nine-element structure in which every element is required,
 * including the nullable ones, which must appear even when their value is null. serialize writes
 * all nine in index order. deserialize accepts them in any order, stores each in a local and sets
 * one bit per index, then checks after the loop that all nine bits are present before building the
 * cart. The min_amount and items serializers come from MediaCart.childSerializers, so the indices
 * there and in the descriptor must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal

object MediaCartSerializer : GeneratedSerializer<MediaCart> {
    /**
     * Each false flag marks an element as required. The element order here defines the indices
     * used by serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCart", this, 9).apply {
            addElement("marketplace", false)
            addElement("currency", false)
            addElement("min_amount", false)
            addElement("redeemed_voucher", false)
            addElement("voucher", false)
            addElement("min_items_for_pickup", false)
            addElement("min_items_for_popup", false)
            addElement("bonus", false)
            addElement("items", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: MediaCart,
    ) {
        val cout = encoder.beginStructure(descriptor)
        val lservers = MediaCart.childSerializers
        cout.encodeStringElement(descriptor, 0, value.marketplace)
        // Nullable elements are always written, even when null, because the descriptor marks them
        // required and decoding demands their keys.
        cout.encodeNullableSerializableElement(descriptor, 1, CurrencyEnumSerializer, value.currency)
        // This cast holds only while index 2 of MediaCart.childSerializers stays the BigDecimal
        // contextual serializer. If no contextual serializer for BigDecimal is registered,
        // encoding fails here.
        cout.encodeSerializableElement(descriptor, 2, lservers[2] as KSerializer<BigDecimal>, value.minAmount)
        cout.encodeNullableSerializableElement(descriptor, 3, RedeemedVoucherSerializer, value.redeemedVoucher)
        cout.encodeNullableSerializableElement(descriptor, 4, DeprecatedCartVoucherSerializer, value.voucher)
        cout.encodeIntElement(descriptor, 5, value.minItemsForPickup)
        cout.encodeIntElement(descriptor, 6, value.minItemsForPopup)
        cout.encodeNullableSerializableElement(descriptor, 7, CartBonusSerializer, value.bonus)
        cout.encodeSerializableElement(descriptor, 8, lservers[8] as KSerializer<List<MediaCartItem>>, value.items)
        cout.endStructure(descriptor)
    }

    /**
     * The !! on indices 2 and 8 relies on those entries being non-null in
     * MediaCart.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lservers = MediaCart.childSerializers
        return arrayOf(
            StringSerializer,
            CurrencyEnumSerializer.nullable,
            lservers[2]!!,
            RedeemedVoucherSerializer.nullable,
            DeprecatedCartVoucherSerializer.nullable,
            IntSerializer,
            IntSerializer,
            CartBonusSerializer.nullable,
            lservers[8]!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MediaCart {
        val cin = decoder.beginStructure(descriptor)
        val lservers = MediaCart.childSerializers
        var bits0 = 0
        var local0: String? = null
        var local1: Currency? = null
        var local2: BigDecimal? = null
        var local3: RedeemedVoucher? = null
        var local4: DeprecatedCartVoucher? = null
        // The Int locals start at 0, but the required bits for indices 5 and 6 keep that
        // placeholder from reaching the constructor.
        var local5 = 0
        var local6 = 0
        var local7: CartBonus? = null
        var local8: List<@Serializable(with = MediaCartItemSerializer::class) MediaCartItem>? = null
        var done = false
        while (!done) {
            // Each branch stores the decoded value and sets bit 1 shl index. A repeated key is
            // decoded again with the earlier value passed in, and any other index throws
            // UnknownFieldException.
            when (val index = cin.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = cin.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    local1 = cin.decodeNullableSerializableElement(descriptor, 1, CurrencyEnumSerializer, local1)
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    local2 = cin.decodeSerializableElement(descriptor, 2, lservers[2] as KSerializer<BigDecimal>, local2)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    local3 = cin.decodeNullableSerializableElement(descriptor, 3, RedeemedVoucherSerializer, local3)
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    local4 = cin.decodeNullableSerializableElement(descriptor, 4, DeprecatedCartVoucherSerializer, local4)
                    bits0 = bits0 or 0x00000010
                }
                5 -> {
                    local5 = cin.decodeIntElement(descriptor, 5)
                    bits0 = bits0 or 0x00000020
                }
                6 -> {
                    local6 = cin.decodeIntElement(descriptor, 6)
                    bits0 = bits0 or 0x00000040
                }
                7 -> {
                    local7 = cin.decodeNullableSerializableElement(descriptor, 7, CartBonusSerializer, local7)
                    bits0 = bits0 or 0x00000080
                }
                8 -> {
                    local8 =
                        cin.decodeSerializableElement(
                            descriptor,
                            8,
                            lservers[8] as KSerializer<List<MediaCartItem>>,
                            local8,
                        )
                    bits0 = bits0 or 0x00000100
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        cin.endStructure(descriptor)
        // Example: a payload missing only bonus leaves bits0 at 0x17F, which differs from 0x1FF,
        // so throwMissingFieldException reports element 7. An explicit null for bonus still sets
        // bit 0x80 and passes.
        if (bits0 != 0x000001FF) throwMissingFieldException(bits0, 0x000001FF, this.descriptor)
        // Once all bits are set, the !! on the non-null locals cannot fail, since each one was
        // assigned by its branch.
        return MediaCart(
            marketplace = local0!!,
            currency = local1,
            minAmount = local2!!,
            redeemedVoucher = local3,
            voucher = local4,
            minItemsForPickup = local5,
            minItemsForPopup = local6,
            bonus = local7,
            items = local8!!,
        )
    }
}
