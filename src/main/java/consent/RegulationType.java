package consent;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public enum RegulationType {
	CCPA_APPLIES(2),
	GDPR_APPLIES(1),
	UNKNOWN(0);

	// Regulation types keyed by their numeric code.
	public static final LinkedHashMap byCode;

	public final int code;

	static {
		RegulationType[] values = values();
		int capacity = MapsKt.mapCapacity(values.length);
		// Capacity is never below 16, whatever mapCapacity returns for three constants.
		int capacity2 = capacity < 16 ? 16 : capacity;
		LinkedHashMap linkedHashMap = new LinkedHashMap(capacity2);
		for (RegulationType regulationType : values) {
			// Codes must be distinct, or a later constant replaces an earlier one. Order follows
			// declaration.
			linkedHashMap.put(Integer.valueOf(regulationType.code), regulationType);
		}
		byCode = linkedHashMap;
	}

	RegulationType(int code) {
		this.code = code;
	}
}
