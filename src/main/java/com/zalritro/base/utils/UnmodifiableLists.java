/*
 * Copies an array into a new list and returns a read-only wrapper around that copy, so later
 * writes to the array don't show through.
 */
package com.zalritro.base.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableLists {

    public static List asUnmodifiableList(Object[] array) {
        List arrayList = new ArrayList(array.length);
        for (Object element : array) {
            // Any null element throws NullPointerException before a list is returned, and a null
            // array fails at array.length.
            Objects.requireNonNull(element);
            arrayList.add(element);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
