/*
 * Supported currency codes, each paired with the lowercase string the API uses.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.CurrencyEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum Currency {
	eur("eur"), 
	gbp("gbp");

	public final String apiValue;
	
	Currency(String value) {
		apiValue = value;
	}
	
	/**
	 * Returns apiValue, so string concatenation and logging show the API code rather than the
	 * constant's name.
	 */
	public String toString() {
		return apiValue;
	}

	public static final CurrencyEnum$Companion Companion = new CurrencyEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.CURRENCY);
}
