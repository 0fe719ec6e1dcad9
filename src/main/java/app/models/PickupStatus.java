/*
 * Pickup states canceled, exported and created, each with an identical API string.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.PickupStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

/**
 * ordinal() gives canceled 0, exported 1 and created 2, the order in which the constants are
 * declared.
 */
public enum PickupStatus {
	canceled("canceled"),
	exported("exported"),
	created("created");
	
	public final String apiValue;

	PickupStatus(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final PickupStatusEnum$Companion Companion = new PickupStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.PICKUP_STATUS);
}
