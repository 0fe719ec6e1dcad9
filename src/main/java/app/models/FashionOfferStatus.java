/*
 * The outcome of a fashion offer, which is no offer, a price error or an offer, each with its
 * snake_case API value.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionOfferStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionOfferStatus {
	noOffer("no_offer"),
	priceError("price_error"),
	offer("offer");

	/**
	 * ordinal() follows declaration order: noOffer 0, priceError 1, offer 2. This differs from
	 * OfferStatus, where offer is 0.
	 */
	public final String apiValue;
	
	FashionOfferStatus(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final FashionOfferStatusEnum$Companion Companion = new FashionOfferStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_OFFER_STATUS);
}
