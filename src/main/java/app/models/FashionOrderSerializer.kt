/*
 * Converts a fashion-order model with 23 required wire keys to and from kotlinx.serialization
 * formats. It nests the serializers of its voucher, shipment, address, bank account, return and
 * payment decisions, payments and tracking. The descriptor fixes each key's index,
 * childSerializers supplies the element serializers by index, and serialize and deserialize
 * address elements by those same indices. Several element serializers come from
 * FashionOrder.typeSerializers at the element's own index, so that array and the key list must
 * stay aligned. Decoding accepts keys in any order but refuses to build the model until all 23
 * have been read, even keys whose value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal
import java.time.OffsetDateTime

@Serializer(forClass = FashionOrder::class)
public object FashionOrderSerializer : GeneratedSerializer<FashionOrder> {
  /**
   * These keys are the wire names; "id" maps to the id property.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName = "de.melrefen.mxapi.models.FashionOrder",
      generatedSerializer = this, elementsCount = 23).apply {
    // Every key is marked non-optional, which is why the decode check requires all 23 bits; a
    // nullable value such as document_url still counts as missing if the decoder never reports its
    // index.
    this.addElement("id", isOptional = false)
    this.addElement("melrefen_order_id", isOptional = false)
    this.addElement("created", isOptional = false)
    this.addElement("status", isOptional = false)
    this.addElement("currency", isOptional = false)
    this.addElement("is_editable", isOptional = false)
    this.addElement("total_price", isOptional = false)
    this.addElement("items_total_price", isOptional = false)
    this.addElement("items_announced_price", isOptional = false)
    this.addElement("estimated_total_price", isOptional = false)
    this.addElement("num_items_received", isOptional = false)
    this.addElement("document_url", isOptional = false)
    this.addElement("qr_code_image_urls", isOptional = false)
    this.addElement("items", isOptional = false)
    this.addElement("redeemed_voucher", isOptional = false)
    this.addElement("shipment", isOptional = false)
    this.addElement("address", isOptional = false)
    this.addElement("bank_account", isOptional = false)
    this.addElement("return_decision", isOptional = false)
    this.addElement("return_shipments", isOptional = false)
    this.addElement("payment_decision", isOptional = false)
    this.addElement("payments", isOptional = false)
    this.addElement("tracking", isOptional = false)
  }

  /**
   * Entry i serves element i, for example typeSerializers[2] for created at index 2, and each !!
   * asserts that typeSerializers holds an entry at that index. The entries wrapped in
   * asNullableSerializer are exactly the elements that serialize writes with
   * encodeNullableSerializableElement: indices 3, 11 and 14 to 20.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer,
      IntSerializer,
      FashionOrder.typeSerializers[2]!!,
      SerializerUtils.asNullableSerializer(OrderStatusEnumSerializer),
      StringSerializer,
      BooleanSerializer,
      FashionOrder.typeSerializers[6]!!,
      FashionOrder.typeSerializers[7]!!,
      FashionOrder.typeSerializers[8]!!,
      FashionOrder.typeSerializers[9]!!,
      IntSerializer,
      SerializerUtils.asNullableSerializer(StringSerializer),
      FashionOrder.typeSerializers[12]!!,
      FashionOrder.typeSerializers[13]!!,
      SerializerUtils.asNullableSerializer(FashionRedeemedVoucherSerializer),
      SerializerUtils.asNullableSerializer(FashionShipmentSerializer),
      SerializerUtils.asNullableSerializer(FashionAddressSerializer),
      SerializerUtils.asNullableSerializer(FashionBankAccountSerializer),
      SerializerUtils.asNullableSerializer(FashionReturnDecisionSerializer),
      SerializerUtils.asNullableSerializer(FashionOrder.typeSerializers[19] as KSerializer<List<FashionReturnShipment>>),
      SerializerUtils.asNullableSerializer(FashionPaymentDecisionSerializer),
      FashionOrder.typeSerializers[21]!!,
      FashionTrackingSerializer
  )

  /**
   * Writes all 23 elements in index order on every call, null ones included, since no write here
   * is conditional; nested models are handed to their own serializers.
   */
  public override fun serialize(encoder: Encoder, `value`: FashionOrder): Unit {
    val struct_output = encoder.beginStructure(descriptor)
    struct_output.encodeIntElement(descriptor, 0, value.id)
    struct_output.encodeIntElement(descriptor, 1, value.melrefenOrderId)
    // The unchecked cast only changes the static type, so typeSerializers[2] must really handle an
    // OffsetDateTime.
    struct_output.encodeSerializableElement(descriptor, 2, FashionOrder.typeSerializers[2] as KSerializer<OffsetDateTime>,
        value.created)
    struct_output.encodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer,
        value.status)
    struct_output.encodeStringElement(descriptor, 4, value.currency)
    struct_output.encodeBooleanElement(descriptor, 5, value.isEditable)
    // The four money amounts use typeSerializers[6] to [9] cast to BigDecimal, so each of those
    // indices must hold a BigDecimal serializer.
    struct_output.encodeSerializableElement(descriptor, 6, FashionOrder.typeSerializers[6] as KSerializer<BigDecimal>,
        value.totalPrice)
    struct_output.encodeSerializableElement(descriptor, 7, FashionOrder.typeSerializers[7] as KSerializer<BigDecimal>,
        value.itemsTotalPrice)
    struct_output.encodeSerializableElement(descriptor, 8, FashionOrder.typeSerializers[8] as KSerializer<BigDecimal>,
        value.itemsAnnouncedPrice)
    struct_output.encodeSerializableElement(descriptor, 9, FashionOrder.typeSerializers[9] as KSerializer<BigDecimal>,
        value.estimatedTotalPrice)
    struct_output.encodeIntElement(descriptor, 10, value.numItemsReceived)
    struct_output.encodeNullableSerializableElement(descriptor, 11, StringSerializer,
        value.documentUrl)
    struct_output.encodeSerializableElement(descriptor, 12, FashionOrder.typeSerializers[12] as KSerializer<List<String>>,
        value.qrCodeImageUrls)
    struct_output.encodeSerializableElement(descriptor, 13, FashionOrder.typeSerializers[13] as KSerializer<List<FashionItem>>,
        value.items)
    // Absent sub-objects from index 14 to 20 are passed to the encoder as null rather than being
    // skipped by this code.
    struct_output.encodeNullableSerializableElement(descriptor, 14,
        FashionRedeemedVoucherSerializer, value.redeemedVoucher)
    struct_output.encodeNullableSerializableElement(descriptor, 15, FashionShipmentSerializer,
        value.shipment)
    struct_output.encodeNullableSerializableElement(descriptor, 16, FashionAddressSerializer,
        value.address)
    struct_output.encodeNullableSerializableElement(descriptor, 17, FashionBankAccountSerializer,
        value.bankAccount)
    struct_output.encodeNullableSerializableElement(descriptor, 18,
        FashionReturnDecisionSerializer, value.returnDecision)
    struct_output.encodeNullableSerializableElement(descriptor, 19,
        FashionOrder.typeSerializers[19] as KSerializer<List<FashionReturnShipment>>, value.returnShipments)
    struct_output.encodeNullableSerializableElement(descriptor, 20,
        FashionPaymentDecisionSerializer, value.paymentDecision)
    struct_output.encodeSerializableElement(descriptor, 21, FashionOrder.typeSerializers[21] as KSerializer<List<FashionPayment>>,
        value.payments)
    // Tracking goes through the non-null method with FashionTrackingSerializer directly, unlike
    // the nullable-wrapped sub-objects at 14 to 20.
    struct_output.encodeSerializableElement(descriptor, 22, FashionTrackingSerializer,
        value.tracking)
    struct_output.endStructure(descriptor)
  }

  /**
   * Each pass asks the decoder for the next element index, stores the value and sets bit 1 shl
   * index. For example, index 13 (items) sets 0x2000 and index 22 (tracking) sets 0x400000.
   */
  public override fun deserialize(decoder: Decoder): FashionOrder {
    val struct_input = decoder.beginStructure(descriptor)
    var loop_flag = true
    // One bit per decoded element, checked before the order is built.
    var seen_mask = 0
    var id = 0
    var melrefen_order_id = 0
    // Values whose types are not spelled out here are held as Any? and cast only after the mask
    // check. A missing key therefore surfaces as a missing-field error rather than as a cast
    // failure.
    var created: Any? = null
    var status: Any? = null
    // Starts as null and is made non-null with !! at the end, which holds only because bit 0x10 is
    // required, so decodeStringElement must have run.
    var currency: String? = null
    var is_editable = false
    var total_price: Any? = null
    var items_total_price: Any? = null
    var items_announced_price: Any? = null
    var estimated_total_price: Any? = null
    var num_items_received = 0
    var document_url: String? = null
    var qr_code_image_urls: Any? = null
    var items: Any? = null
    var redeemed_voucher: FashionRedeemedVoucher? = null
    var shipment: FashionShipment? = null
    var address: FashionAddress? = null
    var bank_account: FashionBankAccount? = null
    var return_decision: FashionReturnDecision? = null
    var return_shipments: Any? = null
    var payment_decision: FashionPaymentDecision? = null
    var payments: Any? = null
    var tracking: FashionTracking? = null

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
            // Passing the current value as previousValue hands any earlier read of a repeated key
            // to the decoder; the variable keeps whatever the last read returns.
            created=struct_input.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = FashionOrder.typeSerializers[2]!!, previousValue = created) 
            seen_mask = seen_mask or 0x4
        }
        3 -> {
            status=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = OrderStatusEnumSerializer, previousValue = status) 
            seen_mask = seen_mask or 0x8
        }
        4 -> {
            currency=struct_input.decodeStringElement(descriptor = descriptor, index = 4) 
            seen_mask = seen_mask or 0x10
        }
        5 -> {
            is_editable=struct_input.decodeBooleanElement(descriptor = descriptor, index = 5) 
            seen_mask = seen_mask or 0x20
        }
        6 -> {
            total_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 6, deserializer = FashionOrder.typeSerializers[6]!!, previousValue = total_price) 
            seen_mask = seen_mask or 0x40
        }
        7 -> {
            items_total_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 7, deserializer = FashionOrder.typeSerializers[7]!!, previousValue = items_total_price) 
            seen_mask = seen_mask or 0x80
        }
        8 -> {
            items_announced_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 8, deserializer = FashionOrder.typeSerializers[8]!!, previousValue = items_announced_price) 
            seen_mask = seen_mask or 0x100
        }
        9 -> {
            estimated_total_price=struct_input.decodeSerializableElement(descriptor = descriptor, index = 9, deserializer = FashionOrder.typeSerializers[9]!!, previousValue = estimated_total_price) 
            seen_mask = seen_mask or 0x200
        }
        10 -> {
            num_items_received=struct_input.decodeIntElement(descriptor = descriptor, index = 10) 
            seen_mask = seen_mask or 0x400
        }
        11 -> {
            document_url=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 11, deserializer = StringSerializer, previousValue = document_url) 
            seen_mask = seen_mask or 0x800
        }
        12 -> {
            qr_code_image_urls=struct_input.decodeSerializableElement(descriptor = descriptor, index = 12, deserializer = FashionOrder.typeSerializers[12]!!, previousValue = qr_code_image_urls) 
            seen_mask = seen_mask or 0x1000
        }
        13 -> {
            items=struct_input.decodeSerializableElement(descriptor = descriptor, index = 13, deserializer = FashionOrder.typeSerializers[13]!!, previousValue = items) 
            seen_mask = seen_mask or 0x2000
        }
        14 -> {
            redeemed_voucher=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 14, deserializer = FashionRedeemedVoucherSerializer, previousValue = redeemed_voucher) 
            seen_mask = seen_mask or 0x4000
        }
        15 -> {
            shipment=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 15, deserializer = FashionShipmentSerializer, previousValue = shipment) 
            seen_mask = seen_mask or 0x8000
        }
        16 -> {
            address=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 16, deserializer = FashionAddressSerializer, previousValue = address) 
            seen_mask = seen_mask or 0x10000
        }
        17 -> {
            bank_account=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 17, deserializer = FashionBankAccountSerializer, previousValue = bank_account) 
            seen_mask = seen_mask or 0x20000
        }
        18 -> {
            return_decision=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 18, deserializer = FashionReturnDecisionSerializer, previousValue = return_decision) 
            seen_mask = seen_mask or 0x40000
        }
        19 -> {
            return_shipments=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 19, deserializer = FashionOrder.typeSerializers[19]!!, previousValue = return_shipments) 
            seen_mask = seen_mask or 0x80000
        }
        20 -> {
            payment_decision=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 20, deserializer = FashionPaymentDecisionSerializer, previousValue = payment_decision) 
            seen_mask = seen_mask or 0x100000
        }
        21 -> {
            payments=struct_input.decodeSerializableElement(descriptor = descriptor, index = 21, deserializer = FashionOrder.typeSerializers[21]!!, previousValue = payments) 
            seen_mask = seen_mask or 0x200000
        }
        22 -> {
            // The non-null decode method is used here, which together with the required bit
            // 0x400000 is what the final tracking!! relies on.
            tracking=struct_input.decodeSerializableElement(descriptor = descriptor, index = 22, deserializer = FashionTrackingSerializer, previousValue = tracking) 
            seen_mask = seen_mask or 0x400000
        }
        else ->
            throw UnknownFieldException(element_index) 
      }
    }
    struct_input.endStructure(descriptor)
    // 0x7FFFFF is 23 one bits, one per element, so every key is required. For example, input
    // lacking only return_shipments (bit 0x80000) gives 0x77FFFF, and throwMissingFieldException
    // receives the seen mask, the required mask and the descriptor to report the gap.
    if ((seen_mask and 0x7FFFFF) != 0x7FFFFF) throwMissingFieldException(seen_mask, 0x7FFFFF, descriptor)
    // Arguments are passed in element-index order, which must match FashionOrder's constructor.
    // The casts restore each Any? local's type; status and return_shipments keep nullable types
    // because null is a valid decoded value for them.
    return FashionOrder(id, melrefen_order_id, created as OffsetDateTime, status
        as OrderStatus?, currency!!, is_editable, total_price as BigDecimal,
        items_total_price as BigDecimal, items_announced_price as BigDecimal, estimated_total_price as
        BigDecimal, num_items_received, document_url, qr_code_image_urls as List<String>,
        items as List<FashionItem>, redeemed_voucher,
        shipment, address, bank_account, return_decision,
        return_shipments as List<FashionReturnShipment>?, payment_decision,
        payments as List<FashionPayment>, tracking!!)
  }
}
