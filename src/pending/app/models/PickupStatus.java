package app.models;

import app.checkout.shipping.LazyKt;

import de.melrefen.mxapi.models.PickupStatusEnum$Companion;

import lang.LazyMode;

/**
 * toString returns apiValue, which here equals each constant name.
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

	/**
	 * Serializer created lazily with PUBLICATION semantics.
	 */
	public static final Object serializer = LazyKt.lazy(LazyMode.PUBLICATION, SerializerFactories.PICKUP_STATUS);
}
