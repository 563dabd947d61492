// Stand-in for MoEngage's event attributes (com.moengage.core.Properties), which no package
// registry serves: an ordered name -> value map.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
