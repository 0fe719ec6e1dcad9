package app.models;

import app.checkout.shipping.LazyKt;

import de.melrefen.mxapi.models.CurrencyEnum$Companion;

import lang.LazyMode;

/**
 * Lowercase wire codes. toString returns the API value.
 */
public enum Currency {
	eur("eur"), 
	gbp("gbp");

	public final String apiValue;
	
	Currency(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final CurrencyEnum$Companion Companion = new CurrencyEnum$Companion();

	/**
	 * Lazily built serializer under PUBLICATION semantics.
	 */
	public static final Object serializer = LazyKt.lazy(LazyMode.PUBLICATION, SerializerFactories.CURRENCY);
}
