/*
 * How a media payment is made, automatically or by the user, through bank transfer, PayPal or
 * voucher.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.MediaPaymentDecisionDecisionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum MediaPaymentDecision2 {
	autoBankTransfer("auto_bank_transfer"),
	userBankTransfer("user_bank_transfer"),
	userPaypalTransfer("user_paypal_transfer"),
	/**
	 * user_medimops_voucher has ordinal 3 here but ordinal 0 in MediaMakePaymentDecision2, so
	 * convert between the two enums by apiValue, not by ordinal.
	 */
	userMedimopsVoucher("user_medimops_voucher");

	public final String apiValue;

	MediaPaymentDecision2(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final MediaPaymentDecisionDecisionEnum$Companion Companion = new MediaPaymentDecisionDecisionEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.MEDIA_PAYMENT_DECISION);
}
