/*
 * Payment states for fashion orders: failed, paid or processing.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionPaymentStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionPaymentStatus {
	failed("failed"),
	paid("paid"),
	processing("processing");

	public final String apiValue;

	FashionPaymentStatus(String value) {
		apiValue = value;
	}

	/**
	 * For all three constants, this returns the same text as name().
	 */
	public String toString() {
		return apiValue;
	}

	public static final FashionPaymentStatusEnum$Companion Companion = new FashionPaymentStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_PAYMENT_STATUS);
}
