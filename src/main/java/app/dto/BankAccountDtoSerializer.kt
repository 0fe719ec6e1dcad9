/*
 * Converts BankAccountDto to and from any kotlinx.serialization format through a descriptor of six
 * optional elements. serialize walks the elements in index order and skips values still at their
 * defaults unless the encoder asks for defaults. deserialize reads whatever indices the decoder
 * reports, in any order, and builds the object once the structure ends. The indices 0 to 5 link
 * the descriptor, childSerializers, both methods and the constructor argument order, so all of
 * them must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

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

object BankAccountDtoSerializer : GeneratedSerializer<BankAccountDto> {
   /**
    * Each addElement passes true as the optional flag, so input that lacks a key still decodes and
    * the property keeps its default; the names given here are the keys written and read.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.model.BankAccountDto", BankAccountDtoSerializer, 6).also { serialDescriptor: PluginGeneratedSerialDescriptor ->
         serialDescriptor.addElement("account", true)
         serialDescriptor.addElement("bank", true)
         serialDescriptor.addElement("holder", true)
         serialDescriptor.addElement("id", true)
         serialDescriptor.addElement("status", true)
         serialDescriptor.addElement("type", true)
      }

   override fun serialize(encoder: Encoder, value: BankAccountDto) {
      val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // An element is written when the encoder wants defaults or the value differs from its
      // default. For example, with Json defaults off, BankAccountDto(account = "A") writes only
      // account.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.account != "") {
         compositeEncoder.encodeStringElement(descriptor, 0, value.account)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bank != "") {
         compositeEncoder.encodeStringElement(descriptor, 1, value.bank)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.holder != "") {
         compositeEncoder.encodeStringElement(descriptor, 2, value.holder)
      }
      // An id of 0 counts as the default and is left out just as if it were absent.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.id != 0) {
         compositeEncoder.encodeIntElement(descriptor, 3, value.id)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.status != "") {
         compositeEncoder.encodeStringElement(descriptor, 4, value.status)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.type != "") {
         compositeEncoder.encodeStringElement(descriptor, 5, value.type)
      }
      // endStructure closes the structure opened by beginStructure, and every path through
      // serialize reaches it.
      compositeEncoder.endStructure(descriptor)
   }

   /**
    * The descriptor above takes its element descriptors from this array, so its order and length
    * must match the six addElement calls: string, string, string, int, string, string.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer)

   /**
    * The locals start at the same values as the constructor defaults, so input with no keys yields
    * the same object as BankAccountDto().
    */
   override fun deserialize(decoder: Decoder): BankAccountDto {
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var account = ""
      var bank = ""
      var holder = ""
      var id = 0
      var status = ""
      var type = ""
      var decodeElementIndex: Int
      var decoding = true
      // decodeElementIndex returns one index per key found, in input order, and -1 when the
      // structure is done. A repeated key overwrites the earlier value, and any index other than
      // -1 to 5 throws UnknownFieldException.
      while (decoding) {
         decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
         when (decodeElementIndex) {
            -1 -> decoding = false
            0 -> {
               account = compositeDecoder.decodeStringElement(descriptor, 0)
            }

            1 -> {
               bank = compositeDecoder.decodeStringElement(descriptor, 1)
            }

            2 -> {
               holder = compositeDecoder.decodeStringElement(descriptor, 2)
            }

            3 -> {
               id = compositeDecoder.decodeIntElement(descriptor, 3)
            }

            4 -> {
               status = compositeDecoder.decodeStringElement(descriptor, 4)
            }

            5 -> {
               type = compositeDecoder.decodeStringElement(descriptor, 5)
            }

            else -> throw UnknownFieldException(decodeElementIndex)
         }
      }
      // The structure is closed before the object is built, so the format can check or consume
      // what remains of the input.
      compositeDecoder.endStructure(descriptor)
      // The arguments are positional and must follow the property order: account, bank, holder,
      // id, status, type.
      return BankAccountDto(account, bank, holder, id, status, type)
   }
}
