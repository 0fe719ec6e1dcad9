/*
 * States a fashion item can be in, as the API reports them. autoCanceled and userCanceled map to
 * auto_canceled and user_canceled.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionItemStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionItemStatus {
	accepted("accepted"),
	autoCanceled("auto_canceled"),
	userCanceled("user_canceled"),
	paid("paid"),
	pending("pending"),
	processing("processing"),
	rejected("rejected"),
	returned("returned"),
	trashed("trashed");

	public final String apiValue;

	FashionItemStatus(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final FashionItemStatusEnum$Companion Companion = new FashionItemStatusEnum$Companion();

	/**
	 * Built on first access from SerializerFactories.FASHION_ITEM_STATUS. The field is typed as
	 * Object, so callers must cast the lazy holder before use.
	 */
	public final static Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_ITEM_STATUS);
}
