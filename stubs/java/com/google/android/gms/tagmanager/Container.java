// Stand-in for Google Tag Manager's container (com.google.android.gms.tagmanager.Container),
// which no package registry serves: the key -> value pairs of the default container, and the
// callback types for custom tags and macros.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public class Container {

    /** Runs a custom function-call tag. */
    public interface FunctionCallTagCallback {
        void execute(String tagName, Map<String, Object> parameters);
    }

    /** Computes the value of a custom function-call macro. */
    public interface FunctionCallMacroCallback {
        Object getValue(String functionName, Map<String, Object> parameters);
    }

    private final String containerId;
    private final Map<String, Object> values;

    Container(String containerId, Map<String, Object> values) {
        this.containerId = containerId;
        this.values = Collections.unmodifiableMap(values);
    }

    public String getContainerId() {
        return containerId;
    }

    /** The value for key as text; "" when the container has no such key. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }
}
