/*
 * Holds canned JSON strings keyed by class name, which ResponseParser parses instead of the stream
 * when isDummyJsonAllowed says yes.
 */
package com.zalritro.mini.appcommon.util;

import java.util.HashMap;

public class DummyJsonRegistry {

    /**
     * The map starts empty, and nothing here adds to it.
     */
    private static HashMap<String, String> cache = new HashMap<>();

    public static String getDummyJson(String classNameWithPackage) {
        String jsonContent = null;
        if (isDummyJsonAllowed(classNameWithPackage)) {
            jsonContent = cache.get(classNameWithPackage);
        } else {
            throw new RuntimeException("DUMMY JSON NOT ALLOWED for this class " + classNameWithPackage);
        }
        return jsonContent;
    }

    /**
     * As written, this returns false for every input, so getDummyJson throws and ResponseParser
     * always reads the stream.
     */
    public static boolean isDummyJsonAllowed(String classNameWithPackage) {
        if (null == classNameWithPackage) {   // avoids a null pointer exception
            return false;
        }
        if (cache.containsKey(classNameWithPackage)) {
            CommonUtils3.isProduction();
        }

        return false;
    }

}
