/*
 * Converts BankAccount to and from kotlinx.serialization formats through a hand-written serializer
 * over six elements indexed 0 to 5. The descriptor, serialize, childSerializers and deserialize
 * all depend on that index order. The defaults compared in serialize and used to seed deserialize
 * mirror those in BankAccount. Fields at their default are left out on write unless the format
 * asks for defaults, and missing keys read back as those defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BankAccountSerializer : GeneratedSerializer<BankAccount> {
    /**
     * The element count of 6 must equal the number of addElement calls; each key is the property
     * name unchanged.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "de.melrefen.model.BankAccount",
            this,
            6
        ).apply {
            // Every element is flagged optional, matching deserialize, which never fails on a
            // missing key.
            addElement("account", true)
            addElement("bank", true)
            addElement("holder", true)
            addElement("id", true)
            addElement("status", true)
            addElement("type", true)
        }

    /**
     * Example: BankAccount(id = 7, status = "active") under a format that omits defaults writes
     * only id and status, while the empty account, bank, holder and type are skipped.
     */
    override fun serialize(encoder: Encoder, value: BankAccount) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.account != ""
        ) output.encodeStringElement(descriptor, 0, value.account)
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.bank != ""
        ) output.encodeStringElement(descriptor, 1, value.bank)
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.holder != ""
        ) output.encodeStringElement(descriptor, 2, value.holder)
        // id is the only int element, so it uses the int encoder and is compared with 0 rather
        // than an empty string.
        if (output.shouldEncodeElementDefault(descriptor, 3) ||
            value.id != 0
        ) output.encodeIntElement(descriptor, 3, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 4) ||
            value.status != ""
        ) output.encodeStringElement(descriptor, 4, value.status)
        if (output.shouldEncodeElementDefault(descriptor, 5) ||
            value.type != ""
        ) output.encodeStringElement(descriptor, 5, value.type)

        output.endStructure(descriptor)
    }

    /**
     * Order must match the descriptor: index 3 is the Int serializer for id, and every other index
     * is a non-null String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): BankAccount {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var proxyAccount = ""
        var proxyBank = ""
        var proxyHolder = ""
        var proxyId = 0
        var proxyStatus = ""
        var proxyType = ""

        var sc = true
        while (sc) {
            // The loop ends when decodeElementIndex gives -1, and any index other than 0 to 5
            // throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> sc = false
                0 -> {
                    proxyAccount = input.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    proxyBank = input.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    proxyHolder = input.decodeStringElement(descriptor, 2)
                }


                3 -> {
                    proxyId = input.decodeIntElement(descriptor, 3)
                }

                4 -> {
                    proxyStatus = input.decodeStringElement(descriptor, 4)
                }

                5 -> {
                    proxyType = input.decodeStringElement(descriptor, 5)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // This is a positional constructor call, so the argument order has to follow BankAccount's
        // property order.
        return BankAccount(
            proxyAccount,
            proxyBank,
            proxyHolder,
            proxyId,
            proxyStatus,
            proxyType
        )
    }
}
