/*
 * Offer outcomes: an offer, no offer, unknown, or a product or price error, each with an API
 * string.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.OfferStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum OfferStatus {
	offer("offer"),
	noOffer("no_offer"),
	unknown("unknown"),
	/**
	 * productError and priceError use snake_case strings. The other three match their names
	 * exactly.
	 */
	productError("product_error"),
	priceError("price_error");
	
	public final String apiValue;
	
	OfferStatus(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}
	
	public static final OfferStatusEnum$Companion Companion = new OfferStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.OFFER_STATUS);
}
