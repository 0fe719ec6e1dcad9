/*
 * Serializer for MarketplaceConfiguration, a structure of ten required elements: seven booleans
 * and three nullable enums (currency and the fashion and media payment preferences), each enum
 * with its own serializer. serialize writes all ten in descriptor order. deserialize collects them
 * in whatever order the input gives, tracks each index as one bit in seen, and calls the
 * constructor only after all ten bits are present. Several serial names differ from the property
 * names they feed, so the descriptor index, not the name, ties each key to its constructor
 * argument.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MarketplaceConfigurationSerializer : GeneratedSerializer<MarketplaceConfiguration> {
    /**
     * Two of the mismatches: payment_preference_fashion fills paymentFashion, and
     * is_payment_decision_preference_allowed_media fills paymentDecisionPreferenceMedia.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MarketplaceConfiguration", MarketplaceConfigurationSerializer, 10).apply {
            addElement("has_fashion", false)
            addElement("has_media", false)
            addElement("currency", false)
            addElement("is_paypal_supported_fashion", false)
            addElement("is_paypal_supported_media", false)
            addElement("has_newsletter", false)
            addElement("payment_preference_fashion", false)
            addElement("payment_preference_media", false)
            addElement("is_payment_decision_preference_allowed_media", false)
            addElement("is_return_decision_preference_allowed_media", false)
        }

    /**
     * The write order 0 to 9 follows the descriptor; each encode*Element call must use the same
     * index that addElement gave its name.
     */
    override fun serialize(encoder: Encoder, value: MarketplaceConfiguration) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.hasFashion)
        composite.encodeBooleanElement(descriptor, 1, value.hasMedia)
        // currency, payment_preference_fashion and payment_preference_media are nullable and are
        // written as explicit nulls so the key stays present for the required check.
        composite.encodeNullableSerializableElement(descriptor, 2, CurrencyEnumSerializer, value.currency)
        composite.encodeBooleanElement(descriptor, 3, value.isPaypalSupportedFashion)
        composite.encodeBooleanElement(descriptor, 4, value.isPaypalSupportedMedia)
        composite.encodeBooleanElement(descriptor, 5, value.hasNewsletter)
        composite.encodeNullableSerializableElement(descriptor, 6, MarketplaceFashionPaymentSerializer, value.paymentFashion)
        composite.encodeNullableSerializableElement(descriptor, 7, MarketplaceMediaPaymentSerializer, value.paymentMedia)
        composite.encodeBooleanElement(descriptor, 8, value.paymentDecisionPreferenceMedia)
        composite.encodeBooleanElement(descriptor, 9, value.returnDecisionPreferenceMedia)
        composite.endStructure(descriptor)
    }

    /**
     * The three enum entries are wrapped with .nullable, which matches the nullable encode and
     * decode calls used for indices 2, 6 and 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // has_fashion / boolean
            BooleanSerializer,
            // has_media / boolean
            BooleanSerializer,
            // currency / enum
            CurrencyEnumSerializer.nullable,
            // is_paypal_supported_fashion / boolean
            BooleanSerializer,
            // is_paypal_supported_media / boolean
            BooleanSerializer,
            // has_newsletter / boolean
            BooleanSerializer,
            // payment_preference_fashion / enum
            MarketplaceFashionPaymentSerializer.nullable,
            // payment_preference_media / enum
            MarketplaceMediaPaymentSerializer.nullable,
            // is_payment_decision_preference_allowed_media / boolean
            BooleanSerializer,
            // is_return_decision_preference_allowed_media / boolean
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MarketplaceConfiguration {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // Starting values such as false and null are placeholders; the mask check below throws
        // before any of them reaches the constructor unless its key was decoded.
        var hasFashion: Boolean = false
        var hasMedia: Boolean = false
        var currency: Currency? = null
        var isPaypalSupportedFashion: Boolean = false
        var isPaypalSupportedMedia: Boolean = false
        var hasNewsletter: Boolean = false
        var paymentFashion: MarketplaceFashionPayment? = null
        var paymentMedia: MarketplaceMediaPayment? = null
        var paymentDecisionPreferenceMedia: Boolean = false
        var returnDecisionPreferenceMedia: Boolean = false


        // Bits are assigned by index: 0x1 for has_fashion up to 0x200 for
        // is_return_decision_preference_allowed_media.
        loop@ while (true) {
            // Any index outside 0..9 raises UnknownFieldException from the else branch.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated key overwrites the earlier value and ORs in the same bit again,
                    // so seen is unchanged.
                    hasFashion = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x1
                }
                1 -> {
                    hasMedia = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x2
                }
                2 -> {
                    val serializer = CurrencyEnumSerializer
                    // The current currency is passed in as the previous value. An explicit null in
                    // the input still sets bit 0x4, so a null currency passes the required check
                    // while an absent one fails.
                    currency = composite.decodeNullableSerializableElement(descriptor, idx, serializer, currency)
                    seen = seen or 0x4
                }
                3 -> {
                    isPaypalSupportedFashion = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x8
                }
                4 -> {
                    isPaypalSupportedMedia = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x10
                }
                5 -> {
                    hasNewsletter = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x20
                }
                6 -> {
                    val serializer = MarketplaceFashionPaymentSerializer
                    paymentFashion = composite.decodeNullableSerializableElement(descriptor, idx, serializer, paymentFashion)
                    seen = seen or 0x40
                }
                7 -> {
                    val serializer = MarketplaceMediaPaymentSerializer
                    paymentMedia = composite.decodeNullableSerializableElement(descriptor, idx, serializer, paymentMedia)
                    seen = seen or 0x80
                }
                8 -> {
                    paymentDecisionPreferenceMedia = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x100
                }
                9 -> {
                    returnDecisionPreferenceMedia = composite.decodeBooleanElement(descriptor, idx)
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Example: input with every key except payment_preference_media leaves bit 0x80 clear, so
        // seen = 0x37f. Since 0x37f and 0x3ff is not 0x3ff, throwMissingFieldException is reached.
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x3ff) != 0x3ff) throwMissingFieldException(seen, 0x3ff, descriptor)
        // Arguments are positional and must follow the MarketplaceConfiguration constructor's
        // parameter order; swapping two booleans here would compile and silently exchange their
        // values.
        return MarketplaceConfiguration(
            hasFashion, hasMedia, currency, isPaypalSupportedFashion, isPaypalSupportedMedia, hasNewsletter, paymentFashion, paymentMedia, paymentDecisionPreferenceMedia, returnDecisionPreferenceMedia,
        )
    }
}
