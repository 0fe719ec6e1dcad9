/*
 * Converts CreateCustomer to and from any kotlinx.serialization format by driving the encoder and
 * decoder one element at a time. Decoding accepts elements in whatever order the decoder yields
 * them and records each index as a bit in a mask. It builds the object only once all four string
 * fields have been seen. Encoding writes the strings in descriptor order, and writes the
 * newsletter status only when it is non-null or the format asks for defaults. The index numbers in
 * both methods, childSerializers and the descriptor must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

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

object CreateCustomerSerializer : GeneratedSerializer<CreateCustomer> {

  override fun deserialize(decoder: Decoder): CreateCustomer {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var password: String? = null
    var newsletterSubscription: NewsletterSubscriptionStatus? = null
    // Bit n is set when index n is decoded, so a payload with only email and password leaves seen
    // = 1 or 8 = 9.
    var seen = 0
    var input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          email = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          firstName = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          lastName = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          password = input.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          newsletterSubscription = input.decodeNullableSerializableElement(descriptor, 4, CreateCustomerNewsletterSubscriptionSerializer, newsletterSubscription)
          seen = seen or 16
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // only newsletter_subscription is optional
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
    // With email, first_name and last_name but no password, seen is 7, and 7 and 15 is 7, so the
    // check above throws before these !! are reached.
    return CreateCustomer(
      email!!,
      firstName!!,
      lastName!!,
      password!!,
      newsletterSubscription
    )
  }

  override fun serialize(encoder: Encoder, value: CreateCustomer) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor , 0, value.email)
    output.encodeStringElement(descriptor , 1, value.firstName)
    output.encodeStringElement(descriptor , 2, value.lastName)
    output.encodeStringElement(descriptor , 3, value.password)
    // A null status is left out entirely unless defaults are requested, which decoding tolerates
    // because element 4 is optional.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.newsletterSubscription != null) {
      output.encodeNullableSerializableElement(descriptor , 4, CreateCustomerNewsletterSubscriptionSerializer, value.newsletterSubscription)
    }
    output.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    CreateCustomerNewsletterSubscriptionSerializer.nullable
  )

  /**
   * The names passed to addElement are the keys on the wire, and their order fixes the indices 0
   * to 4 used above.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CreateCustomer", this, 5).apply {
    addElement("email")
    addElement("first_name")
    addElement("last_name")
    addElement("password")
    addElement("newsletter_subscription", isOptional = true)
  }
}
