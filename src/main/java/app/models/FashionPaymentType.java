/*
 * How a fashion payment is made: an automatic or user bank transfer, or one of two vouchers.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionPaymentTypeEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionPaymentType {
	/**
	 * Of the four constants, only this one's API string lacks the user_ prefix.
	 */
	autoBankTransfer("auto_bank_transfer"),
	userBankTransfer("user_bank_transfer"),
	userMedimopsVoucher("user_medimops_voucher"),
	userUbupVoucher("user_ubup_voucher");

	public final String apiValue;

	FashionPaymentType(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final FashionPaymentTypeEnum$Companion Companion = new FashionPaymentTypeEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_PAYMENT_TYPE);
}
