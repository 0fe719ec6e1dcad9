/*
 * One-constant product-type marker for media order lists. toString returns the literal media,
 * equal to name().
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.MediaOrderListWithTypeProductTypeEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum MediaOrderProductType {
	media;

	public String toString() { return "media"; }

	public static final MediaOrderListWithTypeProductTypeEnum$Companion Companion = new MediaOrderListWithTypeProductTypeEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.MEDIA_ORDER_PRODUCT_TYPE);
}
