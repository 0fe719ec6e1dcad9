/*
 * Converts FashionBankAccount to and from kotlinx.serialization formats through a six-element
 * descriptor whose keys match the property names. serialize emits each element only when it
 * differs from its default or the encoder wants defaults. deserialize collects elements in any
 * order into locals seeded with the defaults and then constructs the object. The descriptor,
 * childSerializers, both methods and the constructor call all share the indices 0 to 5.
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

object FashionBankAccountSerializer : GeneratedSerializer<FashionBankAccount> {
   /**
    * Marking every element optional lets partial input decode, with absent keys falling back to ""
    * or 0.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.model.FashionBankAccount", FashionBankAccountSerializer, 6).also { serialDescriptor: PluginGeneratedSerialDescriptor ->
         serialDescriptor.addElement("account", true)
         serialDescriptor.addElement("bank", true)
         serialDescriptor.addElement("holder", true)
         serialDescriptor.addElement("id", true)
         serialDescriptor.addElement("status", true)
         serialDescriptor.addElement("type", true)
      }

   override fun serialize(encoder: Encoder, value: FashionBankAccount) {
      val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // The check against the default runs per element. For example, FashionBankAccount(bank =
      // "B", id = 3) writes bank and id and nothing else when the encoder does not ask for
      // defaults.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.account != "") {
         compositeEncoder.encodeStringElement(descriptor, 0, value.account)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bank != "") {
         compositeEncoder.encodeStringElement(descriptor, 1, value.bank)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.holder != "") {
         compositeEncoder.encodeStringElement(descriptor, 2, value.holder)
      }
      // id is the only integer element; its default of 0 is omitted like any other default value.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.id != 0) {
         compositeEncoder.encodeIntElement(descriptor, 3, value.id)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.status != "") {
         compositeEncoder.encodeStringElement(descriptor, 4, value.status)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.type != "") {
         compositeEncoder.encodeStringElement(descriptor, 5, value.type)
      }
      // Closing the structure lets the encoder finish the object it opened with beginStructure.
      compositeEncoder.endStructure(descriptor)
   }

   /**
    * This array must list the serializers in descriptor order, with IntSerializer at index 3,
    * because the descriptor derives its element descriptors from it.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer)

   /**
    * The locals mirror the constructor defaults, so any key the input lacks ends up with the same
    * value a default-constructed FashionBankAccount would have.
    */
   override fun deserialize(decoder: Decoder): FashionBankAccount {
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var account = ""
      var bank = ""
      var holder = ""
      var id = 0
      var status = ""
      var type = ""
      var decodeElementIndex: Int
      var decoding = true
      // Elements may arrive in any order, and a repeated key overwrites the earlier one. The loop
      // stops on -1, and any other index outside 0 to 5 throws UnknownFieldException.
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
               // A non-integer id makes decodeIntElement fail instead of leaving id at 0.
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
      // The decoder is told the structure has ended before the result is built.
      compositeDecoder.endStructure(descriptor)
      // The arguments are positional: account, bank, holder, id, status, type, the same order as
      // the properties and the descriptor indices.
      return FashionBankAccount(account, bank, holder, id, status, type)
   }
}
