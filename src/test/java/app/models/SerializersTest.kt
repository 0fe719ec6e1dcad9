/*
 * Builds two Json instances over one serializers module that maps BigDecimal, OffsetDateTime and
 * LocalDate to plain strings. It then decodes literal JSON bodies into the models and compares the
 * result with a constructed value or with single fields. Most tests re-encode the result and
 * compare its keys, or the whole object, with the input. The strict instance rejects unknown keys
 * and the lenient one skips them, so together they show that an extra key is the only cause of a
 * failure. Expected failures go through expectFailure, which passes only when the block throws the
 * named exception type.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Decodes and encodes API bodies through the models' serializers and checks the wire rules their
 * descriptors carry: snake_case keys, required elements, nullable elements and unknown keys.
 */
class SerializersTest {

    // The app registers these contextual serializers at runtime; the test supplies plain string forms.
    private object BigDecimalAsString : KSerializer<BigDecimal> {
        /**
         * A primitive STRING descriptor makes the Json format write the value as a quoted string,
         * not as a JSON number, which is why every price in the bodies is quoted.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("test.BigDecimal", PrimitiveKind.STRING)
        /**
         * toPlainString keeps the scale and never uses exponent notation, so BigDecimal("10.00")
         * is written as "10.00"; this matters because BigDecimal.equals compares scale too, and
         * "8.40" must not come back as "8.4".
         */
        override fun serialize(encoder: Encoder, value: BigDecimal) = encoder.encodeString(value.toPlainString())
        /**
         * The constructor takes its scale from the text, so "12.50" decodes with scale 2 and
         * equals BigDecimal("12.50") in the assertions.
         */
        override fun deserialize(decoder: Decoder): BigDecimal = BigDecimal(decoder.decodeString())
    }

    private object OffsetDateTimeAsString : KSerializer<OffsetDateTime> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("test.OffsetDateTime", PrimitiveKind.STRING)
        /**
         * toString leaves out a zero seconds field, so 10:15:00 would be written as 10:15 and the
         * text comparison would differ; the bodies here use 30 and 05 seconds, and "Z" is written
         * back as "Z".
         */
        override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString())
    }

    private object LocalDateAsString : KSerializer<LocalDate> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("test.LocalDate", PrimitiveKind.STRING)
        /**
         * ISO yyyy-MM-dd in both directions, so "2024-05-02" decodes to LocalDate.of(2024, 5, 2)
         * and encodes back unchanged.
         */
        override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
    }

    /**
     * Any contextual lookup for one of these three classes resolves to the matching object here;
     * without the module such a lookup has no serializer and fails.
     */
    private val module = SerializersModule {
        contextual(BigDecimal::class, BigDecimalAsString)
        contextual(OffsetDateTime::class, OffsetDateTimeAsString)
        contextual(LocalDate::class, LocalDateAsString)
    }
    /**
     * Default settings: an unknown key makes decoding throw SerializationException, and each
     * element that is not optional must be present.
     */
    private val strict = Json { serializersModule = module }
    /**
     * Same module, but unknown keys are skipped; this is used to show that the strict failure
     * comes only from the extra key.
     */
    private val lenient = Json { serializersModule = module; ignoreUnknownKeys = true }

    @Test
    fun cartSummaryUsesSnakeCaseKeysAndEnumWireValues() {
        // The five keys appear in the order the encoder writes them, so the same text serves the
        // decode check and the key-order check.
        val body = """{"marketplace":"de","currency":"eur","min_amount":"10.00","total":"12.50","item_count":3}"""
        val summary = strict.decodeFromString(CartSummary.serializer(), body)
        assertEquals(CartSummary("de", Currency.eur, BigDecimal("10.00"), BigDecimal("12.50"), 3), summary)
        // The expected name is not this file's package plus the class name, so the descriptor
        // carries a name set for it rather than one taken from the class.
        assertEquals("de.melrefen.mxapi.models.CartSummary", CartSummary.serializer().descriptor.serialName)

        // A parsed JsonObject keeps its keys in the order they appear in the text, so toList shows
        // the order in which the encoder wrote the elements.
        val keys = strict.parseToJsonElement(strict.encodeToString(CartSummary.serializer(), summary)).jsonObject.keys
        assertEquals(listOf("marketplace", "currency", "min_amount", "total", "item_count"), keys.toList())

        // currency is nullable but has no default: null is accepted, an absent key is not.
        assertNull(strict.decodeFromString(CartSummary.serializer(), body.replace("\"eur\"", "null")).currency)
        // Only currency is left out here; because it has no default it is required, and the
        // missing key is reported as MissingFieldException.
        expectFailure<MissingFieldException> {
            strict.decodeFromString(CartSummary.serializer(), """{"marketplace":"de","min_amount":"1","total":"1","item_count":0}""")
        }
    }

    @Test
    fun mediaOrderListDescriptorRequiresAllTenElements() {
        // Reads the descriptor through the KSerializer type, which is what the Json format uses to
        // match keys.
        val descriptor: SerialDescriptor = (MediaOrderListSerializer as KSerializer<MediaOrderList>).descriptor
        assertEquals("de.melrefen.mxapi.models.MediaOrderList", descriptor.serialName)
        assertEquals(
            listOf("id", "melrefen_order_id", "created", "status", "bank_account_status", "paypal_account_status",
                "num_items", "total_price", "estimated_total_price", "currency"),
            (0 until descriptor.elementsCount).map { descriptor.getElementName(it) },
        )
        // No element is optional, so each of the ten keys must be present on decode, nullable ones
        // such as bank_account_status included.
        assertTrue((0 until descriptor.elementsCount).none { descriptor.isElementOptional(it) })

        val body = """{"id":7,"melrefen_order_id":1007,"created":"2024-05-01T10:15:30+02:00","status":"processing",""" +
            """"bank_account_status":null,"paypal_account_status":"verified","num_items":4,""" +
            """"total_price":"8.40","estimated_total_price":"9.00","currency":"eur"}"""
        val order = strict.decodeFromString(MediaOrderListSerializer, body)
        assertEquals(7, order.id)
        assertEquals(1007, order.melrefenOrderId)
        assertEquals(OrderStatus.processing, order.status)
        assertNull(order.bankAccountStatus)
        assertEquals(BigDecimal("8.40"), order.totalPrice)
        assertEquals(OffsetDateTime.parse("2024-05-01T10:15:30+02:00"), order.created)

        // Encoding writes every element, nulls included, under the descriptor's names.
        val encoded = strict.parseToJsonElement(strict.encodeToString(MediaOrderListSerializer, order)).jsonObject
        // JsonObject equality ignores key order but needs the same keys and values, so this holds
        // only if nulls are written out and prices keep their scale.
        assertEquals(strict.parseToJsonElement(body).jsonObject, encoded)

        // A missing required key fails, an unknown key fails unless the Json ignores unknown keys.
        expectFailure<MissingFieldException> {
            // The removed text includes the trailing comma, so the rest of the body stays valid
            // JSON and only the missing key can fail.
            strict.decodeFromString(MediaOrderListSerializer, body.replace(""""num_items":4,""", ""))
        }
        // Puts "shop" in front of "id", leaving every other key and value as they were.
        val withExtra = body.replace("{\"id\"", "{\"shop\":\"x\",\"id\"")
        expectFailure<SerializationException> { strict.decodeFromString(MediaOrderListSerializer, withExtra) }
        // With unknown keys skipped, the same body decodes to an object equal to the one from the
        // plain body.
        assertEquals(order, lenient.decodeFromString(MediaOrderListSerializer, withExtra))
    }

    @Test
    fun scannedItemKeepsScanTimeAndPricesApart() {
        val body = """{"product":{"ean":"9783000000001","type":"book","title":"T","description":"D","thumbnail_image":null},""" +
            """"scanned_time":"2024-05-01T08:00:05Z","price":"1.20","scanned_price":"0.90"}"""
        val item = strict.decodeFromString(MediaScannedItemProduct.serializer(), body)
        assertEquals(ProductType.book, item.product.type)
        // The wire key thumbnail_image is read into thumbnailImageUrl, and null is kept.
        assertNull(item.product.thumbnailImageUrl)
        assertEquals(BigDecimal("1.20"), item.price)
        assertEquals(BigDecimal("0.90"), item.scannedPrice)

        val encoded = strict.parseToJsonElement(strict.encodeToString(MediaScannedItemProduct.serializer(), item)).jsonObject
        // Set equality ignores order; it checks that exactly these four keys are written, with
        // nothing extra.
        assertEquals(setOf("product", "scanned_time", "price", "scanned_price"), encoded.keys)
        assertEquals(strict.parseToJsonElement(body).jsonObject, encoded)

        expectFailure<MissingFieldException> {
            // The removed text starts with its comma, so the product, scanned_time and price keys
            // stay valid JSON and only scanned_price is missing.
            strict.decodeFromString(MediaScannedItemProduct.serializer(), body.replace(""","scanned_price":"0.90"""", ""))
        }
    }

    @Test
    fun fashionCartAndPickupDefaultSerializersUseSnakeCaseKeys() {
        val cartBody = """{"marketplace":"de","currency":"eur","min_amount":"10.00","redeemed_voucher":null,"voucher":null,"items":[]}"""
        val cart = strict.decodeFromString(FashionCart.serializer(), cartBody)
        assertEquals(FashionCart("de", Currency.eur, BigDecimal("10.00"), null, null, emptyList()), cart)
        assertEquals(strict.parseToJsonElement(cartBody).jsonObject,
            strict.parseToJsonElement(strict.encodeToString(FashionCart.serializer(), cart)).jsonObject)

        val pickupBody = """{"status":"created","pickup_date":"2024-05-02","from_time":"08:00","until_time":"12:00",""" +
            """"is_cancelable":true,"is_editable":false}"""
        val pickup = strict.decodeFromString(FashionPickup.serializer(), pickupBody)
        // pickup_date goes through LocalDateAsString, while from_time and until_time stay plain
        // strings in the model.
        assertEquals(FashionPickup(PickupStatus.created, LocalDate.of(2024, 5, 2), "08:00", "12:00", true, false), pickup)
        assertEquals(strict.parseToJsonElement(pickupBody).jsonObject,
            strict.parseToJsonElement(strict.encodeToString(FashionPickup.serializer(), pickup)).jsonObject)
    }

    @Test
    fun handWrittenEnumSerializersUseTheWireNamesInDeclarationOrder() {
        val descriptor = EmailStatusEnumSerializer.descriptor
        assertEquals("de.melrefen.mxapi.models.EmailStatusEnum", descriptor.serialName)
        // The element names are read by index, so this checks both the wire names and their order.
        assertEquals(listOf("confirmed", "unconfirmed", "pending"), (0 until descriptor.elementsCount).map { descriptor.getElementName(it) })
        assertEquals(EmailStatus.pending, strict.decodeFromString(EmailStatusEnumSerializer, "\"pending\""))
        assertEquals("\"unconfirmed\"", strict.encodeToString(EmailStatusEnumSerializer, EmailStatus.unconfirmed))
        // A string that matches none of the element names fails instead of decoding to a default
        // value.
        expectFailure<SerializationException> { strict.decodeFromString(EmailStatusEnumSerializer, "\"bounced\"") }
    }

    @Test
    fun handWrittenSerializersReadTheKeysTheirModelsDeclare() {
        val product = """{"ean":"9783000000001","type":"book","title":"T","description":"D","thumbnail_image":null}"""
        // Both serializers decode the same text, and the model's equals compares the results, so a
        // key that the two read differently shows up as a mismatch.
        assertEquals(strict.decodeFromString(ScannedItemProduct.serializer(), product),
            strict.decodeFromString(ScannedItemProductSerializer, product))

        val configuration = """{"has_fashion":true,"has_media":true,"currency":null,"is_paypal_supported_fashion":true,""" +
            """"is_paypal_supported_media":false,"has_newsletter":true,"payment_preference_fashion":null,""" +
            """"payment_preference_media":null,"is_payment_decision_preference_allowed_media":true,""" +
            """"is_return_decision_preference_allowed_media":false}"""
        assertEquals(strict.decodeFromString(MarketplaceConfiguration.serializer(), configuration),
            strict.decodeFromString(MarketplaceConfigurationSerializer, configuration))
    }

    /**
     * reified lets the catch test the thrown object's runtime type; any other Throwable is
     * rethrown as an AssertionError with the original as cause, and a block that returns normally
     * reaches fail.
     */
    private inline fun <reified E : Throwable> expectFailure(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return
            throw AssertionError("expected ${E::class.simpleName}, got $e", e)
        }
        // This sits after the try, so its AssertionError is not caught by the catch above and
        // cannot be mistaken for the expected failure.
        fail("expected ${E::class.simpleName}")
    }
}
