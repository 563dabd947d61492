package com.zalritro.networking.utils;

import java.util.HashMap;

public class DummyJsonGenerator {

    private static HashMap<String, String> classJsonMap = new HashMap<String, String>();

    /**
     * check if dummy json loading is allowed
     * For a class object or call which is predefined
     */
    public static boolean isDummyJsonAllowed(String clazz){
        // Only classes present in classJsonMap and only debug builds qualify; even then the
        // compile-time IS_DUMMYJSONS_ALLOWED flag has the last word.
        if( clazz == null || !classJsonMap.containsKey(clazz) || !NetworkUtils.isDebugBuild){
            return false;
        }
            return NetworkConstants.IS_DUMMYJSONS_ALLOWED;
    }

    public static String getDummyJson(String clazz) {
        // Callers should check isDummyJsonAllowed first, because a disallowed class throws here
        // instead of returning null.
        if(!isDummyJsonAllowed(clazz)){
            throw new RuntimeException("DUMMY JSON NOT ALLOWED for this class "+clazz);
        }
        return classJsonMap.get(clazz);
    }
}
