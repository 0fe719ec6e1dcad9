/*
 * Serializes LogisticProvider as a seven-element structure keyed id, name, short_name,
 * is_pickup_service, supports_paperless, logo_urls and package_stores_url. The descriptor,
 * childSerializers, the deserialize branches and the serialize calls all use the same indexes 0 to
 * 6. A field that is added or moved must change all four together. Decoding collects values in
 * locals while bitField0 records which indexes arrived, then checks the 0x7f mask before building
 * the object. Encoding writes every element in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.cart.ui.SerializerUtils

public object LogisticProviderSerializer : GeneratedSerializer<LogisticProvider> {
    /**
     * Every element is added as non-optional, matching the later check that all seven bits are
     * set.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.LogisticProvider", this, 7).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("short_name", false)
            addElement("is_pickup_service", false)
            addElement("supports_paperless", false)
            addElement("logo_urls", false)
            addElement("package_stores_url", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        val result = arrayOfNulls<KSerializer<*>?>(7)
        result[0] = StringSerializer
        result[1] = StringSerializer
        result[2] = StringSerializer
        result[3] = BooleanSerializer
        result[4] = BooleanSerializer
        // Slot 5 is LogoUrlSerializer, the same serializer used directly for logo_urls below.
        result[5] = LogoUrlSerializer
        // Slot 6 accepts null, matching the nullable packageStoresUrl.
        result[6] = SerializerUtils.asNullableSerializer(StringSerializer)
        return result as kotlin.Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): LogisticProvider {
        var bitField0 = 0
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        // These booleans start false only as placeholders; a missing key still fails the mask
        // check.
        var isPickupService = false
        var supportsPaperless = false
        var logoUrls: LogoUrl? = null
        var packageStoresUrl: String? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // The decoder decides the order, so elements may arrive in any sequence and are placed
            // by index.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = input.decodeStringElement(this.descriptor, 0)
                    bitField0 = bitField0 or 0b1
                }

                1 -> {
                    name = input.decodeStringElement(this.descriptor, 1)
                    bitField0 = bitField0 or 0b10
                }

                2 -> {
                    shortName = input.decodeStringElement(this.descriptor, 2)
                    bitField0 = bitField0 or 0b100
                }

                3 -> {
                    isPickupService = input.decodeBooleanElement(this.descriptor, 3)
                    bitField0 = bitField0 or 0b1000
                }

                4 -> {
                    supportsPaperless = input.decodeBooleanElement(this.descriptor, 4)
                    bitField0 = bitField0 or 0b10000
                }

                5 -> {
                    // Passing the earlier logoUrls hands the prior value to the decoder when the
                    // key repeats.
                    logoUrls = input.decodeSerializableElement(this.descriptor, 5,
                            LogoUrlSerializer, logoUrls)
                    bitField0 = bitField0 or 0b100000
                }

                6 -> {
                    // An explicit null still sets bit 6, so null is allowed while an absent key is
                    // not.
                    packageStoresUrl = input.decodeNullableSerializableElement(this.descriptor, 6, StringSerializer,
                            packageStoresUrl)
                    bitField0 = bitField0 or 0b1000000
                }

                // Any index outside 0 to 6 aborts with UnknownFieldException.
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All seven elements are required
        if (0x7f != (bitField0 and 0x7f)) {
            // For example, bitField0 0x5f lacks bit 0x20, so the exception names logo_urls.
            throwMissingFieldException(bitField0, 0x7f, descriptor)
        }
        // Each !! follows the mask check, which confirms that id, name, shortName and logoUrls
        // were assigned.
        return LogisticProvider(
            id = id!!,
            name = name!!,
            shortName = shortName!!,
            isPickupService = isPickupService,
            supportsPaperless = supportsPaperless,
            logoUrls = logoUrls!!,
            packageStoresUrl = packageStoresUrl)
    }

    override fun serialize(encoder: Encoder, value: LogisticProvider) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(this.descriptor, 0, value.id)
        output.encodeStringElement(this.descriptor, 1, value.name)
        output.encodeStringElement(this.descriptor, 2, value.shortName)
        output.encodeBooleanElement(this.descriptor, 3, value.isPickupService)
        output.encodeBooleanElement(this.descriptor, 4, value.supportsPaperless)
        output.encodeSerializableElement(this.descriptor, 5, LogoUrlSerializer, value.logoUrls)
        // A null packageStoresUrl is written as an explicit null, so the key is still present when
        // decoding.
        output.encodeNullableSerializableElement(this.descriptor, 6, StringSerializer, value.packageStoresUrl)
        output.endStructure(descriptor)
    }


}
