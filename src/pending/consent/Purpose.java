/*
 * Holds a consent purpose identified by a string id. The constructor takes a presence mask whose
 * bit 1 must be set for id to be assigned; otherwise the missing field is reported against
 * PurposeSerializer's descriptor.
 */
package consent;

import serialization.SerializationHelper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.StringBuilderHelper;

import net.norrorel.sdk.consentlayer.model.valueObjects.Purpose$Companion;

public final class Purpose {
	public static final Purpose$Companion Companion = new Purpose$Companion();

	public final String id;

	public Purpose(int mask, String id) {
		if (1 == (mask & 1))
			this.id = id;
		else {
			SerializationHelper.throwMissingFields(mask, 1, PurposeSerializer.descriptor);
			throw null;
		}
	}

	@Override
	public final String toString() {
		// An id of x renders as Purpose(id='x').
		return StringBuilderHelper.appendAndBuild(new StringBuilder("Purpose(id='"), this.id, "')");
	}
}
