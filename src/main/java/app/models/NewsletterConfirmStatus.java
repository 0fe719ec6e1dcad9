/*
 * Lists the two newsletter confirmation states, each holding its lowercase string. toString
 * returns that string, and the serializer is created lazily on first access.
 */
package app.models;

import de.melrefen.mxapi.models.NewsletterConfirmStatusEnum$Companion;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

public enum NewsletterConfirmStatus {
    yes("yes"),
    no("no");

    public static final NewsletterConfirmStatusEnum$Companion Companion = new NewsletterConfirmStatusEnum$Companion();
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactories.newsletterConfirmStatus);
    public final String value;

    NewsletterConfirmStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Returning value means string concatenation yields "yes" or "no", not the constant name.
        return value;
    }
}
