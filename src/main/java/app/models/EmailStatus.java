/*
 * Email confirmation states whose API strings equal their constant names, so toString and name()
 * agree for every constant.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.EmailStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum EmailStatus {
	confirmed("confirmed"),
	unconfirmed("unconfirmed"),
	pending("pending");

	public final String apiValue;
	
	EmailStatus(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final EmailStatusEnum$Companion Companion = new EmailStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.EMAIL_STATUS);
}
