/*
 * Ten states for a media item, running from pending through paid, rejected, returned, trashed and
 * donated to two kinds of cancellation.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.MediaItemStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum MediaItemStatus {
	pending("pending"),
	processing("processing"),
	accepted("accepted"),
	paid("paid"),
	rejected("rejected"),
	returned("returned"),
	trashed("trashed"),
	/**
	 * donated exists here but not in FashionItemStatus. Apart from it, the two enums share the
	 * same nine API strings.
	 */
	donated("donated"),
	autoCanceled("auto_canceled"),
	userCanceled("user_canceled");

	public final String apiValue;

	MediaItemStatus(String value) {
		apiValue = value;
	}

	public String toString() {
		return apiValue;
	}

	public static final MediaItemStatusEnum$Companion Companion = new MediaItemStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
								 SerializerFactories.MEDIA_ITEM_STATUS);
}
