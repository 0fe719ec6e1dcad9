/*
 * Newsletter subscription states, whose API strings equal the constant names.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.CreateCustomerNewsletterSubscriptionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum NewsletterSubscriptionStatus {
	/**
	 * Only two constants exist, so any other string from the API has no matching value in this
	 * enum.
	 */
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

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.NEWSLETTER_SUBSCRIPTION);
}
