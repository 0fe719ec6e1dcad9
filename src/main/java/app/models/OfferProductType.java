/*
 * Product categories for offers (book, cd, dvd and game), whose names and API strings are
 * identical.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.OfferProductTypeEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum OfferProductType {
	book("book"),
	cd("cd"),
	dvd("dvd"),
	game("game");

	public final String apiValue;
	
	OfferProductType(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final OfferProductTypeEnum$Companion Companion = new OfferProductTypeEnum$Companion();

	/**
	 * The values match ProductType, but this is a separate type with its own serializer factory,
	 * so neither can be passed where the other is expected.
	 */
	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.OFFER_PRODUCT_TYPE);
}
