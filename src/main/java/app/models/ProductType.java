/*
 * Product categories book, cd, dvd and game, sharing their strings with OfferProductType.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.ProductTypeEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum ProductType {
	book("book"),
	cd("cd"),
	dvd("dvd"),
	game("game");

	public final String apiValue;
	
	ProductType(String value) {
		apiValue = value;
	}
	
	/**
	 * Returns apiValue, which equals name() for every constant.
	 */
	public String toString() {
		return apiValue;
	}

	public static final ProductTypeEnum$Companion Companion = new ProductTypeEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.PRODUCT_TYPE);
}
