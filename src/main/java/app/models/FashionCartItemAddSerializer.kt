/*
 * Reads and writes FashionCartItemAdd as a three-element structure keyed product_id, quantity and
 * offer_id. Decoding tracks which indices arrived in a bit mask and refuses to build the object
 * unless all three did. Encoding writes all three in index order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object FashionCartItemAddSerializer : GeneratedSerializer<FashionCartItemAdd> {

  override fun deserialize(decoder: Decoder): FashionCartItemAdd {
    // The Ints start at 0 only because they cannot be null; whether they were actually read is
    // known from the mask, not from their value.
    var productId = 0
    var quantity = 0
    var offerId: String? = null
    var seen = 0
    var input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          productId = input.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          quantity = input.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          offerId = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // every element is required
    if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
    // A payload with only product_id and offer_id gives seen = 1 or 4 = 5; 5 and 7 is 5, so the
    // check above throws rather than returning a quantity of 0.
    return FashionCartItemAdd(productId, quantity, offerId!!)
  }

  override fun serialize(encoder: Encoder, value: FashionCartItemAdd) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor , 0, value.productId)
    output.encodeIntElement(descriptor , 1, value.quantity)
    output.encodeStringElement(descriptor , 2, value.offerId)
    output.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer(),
    Int.serializer(),
    String.serializer()
  )

  /**
   * Element order here defines the indices that both deserialize and serialize rely on.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionCartItemAdd", this, 3).apply {
    addElement("product_id")
    addElement("quantity")
    addElement("offer_id")
  }
}
