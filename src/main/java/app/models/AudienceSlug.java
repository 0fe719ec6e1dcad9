/*
 * Maps audience slugs to lowercase API strings, and toString returns that string.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.SlugEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum AudienceSlug {
	female("female"),
	male("male"),
	girl("girl"),
	boy("boy");

	public final String apiValue;
	
	AudienceSlug(String value) {
		apiValue = value;
	}
	
	public String toString() {
		return apiValue;
	}

	public static final SlugEnum$Companion Companion = new SlugEnum$Companion();

	/**
	 * PUBLICATION mode lets racing threads each run the SerializerFactories.SLUG factory, but
	 * every caller sees the first value published.
	 */
	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.SLUG);
}
