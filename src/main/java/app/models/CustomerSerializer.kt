/*
 * Converts Customer to and from any kotlinx.serialization format as a structure of 16 named
 * elements. The descriptor fixes each element's serial name and index. serialize writes the
 * elements in index order, and childSerializers lists each element's serializer at the same index.
 * deserialize reads elements in whatever order the format yields them, records each index it sees
 * as a bit, and builds a Customer only once all 16 bits are set. Each nested type has its own
 * serializer object and is nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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

object CustomerSerializer : GeneratedSerializer<Customer> {
  /**
   * Indices 0 to 15 are shared by serialize, deserialize and childSerializers, so any added,
   * removed or reordered addElement call must be mirrored in all three and in the count of 16.
   * Passing this lets the descriptor take element descriptors from childSerializers.
   */
  private val CustomerSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Customer", this, 16).apply {
        // Every element is added with false for optional, so each key must appear in the input
        // even when its value may be null. For example, email_status may decode as null, but a
        // missing email_status key still fails the mask check.
        addElement("id", false)
        addElement("email", false)
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("language", false)
        addElement("email_status", false)
        addElement("marketplace", false)
        addElement("is_terms_and_conditions_consent_needed", false)
        addElement("newsletter_subscription", false)
        addElement("has_media_newsletter_interests", false)
        addElement("has_fashion_newsletter_interests", false)
        addElement("tracking", false)
        addElement("order_stats", false)
        addElement("paypal_account", false)
        addElement("bank_account", false)
        addElement("address", false)
      }

  public override val descriptor: SerialDescriptor = CustomerSerialDescriptor

  /**
   * Writes all 16 elements unconditionally, nulls included, so the encoded output always carries
   * every key.
   */
  override fun serialize(encoder: Encoder, obj: Customer) {
    val output = encoder.beginStructure(CustomerSerialDescriptor)
    output.encodeIntElement(CustomerSerialDescriptor, 0, obj.id)
    output.encodeStringElement(CustomerSerialDescriptor, 1, obj.email)
    output.encodeStringElement(CustomerSerialDescriptor, 2, obj.firstName)
    output.encodeStringElement(CustomerSerialDescriptor, 3, obj.lastName)
    output.encodeStringElement(CustomerSerialDescriptor, 4, obj.language)
    // Nullable nested values go through encodeNullableSerializableElement, which writes an
    // explicit null instead of calling the nested serializer.
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 5, EmailStatusEnumSerializer, obj.emailStatus)
    output.encodeStringElement(CustomerSerialDescriptor, 6, obj.marketplace)
    output.encodeBooleanElement(CustomerSerialDescriptor, 7, obj.isTermsAndConditionsConsentNeeded)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 8, CustomerNewsletterSubscriptionSerializer, obj.newsletterSubscription)
    output.encodeBooleanElement(CustomerSerialDescriptor, 9, obj.hasMediaNewsletterInterests)
    output.encodeBooleanElement(CustomerSerialDescriptor, 10, obj.hasFashionNewsletterInterests)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 11, CustomerTrackingSerializer, obj.tracking)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 12, OrderStatsSerializer, obj.orderStats)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 13, CustomerPaypalAccountSerializer, obj.paypalAccount)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 14, CustomerBankAccountSerializer, obj.bankAccount)
    output.encodeNullableSerializableElement(CustomerSerialDescriptor, 15, CustomerAddressSerializer, obj.address)
    output.endStructure(CustomerSerialDescriptor)
  }

  /**
   * Returned in index order, so position 5, for example, must be the nullable email-status
   * serializer because element 5 is email_status.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer,
      StringSerializer, StringSerializer, EmailStatusEnumSerializer.nullable, StringSerializer,
      BooleanSerializer, CustomerNewsletterSubscriptionSerializer.nullable, BooleanSerializer, BooleanSerializer,
      CustomerTrackingSerializer.nullable, OrderStatsSerializer.nullable, CustomerPaypalAccountSerializer.nullable,
      CustomerBankAccountSerializer.nullable, CustomerAddressSerializer.nullable)

  /**
   * The locals start as null or zero placeholders. Only bitMask0 records whether a placeholder was
   * overwritten, because false, 0 and null are all legal decoded values.
   */
  override fun deserialize(decoder: Decoder): Customer {
    var bitMask0 = 0
    var local0: Int = 0
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: EmailStatus? = null
    var local6: String? = null
    var local7: Boolean = false
    var local8: CustomerNewsletterSubscription? = null
    var local9: Boolean = false
    var local10: Boolean = false
    var local11: CustomerTracking? = null
    var local12: OrderStats? = null
    var local13: CustomerPaypalAccount? = null
    var local14: CustomerBankAccount? = null
    var local15: CustomerAddress? = null
    val input = decoder.beginStructure(CustomerSerialDescriptor)
    // Loops until the format signals DECODE_DONE. Keys may arrive in any order, and a repeated
    // primitive key replaces the earlier local.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(CustomerSerialDescriptor)) {
        0 -> {
          local0 = input.decodeIntElement(CustomerSerialDescriptor, 0)
          // Index n sets bit 1 shl n, so index 0 sets 0b1 and index 15 sets 0b1000000000000000.
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          local1 = input.decodeStringElement(CustomerSerialDescriptor, 1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          local2 = input.decodeStringElement(CustomerSerialDescriptor, 2)
          bitMask0 = bitMask0 or 0b100
        }
        3 -> {
          local3 = input.decodeStringElement(CustomerSerialDescriptor, 3)
          bitMask0 = bitMask0 or 0b1000
        }
        4 -> {
          local4 = input.decodeStringElement(CustomerSerialDescriptor, 4)
          bitMask0 = bitMask0 or 0b10000
        }
        5 -> {
          // The current local5 is handed over as the previous value for a repeated key. An
          // explicit null in the input still sets bit 5.
          local5 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 5, EmailStatusEnumSerializer, local5)
          bitMask0 = bitMask0 or 0b100000
        }
        6 -> {
          local6 = input.decodeStringElement(CustomerSerialDescriptor, 6)
          bitMask0 = bitMask0 or 0b1000000
        }
        7 -> {
          local7 = input.decodeBooleanElement(CustomerSerialDescriptor, 7)
          bitMask0 = bitMask0 or 0b10000000
        }
        8 -> {
          local8 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 8, CustomerNewsletterSubscriptionSerializer, local8)
          bitMask0 = bitMask0 or 0b100000000
        }
        9 -> {
          local9 = input.decodeBooleanElement(CustomerSerialDescriptor, 9)
          bitMask0 = bitMask0 or 0b1000000000
        }
        10 -> {
          local10 = input.decodeBooleanElement(CustomerSerialDescriptor, 10)
          bitMask0 = bitMask0 or 0b10000000000
        }
        11 -> {
          local11 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 11, CustomerTrackingSerializer, local11)
          bitMask0 = bitMask0 or 0b100000000000
        }
        12 -> {
          local12 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 12, OrderStatsSerializer, local12)
          bitMask0 = bitMask0 or 0b1000000000000
        }
        13 -> {
          local13 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 13, CustomerPaypalAccountSerializer, local13)
          bitMask0 = bitMask0 or 0b10000000000000
        }
        14 -> {
          local14 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 14, CustomerBankAccountSerializer, local14)
          bitMask0 = bitMask0 or 0b100000000000000
        }
        15 -> {
          local15 = input.decodeNullableSerializableElement(CustomerSerialDescriptor, 15, CustomerAddressSerializer, local15)
          bitMask0 = bitMask0 or 0b1000000000000000
        }
        // Any index outside 0..15, including one a format returns for an unrecognized name,
        // reaches the else branch and throws UnknownFieldException with that index.
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(CustomerSerialDescriptor)
    // 0xFFFF covers the low 16 bits, one per element. Example: if only id and email arrived,
    // bitMask0 is 0b11, and 0b11 and 0xFFFF is 3, not 0xFFFF, so throwMissingFieldException
    // reports the 14 elements whose bits are clear.
    if (0xFFFF != (bitMask0 and 0xFFFF)) {
      throwMissingFieldException(bitMask0, 0xFFFF, CustomerSerialDescriptor)
    }
    // The non-null assertions cannot fail here, because the mask check proved each string element
    // was decoded and decodeStringElement returns a non-null String.
    return Customer(local0, local1!!, local2!!, local3!!, local4!!, local5, local6!!, local7,
        local8, local9, local10, local11, local12,
        local13, local14, local15)
  }
}
