/*
 * One-constant provider enum whose toString is hard-coded to dhl. Its serializer is built lazily
 * from SerializerFactories.PROVIDER.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.ProviderEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum ShippingProvider {
	dhl;

	public String toString() { return "dhl"; }

	public static final ProviderEnum$Companion Companion = new ProviderEnum$Companion();

	public final static Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.PROVIDER);
}
