/*
 * The two ways a customer can choose to be paid, each tied to an API string with a user_ prefix.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.CustomerPaymentDecisionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum CustomerPaymentDecision {
	bonus("user_bonus"),
	money("user_money");

	public final String apiValue;
	CustomerPaymentDecision(String value) {
		apiValue = value;
	}
	
	/**
	 * Returns apiValue, which differs from name(): bonus prints as user_bonus, and
	 * valueOf("user_bonus") throws because valueOf matches constant names.
	 */
	public String toString() {
		return apiValue;
	}

	public static final CustomerPaymentDecisionEnum$Companion Companion = new CustomerPaymentDecisionEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.CUSTOMER_PAYMENT_DECISION);
}
