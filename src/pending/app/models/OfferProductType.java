package app.models;

import app.checkout.shipping.LazyKt;

import de.melrefen.mxapi.models.OfferProductTypeEnum$Companion;

import lang.LazyMode;

/**
 * The same constants and wire values as ProductType, but a separate type, so values do not convert
 * between the two automatically.
 */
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
	 * Lazily built serializer with PUBLICATION mode.
	 */
	public static final Object serializer = LazyKt.lazy(LazyMode.PUBLICATION, SerializerFactories.OFFER_PRODUCT_TYPE);
}
