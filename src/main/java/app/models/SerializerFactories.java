/*
 * Each field is a Function0 whose body only reads a serializer object's INSTANCE. Under Java
 * rules, that serializer class is not initialized until the lambda first runs, which happens when
 * a lazy delegate built from it is first read. Typing every field as Function0<Object> lets one
 * field type serve all serializers. The fields are package-private, so only code in app.models can
 * use them.
 */
package app.models;

import kotlin.jvm.functions.Function0;

/**
 * Lazy serializer factories that the Java enums pass to kotlin.LazyKt.lazy.
 */
final class SerializerFactories {
    static final Function0<Object> SLUG = () -> SlugEnumSerializer.INSTANCE;
    static final Function0<Object> CURRENCY = () -> CurrencyEnumSerializer.INSTANCE;
    /**
     * customerNewsletterSubscription and NEWSLETTER_SUBSCRIPTION are different factories: this one
     * returns CustomerNewsletterSubscriptionSerializer, and the other returns
     * CreateCustomerNewsletterSubscriptionSerializer.
     */
    static final Function0<Object> customerNewsletterSubscription = () -> CustomerNewsletterSubscriptionSerializer.INSTANCE;
    static final Function0<Object> CUSTOMER_PAYMENT_DECISION = () -> CustomerPaymentDecisionSerializer.INSTANCE;
    /**
     * CUSTOMER_RETURN_DECISION returns CustomerReturnDecisionEnumSerializer, while returnDecision
     * further down returns ReturnDecisionSerializer, a separate object.
     */
    static final Function0<Object> CUSTOMER_RETURN_DECISION = () -> CustomerReturnDecisionEnumSerializer.INSTANCE;
    static final Function0<Object> EMAIL_STATUS = () -> EmailStatusEnumSerializer.INSTANCE;
    static final Function0<Object> FASHION_ITEM_STATUS = () -> FashionItemStatusSerializer.INSTANCE;
    static final Function0<Object> FASHION_MAKE_PAYMENT_DECISION = () -> FashionMakePaymentDecisionSerializer.INSTANCE;
    static final Function0<Object> FASHION_OFFER_STATUS = () -> FashionOfferStatusSerializer.INSTANCE;
    static final Function0<Object> FASHION_ORDER_PRODUCT_TYPE = () -> FashionOrderListProductTypeEnumSerializer.INSTANCE;
    static final Function0<Object> FASHION_PAYMENT_STATUS = () -> FashionPaymentStatusEnumSerializer.INSTANCE;
    /**
     * FashionPaymentTypeSerializer is the ordinal-based enum serializer defined in this package.
     */
    static final Function0<Object> FASHION_PAYMENT_TYPE = () -> FashionPaymentTypeSerializer.INSTANCE;
    static final Function0<Object> MEDIA_ITEM_STATUS = () -> MediaItemStatusEnumSerializer.INSTANCE;
    static final Function0<Object> MEDIA_MAKE_PAYMENT_DECISION = () -> MediaMakePaymentDecisionSerializer2.INSTANCE;
    static final Function0<Object> MEDIA_ORDER_PRODUCT_TYPE = () -> MediaOrderListWithTypeProductTypeSerializer.INSTANCE;
    static final Function0<Object> MEDIA_PAYMENT_DECISION = () -> MediaPaymentDecisionDecisionSerializer.INSTANCE;
    static final Function0<Object> newsletterConfirmStatus = () -> NewsletterConfirmStatusSerializer.INSTANCE;
    static final Function0<Object> NEWSLETTER_SUBSCRIPTION = () -> CreateCustomerNewsletterSubscriptionSerializer.INSTANCE;
    static final Function0<Object> OFFER_PRODUCT_TYPE = () -> OfferProductTypeEnumSerializer.INSTANCE;
    static final Function0<Object> OFFER_STATUS = () -> OfferStatusSerializer.INSTANCE;
    static final Function0<Object> ORDER_STATUS = () -> OrderStatusEnumSerializer.INSTANCE;
    static final Function0<Object> PICKUP_STATUS = () -> PickupStatusSerializer.INSTANCE;
    static final Function0<Object> PRODUCT_TYPE = () -> ProductTypeEnumSerializer.INSTANCE;
    static final Function0<Object> returnDecision = () -> ReturnDecisionSerializer.INSTANCE;
    static final Function0<Object> PROVIDER = () -> ProviderEnumSerializer.INSTANCE;

    /**
     * The constructor is private because the class only holds static fields and is never
     * instantiated.
     */
    private SerializerFactories() {
    }
}
