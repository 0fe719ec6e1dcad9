/*
 * Single-constant product-type tag for fashion order lists. toString is hard-coded to fashion
 * because the enum has no apiValue field.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.FashionOrderListWithTypeProductTypeEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum FashionOrderListType {
	fashion;

	public String toString() { return "fashion"; }

	public static final FashionOrderListWithTypeProductTypeEnum$Companion Companion =
			new FashionOrderListWithTypeProductTypeEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.FASHION_ORDER_PRODUCT_TYPE);
}
