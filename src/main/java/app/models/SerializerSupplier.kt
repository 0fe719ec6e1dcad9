/*
 * Each instance is a no-argument function returning one serializer object chosen by a fixed
 * integer. Because the object is only referenced when invoke runs, constructing a supplier does
 * not initialise that serializer. The companion exposes one prebuilt supplier per index from 0 to
 * 27, and each constant's number must match the branch in invoke that returns the serializer it is
 * named for. Callers receive Any and must cast the result themselves.
 */
package app.models

// Supplies the enum serializers lazily, selected by index.
public class SerializerSupplier(private val index: Int) : () -> Any {

    /**
     * Each branch names a singleton object, so repeated calls for one index yield the identical
     * instance.
     */
    override fun invoke(): Any {
        // Indexes 0 to 26 have explicit branches; 27 and every other value, including negatives,
        // fall through to SlugEnumSerializer, so an out-of-range index never throws.
        return when (index) {
            0 -> CreateCustomerNewsletterSubscriptionSerializer
            1 -> CurrencyEnumSerializer
            2 -> CustomerNewsletterSubscriptionSerializer
            3 -> CustomerPaymentDecisionSerializer
            4 -> CustomerReturnDecisionEnumSerializer
            5 -> EmailStatusEnumSerializer
            6 -> FashionItemStatusSerializer
            7 -> FashionMakePaymentDecisionSerializer
            8 -> FashionMakeReturnDecisionDecisionEnumSerializer
            9 -> FashionOfferStatusSerializer
            10 -> FashionOrderListProductTypeEnumSerializer
            11 -> FashionPaymentStatusEnumSerializer
            12 -> FashionPaymentTypeSerializer
            13 -> MediaItemStatusEnumSerializer
            // Index 14 is the one MEDIA_MAKE_PAYMENT_DECISION_DECISION_ENUM uses, returning the
            // serializer whose descriptor lists the voucher and transfer decisions.
            14 -> MediaMakePaymentDecisionSerializer2
            15 -> MediaMakeReturnDecisionEnumSerializer
            16 -> MediaOrderListWithTypeProductTypeSerializer
            17 -> MediaPaymentDecisionDecisionSerializer
            18 -> NewsletterConfirmStatusSerializer
            19 -> NullEnumSerializer
            20 -> OfferProductTypeEnumSerializer
            21 -> OfferStatusSerializer
            22 -> OrderStatusEnumSerializer
            23 -> PickupStatusSerializer
            24 -> ProductTypeEnumSerializer
            25 -> ProviderEnumSerializer
            26 -> ReturnDecisionSerializer
            else -> SlugEnumSerializer
        }
    }

    /**
     * Prebuilt suppliers, one per index; adding a serializer means adding both a branch in invoke
     * and a constant here with the same number, keeping the numbers unique.
     */
    public companion object {
        public val CREATE_CUSTOMER_NEWSLETTER_SUBSCRIPTION: SerializerSupplier = SerializerSupplier(0)
        public val CURRENCY_ENUM: SerializerSupplier = SerializerSupplier(1)
        public val CUSTOMER_NEWSLETTER_SUBSCRIPTION: SerializerSupplier = SerializerSupplier(2)
        public val CUSTOMER_PAYMENT_DECISION: SerializerSupplier = SerializerSupplier(3)
        public val CUSTOMER_RETURN_DECISION_ENUM: SerializerSupplier = SerializerSupplier(4)
        public val EMAIL_STATUS: SerializerSupplier = SerializerSupplier(5)
        public val FASHION_ITEM_STATUS: SerializerSupplier = SerializerSupplier(6)
        public val FASHION_MAKE_PAYMENT_DECISION: SerializerSupplier = SerializerSupplier(7)
        public val FASHION_MAKE_RETURN_DECISION_DECISION_ENUM: SerializerSupplier = SerializerSupplier(8)
        public val FASHION_OFFER_STATUS: SerializerSupplier = SerializerSupplier(9)
        public val FASHION_ORDER_LIST_PRODUCT_TYPE_ENUM: SerializerSupplier = SerializerSupplier(10)
        public val FASHION_PAYMENT_STATUS_ENUM: SerializerSupplier = SerializerSupplier(11)
        public val FASHION_PAYMENT_TYPE: SerializerSupplier = SerializerSupplier(12)
        public val MEDIA_ITEM_STATUS_ENUM: SerializerSupplier = SerializerSupplier(13)
        public val MEDIA_MAKE_PAYMENT_DECISION_DECISION_ENUM: SerializerSupplier = SerializerSupplier(14)
        public val MEDIA_MAKE_RETURN_DECISION_ENUM: SerializerSupplier = SerializerSupplier(15)
        public val MEDIA_ORDER_LIST_WITH_TYPE_PRODUCT_TYPE: SerializerSupplier = SerializerSupplier(16)
        public val MEDIA_PAYMENT_DECISION_DECISION: SerializerSupplier = SerializerSupplier(17)
        public val NEWSLETTER_CONFIRM_STATUS: SerializerSupplier = SerializerSupplier(18)
        public val NULL_ENUM: SerializerSupplier = SerializerSupplier(19)
        public val OFFER_PRODUCT_TYPE_ENUM: SerializerSupplier = SerializerSupplier(20)
        public val OFFER_STATUS: SerializerSupplier = SerializerSupplier(21)
        public val ORDER_STATUS_ENUM: SerializerSupplier = SerializerSupplier(22)
        public val PICKUP_STATUS: SerializerSupplier = SerializerSupplier(23)
        public val PRODUCT_TYPE_ENUM: SerializerSupplier = SerializerSupplier(24)
        public val PROVIDER_ENUM: SerializerSupplier = SerializerSupplier(25)
        public val RETURN_DECISION: SerializerSupplier = SerializerSupplier(26)
        /**
         * 27 has no branch of its own and reaches SlugEnumSerializer through else, so changing
         * that else would change what this constant returns.
         */
        public val SLUG_ENUM: SerializerSupplier = SerializerSupplier(27)
    }
}
