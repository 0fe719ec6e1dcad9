/*
 * Converts a customer-tracking model to and from any kotlinx.serialization format. The model has
 * six required wire keys: three integer order counts, each paired with a boolean. The descriptor
 * fixes the key names and their indices 0 to 5, and childSerializers lists the element serializers
 * in that same index order. Serialize and deserialize both address each element by those indices.
 * Decoding does no missing-key check of its own; it hands its record of which keys were read to
 * the model's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

@Serializer(forClass = CustomerTracking::class)
public object CustomerTrackingSerializer : kotlinx.serialization.internal.GeneratedSerializer<CustomerTracking> {
	/**
	 * Element indices come from the order of the addElement calls, so serialize, deserialize and
	 * childSerializers must all keep that order; inserting a key in the middle shifts every later
	 * index.
	 */
	public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
			kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(serialName = "de.melrefen.mxapi.models.CustomerTracking", generatedSerializer = this,
			elementsCount = 6).apply {
		this.addElement("order_count", isOptional = false)
		this.addElement("is_established_customer", isOptional = false)
		this.addElement("media_order_count", isOptional = false)
		this.addElement("media_is_established_customer", isOptional = false)
		this.addElement("fashion_order_count", isOptional = false)
		this.addElement("fashion_is_established_customer", isOptional = false)
	}

	/**
	 * The descriptor takes each element's type from this array by position, so entry i must be the
	 * serializer for element i: the counts use IntSerializer and the flags use BooleanSerializer.
	 */
	public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		kotlinx.serialization.internal.IntSerializer,
		kotlinx.serialization.internal.BooleanSerializer,
		kotlinx.serialization.internal.IntSerializer,
		kotlinx.serialization.internal.BooleanSerializer,
		kotlinx.serialization.internal.IntSerializer,
		kotlinx.serialization.internal.BooleanSerializer
	)

	public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CustomerTracking): Unit {
		val struct_output = encoder.beginStructure(descriptor)
		struct_output.encodeIntElement(descriptor, 0, value.orderCount)
		struct_output.encodeBooleanElement(descriptor, 1, value.isEstablishedCustomer)
		struct_output.encodeIntElement(descriptor, 2, value.mediaOrderCount)
		struct_output.encodeBooleanElement(descriptor, 3, value.mediaIsEstablishedCustomer)
		struct_output.encodeIntElement(descriptor, 4, value.fashionOrderCount)
		struct_output.encodeBooleanElement(descriptor, 5, value.fashionIsEstablishedCustomer)
		struct_output.endStructure(descriptor)
	}

	/**
	 * Reads keys in whatever order the input gives them, stores each one into its local and
	 * records it in the mask; the loop ends only on DECODE_DONE.
	 */
	public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CustomerTracking {
		val struct_input = decoder.beginStructure(descriptor)
		var loop_flag = true
		// One bit per decoded element, passed on to the constructor.
		var seen_mask = 0
		// An absent key keeps this starting value, so a 0 count or a false flag cannot by itself
		// tell an unread key from a read zero; only seen_mask records which keys were read.
		var order_count = 0
		var is_established_customer = false
		var media_order_count = 0
		var media_is_established_customer = false
		var fashion_order_count = 0
		var fashion_is_established_customer = false

		while (loop_flag) {
			val element_index = struct_input.decodeElementIndex(descriptor)
			when (element_index) {
				kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop_flag = false
				0 -> {
					order_count = struct_input.decodeIntElement(descriptor = descriptor, index = 0)
					seen_mask = seen_mask or 0x1
				}
				1 -> {
					is_established_customer = struct_input.decodeBooleanElement(descriptor = descriptor, index = 1)
					seen_mask = seen_mask or 0x2
				}
				2 -> {
					media_order_count = struct_input.decodeIntElement(descriptor = descriptor, index = 2)
					seen_mask = seen_mask or 0x4
				}
				3 -> {
					media_is_established_customer = struct_input.decodeBooleanElement(descriptor = descriptor, index = 3)
					seen_mask = seen_mask or 0x8
				}
				4 -> {
					fashion_order_count = struct_input.decodeIntElement(descriptor = descriptor, index = 4)
					seen_mask = seen_mask or 0x10
				}
				5 -> {
					fashion_is_established_customer = struct_input.decodeBooleanElement(descriptor = descriptor, index = 5)
					seen_mask = seen_mask or 0x20
				}
				else -> throw kotlinx.serialization.UnknownFieldException(element_index)
			}
		}

		struct_input.endStructure(descriptor)
		// For example, input holding only order_count and fashion_is_established_customer yields
		// seen_mask 0x1 or 0x20 = 0x21, and the four other arguments keep their starting values.
		return CustomerTracking(seen_mask, order_count, is_established_customer, media_order_count,
				media_is_established_customer, fashion_order_count, fashion_is_established_customer)
	}
}
