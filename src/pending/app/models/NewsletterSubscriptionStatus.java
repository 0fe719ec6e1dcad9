package app.models;

import app.checkout.shipping.LazyKt;

import de.melrefen.mxapi.models.CreateCustomerNewsletterSubscriptionEnum$Companion;

import lang.LazyMode;

/**
 * Only "no" and "pending" exist as values. toString returns the wire value.
 */
public enum NewsletterSubscriptionStatus {
	no("no"),
	pending("pending");
	
	public final String apiValue;
	
	NewsletterSubscriptionStatus(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final CreateCustomerNewsletterSubscriptionEnum$Companion Companion = new CreateCustomerNewsletterSubscriptionEnum$Companion();

	/**
	 * The serializer is created lazily on first use, and one instance is published under
	 * PUBLICATION mode.
	 */
	public static final Object serializer = LazyKt.lazy(LazyMode.PUBLICATION, SerializerFactories.NEWSLETTER_SUBSCRIPTION);
}
