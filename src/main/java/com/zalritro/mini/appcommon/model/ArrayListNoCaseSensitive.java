package com.zalritro.mini.appcommon.model;

import java.util.ArrayList;

/** A list of codes (amenities, classes) in which contains() ignores case. */
public class ArrayListNoCaseSensitive extends ArrayList<String> {

    @Override
    public boolean contains(Object value) {
        if (value instanceof String) {
            for (String item : this) {
                if (((String) value).equalsIgnoreCase(item)) {
                    return true;
                }
            }
            return false;
        }
        return super.contains(value);
    }
}
