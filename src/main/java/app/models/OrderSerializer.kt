/*
 * Converts an order-summary model with twelve wire keys to and from kotlinx.serialization formats.
 * The descriptor fixes each key's index, and childSerializers supplies the element serializers by
 * that index. The date and the three money amounts use Order.typeSerializers at their element
 * index. Eleven keys are required; paypal_account_status is the only optional one. Serialize may
 * leave that key out, and deserialize accepts its absence and leaves it null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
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
import java.time.OffsetDateTime

@Serializer(forClass = Order::class)
public object OrderSerializer : GeneratedSerializer<Order> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName = "de.melrefen.mxapi.models.Order",
      generatedSerializer = this, elementsCount = 12).apply {
    // The "announced_price" key is written from announcedTotalPrice.
    this.addElement("id", isOptional = false)
    this.addElement("melrefen_order_id", isOptional = false)
    this.addElement("created", isOptional = false)
    this.addElement("status", isOptional = false)
    this.addElement("bank_account_status", isOptional = false)
    // This optional flag works together with the 0xFDF mask in deserialize and the conditional
    // write in serialize; changing one of the three without the others breaks round trips.
    this.addElement("paypal_account_status", isOptional = true)
    this.addElement("num_items", isOptional = false)
    this.addElement("total_price", isOptional = false)
    this.addElement("estimated_total_price", isOptional = false)
    this.addElement("announced_price", isOptional = false)
    this.addElement("currency", isOptional = false)
    this.addElement("product_type", isOptional = false)
  }

  /**
   * Entries 2, 7, 8 and 9 come from Order.typeSerializers at those same indices, matching the date
   * and money elements. The nullable wrappers mark exactly the elements encoded with
   * encodeNullableSerializableElement: 3, 4, 5 and 11.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer,
      IntSerializer,
      Order.typeSerializers[2],
      SerializerUtils.asNullableSerializer(OrderStatusEnumSerializer),
      SerializerUtils.asNullableSerializer(StringSerializer),
      SerializerUtils.asNullableSerializer(StringSerializer),
      IntSerializer,
      Order.typeSerializers[7],
      Order.typeSerializers[8],
      Order.typeSerializers[9],
      StringSerializer,
      SerializerUtils.asNullableSerializer(StringSerializer)
  )

  /**
   * Writes the elements in index order; element 5 is the only conditional write.
   */
  public override fun serialize(encoder: Encoder, `value`: Order): Unit {
    val struct_output = encoder.beginStructure(descriptor)
    struct_output.encodeIntElement(descriptor, 0, value.id)
    struct_output.encodeIntElement(descriptor, 1, value.melrefenOrderId)
    struct_output.encodeSerializableElement(descriptor, 2, Order.typeSerializers[2] as KSerializer<OffsetDateTime>, value.created)
    struct_output.encodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer,
        value.status)
    struct_output.encodeNullableSerializableElement(descriptor, 4, StringSerializer,
        value.bankAccountStatus)
    // paypal_account_status is written when it is non-null, or when the format asks for default
    // values to be encoded. Otherwise a null value leaves the key out, which decoding tolerates
    // because bit 0x20 is not required.
    if(struct_output.shouldEncodeElementDefault(descriptor, 5) || value.paypalAccountStatus!=null)
        struct_output.encodeNullableSerializableElement(descriptor, 5, StringSerializer,
        value.paypalAccountStatus)
    struct_output.encodeIntElement(descriptor, 6, value.numItems)
    struct_output.encodeSerializableElement(descriptor, 7, Order.typeSerializers[7] as KSerializer<BigDecimal>,
        value.totalPrice)
    struct_output.encodeSerializableElement(descriptor, 8, Order.typeSerializers[8] as KSerializer<BigDecimal>,
        value.estimatedTotalPrice)
    struct_output.encodeSerializableElement(descriptor, 9, Order.typeSerializers[9] as KSerializer<BigDecimal>,
        value.announcedTotalPrice)
    struct_output.encodeStringElement(descriptor, 10, value.currency)
    struct_output.encodeNullableSerializableElement(descriptor, 11, StringSerializer,
        value.productType)
    struct_output.endStructure(descriptor)
  }

  /**
   * Values whose types are not spelled out here stay Any? until the mask check has passed, then
   * are cast once in the constructor call.
   */
  public override fun deserialize(decoder: Decoder): Order {
    val struct_input = decoder.beginStructure(descriptor)
    var loop_flag = true
    // One bit per decoded element, checked before the constructor runs.
    var seen_mask = 0
    var id = 0
    var melrefen_order_id = 0
    var created: Any? = null
    var status: Any? = null
    var bank_account_status: Any? = null
    // Stays null when the key is absent, and that null is what reaches the constructor, since no
    // other default is applied here.
    var paypal_account_status: Any? = null
    var num_items = 0
    var total_price: Any? = null
    var estimated_total_price: Any? = null
    var announced_price: Any? = null
    var currency: String? = null
    var product_type: Any? = null

    // Each decoded index i sets bit 1 shl i: index 5 sets 0x20 and index 11 sets 0x800. An index
    // outside 0 to 11 throws UnknownFieldException.
    while (loop_flag) {
      val element_index = struct_input.decodeElementIndex(descriptor) 
      when (element_index) {
        CompositeDecoder.DECODE_DONE -> loop_flag = false
        0 -> {
            id=struct_input.decodeIntElement(descriptor = descriptor, index = 0) 
            seen_mask = seen_mask or 0x1
        }
        1 -> {
            melrefen_order_id=struct_input.decodeIntElement(descriptor = descriptor, index = 1) 
            seen_mask = seen_mask or 0x2
        }
        2 -> {
            created=struct_input.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = Order.typeSerializers[2], previousValue = created) 
            seen_mask = seen_mask or 0x4
        }
        3 -> {
            status=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = OrderStatusEnumSerializer, previousValue = status) 
            seen_mask = seen_mask or 0x8
        }
        4 -> {
            bank_account_status=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 4, deserializer = StringSerializer, previousValue = bank_account_status) 
            seen_mask = seen_mask or 0x10
        }
        5 -> {
            paypal_account_status=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 5, deserializer = StringSerializer, previousValue = paypal_account_status) 
            seen_mask = seen_mask or 0x20
        }
        6 -> {
            num_items=struct_input.decodeIntElement(descriptor = descriptor, index = 6) 
            seen_mask = seen_mask or 0x40
        }
        7 -> {
            total_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 7, deserializer = Order.typeSerializers[7], previousValue = total_price) 
            seen_mask = seen_mask or 0x80
        }
        8 -> {
            estimated_total_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 8, deserializer = Order.typeSerializers[8], previousValue = estimated_total_price) 
            seen_mask = seen_mask or 0x100
        }
        9 -> {
            announced_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 9, deserializer = Order.typeSerializers[9], previousValue = announced_price) 
            seen_mask = seen_mask or 0x200
        }
        10 -> {
            currency=struct_input.decodeStringElement(descriptor = descriptor, index = 10) 
            seen_mask = seen_mask or 0x400
        }
        11 -> {
            product_type=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 11, deserializer = StringSerializer, previousValue = product_type) 
            seen_mask = seen_mask or 0x800
        }
        else ->
            throw UnknownFieldException(element_index) 
      }
    }
    struct_input.endStructure(descriptor)
    // 0xFDF is all twelve bits (0xFFF) minus 0x20, the bit of paypal_account_status. Input with
    // every key except paypal_account_status gives 0xFDF and passes. Input missing only
    // product_type gives 0x7FF, whose masked value 0x7DF differs, so the missing-field exception
    // is thrown.
    if ((seen_mask and 0xFDF) != 0xFDF) throwMissingFieldException(seen_mask, 0xFDF, descriptor)
    // currency!! holds because bit 0x400 is required. The nullable casts for status, both account
    // statuses and product_type accept decoded nulls, while created and the three prices are cast
    // to non-null types.
    return Order(id, melrefen_order_id, created as OffsetDateTime, status
        as OrderStatus?, bank_account_status as String?, paypal_account_status as String?, num_items,
        total_price as BigDecimal, estimated_total_price as BigDecimal, announced_price as
        BigDecimal, currency!!, product_type as String?)
  }
}
