/*
 * The payment routes selectable for media orders: a voucher, a bank transfer or a PayPal transfer.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.MediaMakePaymentDecisionDecisionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum MediaMakePaymentDecision2 {
	medimopsVoucher("user_medimops_voucher"),
	bankTransfer("user_bank_transfer"),
	/**
	 * Only this constant keeps the user prefix in its Java name. Every API string in this enum
	 * starts with user_.
	 */
	userPaypalTransfer("user_paypal_transfer");
	
	public final String apiValue;
	
	MediaMakePaymentDecision2(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final MediaMakePaymentDecisionDecisionEnum$Companion Companion = new MediaMakePaymentDecisionDecisionEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.MEDIA_MAKE_PAYMENT_DECISION);
}
