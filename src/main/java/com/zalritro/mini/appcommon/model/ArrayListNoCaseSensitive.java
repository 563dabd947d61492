package com.zalritro.mini.appcommon.model;

import java.util.ArrayList;

/**
 * A list of strings (bus amenities, train classes) whose contains/indexOf ignore case, so "AC",
 * "ac" and "Ac" from different servers are one value. Gson fills it as a plain JSON string array.
 */
public class ArrayListNoCaseSensitive extends ArrayList<String> {

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof String) {
            for (int i = 0; i < size(); i++) {
                if (((String) o).equalsIgnoreCase(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return super.indexOf(o);
    }
}
