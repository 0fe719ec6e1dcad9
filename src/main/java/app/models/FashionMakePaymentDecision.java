/*
 * The payment routes a customer can pick for fashion items: a voucher or a bank transfer.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionMakePaymentDecisionDecisionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionMakePaymentDecision {
	ubupVoucher("user_ubup_voucher"),
	bankTransfer("user_bank_transfer");

	/**
	 * Both API strings carry the user_ prefix, while the constant names drop it. Map by apiValue,
	 * never by name().
	 */
	public final String apiValue;

	FashionMakePaymentDecision(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final FashionMakePaymentDecisionDecisionEnum$Companion Companion =
	     new FashionMakePaymentDecisionDecisionEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_MAKE_PAYMENT_DECISION);
}
