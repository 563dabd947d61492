package com.zalritro.commonnetworking.commons;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.interfaces.Transformable;

/**
 * Turns a Transformable (a Request and its subclass fields) into the JSON text that a JSON-format
 * call sends as its body.
 */
public class TransformableFactory {

    /**
     * How the Gson of the transformation is set up. DEFAULT: Gson's own rules (null fields left
     * out, transient and static fields skipped).
     */
    public enum GsonType {
        DEFAULT
    }

    private TransformableFactory() {
    }

    public static String tranformObjectToJson(Transformable transformable, GsonType gsonType) {
        Gson gson = new Gson();
        return gson.toJson(transformable);
    }
}
