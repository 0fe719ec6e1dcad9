/*
 * Customer choices for items, which are donation, return, trash or no preference, each paired with
 * its snake_case API string.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.CustomerReturnDecisionEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum CustomerReturnDecision {
	userDonation("user_donation"),
	userReturn("user_return"),
	userTrash("user_trash"),
	noPreference("no_preference");
	
	/**
	 * Assigned once per constant by the constructor and final afterwards, so all code sees one
	 * fixed string per constant.
	 */
	public final String apiValue;
	
	CustomerReturnDecision(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final CustomerReturnDecisionEnum$Companion Companion = new CustomerReturnDecisionEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.CUSTOMER_RETURN_DECISION);
}
