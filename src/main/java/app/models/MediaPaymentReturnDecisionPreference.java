/*
 * Pairs a customer's payment decision with their return decision. The constructor accepts the pair
 * only when the bitmask marks both fields as present. equals compares the enums by identity, and
 * hashCode treats a null field as 0, so instances holding nulls still compare and hash
 * consistently.
 */
package app.models;

import serialization.SerializationHelper;

import de.melrefen.mxapi.models.MediaPaymentReturnDecisionPreference$Companion;

public final class MediaPaymentReturnDecisionPreference {
    public final CustomerPaymentDecision paymentDecision;
    public final CustomerReturnDecision returnDecision;

	public MediaPaymentReturnDecisionPreference(int seen1, CustomerPaymentDecision paymentDecision, CustomerReturnDecision returnDecision) {
		// Both low bits must be set. For example, seen1 = 1 gives 1 & 3 = 1, so the missing-field
		// helper runs and construction never finishes.
		if (3 != (seen1 & 3)) {
			SerializationHelper.throwMissingFields(seen1, 3, MediaPaymentReturnDecisionPreferenceSerializer.INSTANCE.getDescriptor());
			throw null;
		}

		this.paymentDecision = paymentDecision;
		this.returnDecision = returnDecision;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof MediaPaymentReturnDecisionPreference)) {
			return false;
		} else {
			MediaPaymentReturnDecisionPreference preference = (MediaPaymentReturnDecisionPreference)other;
			if (this.paymentDecision != preference.paymentDecision) {
				return false;
			} else {
				return this.returnDecision == preference.returnDecision;
			}
		}
	}

	@Override
	public int hashCode() {
		CustomerPaymentDecision payment = this.paymentDecision;
		// A null decision contributes 0. With both fields null, the hash is 0.
		int result = payment == null ? 0 : payment.hashCode();

		CustomerReturnDecision returnChoice = this.returnDecision;
		return result * 31 + (returnChoice == null ? 0 : returnChoice.hashCode());
	}

	@Override
	public String toString() {
		return "MediaPaymentReturnDecisionPreference(paymentDecision=" + this.paymentDecision + ", returnDecision=" + this.returnDecision + ")";
	}

	public static final MediaPaymentReturnDecisionPreference$Companion Companion = new MediaPaymentReturnDecisionPreference$Companion();
}
