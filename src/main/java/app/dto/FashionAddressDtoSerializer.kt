/*
 * Converts FashionAddressDto to and from kotlinx.serialization formats, mapping its camelCase
 * properties to snake_case keys such as first_name and postal_code. The descriptor declares ten
 * optional elements, and index i means the same property in the descriptor, childSerializers,
 * serialize, deserialize and the constructor call. The two nullable properties use the nullable
 * element calls on both sides, so an explicit null round-trips. All other properties use the
 * primitive string and int calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FashionAddressDtoSerializer : GeneratedSerializer<FashionAddressDto> {
   /**
    * Each element is optional, so missing keys keep the constructor defaults. The key strings, not
    * the Kotlin property names, are what appear in the encoded form; for example, houseNumber is
    * read and written as house_number.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.model.FashionAddressDto", FashionAddressDtoSerializer, 10).also { serialDescriptor: PluginGeneratedSerialDescriptor ->
         serialDescriptor.addElement("additional_info", true)
         serialDescriptor.addElement("city", true)
         serialDescriptor.addElement("company", true)
         serialDescriptor.addElement("country", true)
         serialDescriptor.addElement("first_name", true)
         serialDescriptor.addElement("house_number", true)
         serialDescriptor.addElement("id", true)
         serialDescriptor.addElement("last_name", true)
         serialDescriptor.addElement("postal_code", true)
         serialDescriptor.addElement("street", true)
      }

   override fun serialize(encoder: Encoder, value: FashionAddressDto) {
      val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // A null additionalInfo is skipped unless defaults are requested. When defaults are
      // requested, encodeNullableSerializableElement writes an explicit null instead of failing on
      // it.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.additionalInfo != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.additionalInfo)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.city != "") {
         compositeEncoder.encodeStringElement(descriptor, 1, value.city)
      }
      // company follows the same rule as additionalInfo: it is written when it is non-null, or as
      // null when the encoder asks for defaults.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.company != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.company)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.country != "") {
         compositeEncoder.encodeStringElement(descriptor, 3, value.country)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.firstName != "") {
         compositeEncoder.encodeStringElement(descriptor, 4, value.firstName)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.houseNumber != "") {
         compositeEncoder.encodeStringElement(descriptor, 5, value.houseNumber)
      }
      // An id of 0 counts as the default and is left out unless defaults are requested.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.id != 0) {
         compositeEncoder.encodeIntElement(descriptor, 6, value.id)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.lastName != "") {
         compositeEncoder.encodeStringElement(descriptor, 7, value.lastName)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.postalCode != "") {
         compositeEncoder.encodeStringElement(descriptor, 8, value.postalCode)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.street != "") {
         compositeEncoder.encodeStringElement(descriptor, 9, value.street)
      }
      compositeEncoder.endStructure(descriptor)
   }

   /**
    * Indices 0 and 2 go through SerializerUtils.asNullableSerializer because those are the two
    * String? properties. The remaining entries must keep the descriptor order, with IntSerializer
    * at index 6 for id.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      SerializerUtils.asNullableSerializer(StringSerializer),
      StringSerializer,
      SerializerUtils.asNullableSerializer(StringSerializer),
      StringSerializer,
      StringSerializer,
      StringSerializer,
      IntSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer
   )

   /**
    * Every local starts at its constructor default, so an object decoded from an empty structure
    * has two nulls, eight empty or zero values, and nothing else.
    */
   override fun deserialize(decoder: Decoder): FashionAddressDto {
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var additionalInfo: String? = null
      var city = ""
      var company: String? = null
      var country = ""
      var firstName = ""
      var houseNumber = ""
      var id = 0
      var lastName = ""
      var postalCode = ""
      var street = ""
      var decodeElementIndex: Int
      var decoding = true
      // The loop accepts keys in any order until decodeElementIndex returns -1. Any index outside
      // 0 to 9 throws UnknownFieldException.
      while (decoding) {
         decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
         when (decodeElementIndex) {
            -1 -> decoding = false
            0 -> {
               // The current local is passed as the previous value, and the decoded result, which
               // may be null when the input holds an explicit null, replaces it.
               additionalInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, additionalInfo)
            }

            1 -> {
               city = compositeDecoder.decodeStringElement(descriptor, 1)
            }

            2 -> {
               // company is decoded the same way as additionalInfo, so an explicit null in the
               // input leaves it null.
               company = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, company)
            }

            3 -> {
               country = compositeDecoder.decodeStringElement(descriptor, 3)
            }

            4 -> {
               firstName = compositeDecoder.decodeStringElement(descriptor, 4)
            }

            5 -> {
               houseNumber = compositeDecoder.decodeStringElement(descriptor, 5)
            }

            6 -> {
               // id is read with decodeIntElement, so a non-integer value fails in the decoder
               // instead of defaulting to 0.
               id = compositeDecoder.decodeIntElement(descriptor, 6)
            }

            7 -> {
               lastName = compositeDecoder.decodeStringElement(descriptor, 7)
            }

            8 -> {
               postalCode = compositeDecoder.decodeStringElement(descriptor, 8)
            }

            9 -> {
               street = compositeDecoder.decodeStringElement(descriptor, 9)
            }

            else -> throw UnknownFieldException(decodeElementIndex)
         }
      }
      // endStructure runs after the loop has seen -1 and before the object is built.
      compositeDecoder.endStructure(descriptor)
      // The ten arguments are positional, so their order must match the constructor; reordering
      // the data class properties without changing this call would swap values between fields.
      return FashionAddressDto(additionalInfo, city, company, country, firstName, houseNumber, id, lastName, postalCode, street)
   }
}
