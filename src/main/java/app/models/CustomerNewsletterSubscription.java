/*
 * Lists three newsletter subscription states, each holding the lowercase string it is written as.
 * toString returns that string, and the shared serializer is built lazily on first use.
 */
package app.models;

import de.melrefen.mxapi.models.CustomerNewsletterSubscriptionEnum$Companion;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

public enum CustomerNewsletterSubscription {
    yes("yes"),
    no("no"),
    pending("pending");

    public static final CustomerNewsletterSubscriptionEnum$Companion Companion = new CustomerNewsletterSubscriptionEnum$Companion();
    /**
     * PUBLICATION mode lets racing threads each run the factory, but only the first result is
     * kept.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactories.customerNewsletterSubscription);
    public final String value;

    CustomerNewsletterSubscription(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
