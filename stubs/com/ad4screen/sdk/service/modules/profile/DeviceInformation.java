// Stand-in for the Accengage (A4S) SDK's device profile update, which can't be had here (not
// served): it collects the values to set and the counters to increment.
package com.ad4screen.sdk.service.modules.profile;

import java.util.HashMap;
import java.util.Map;

public class DeviceInformation {

    private final Map<String, Object> values = new HashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void set(String key, boolean value) {
        values.put(key, value);
    }

    public void increment(String key, double value) {
        Object old = values.get(key);
        values.put(key, (old instanceof Double ? (Double) old : 0d) + value);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
