/*
 * Loads typefaces from the app's assets and caches each one by name in a static map, so a name
 * such as "Bold" reads "fonts/Bold.ttf" only once.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

/**
 * Helper class used to fetch and cache Typefaces
 * for use throughout the library.
 */
public class TypefaceHelper {

    private static final SimpleArrayMap<String, Typeface>
            cache = new SimpleArrayMap<String, Typeface>();

    public static Typeface get(Context c, String name) {
        // Locking the cache keeps the check and the put atomic, so two threads cannot both load
        // the same font.
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                Typeface t = Typeface.createFromAsset(c.getAssets(),
                        String.format("fonts/%s.ttf", name));
                cache.put(name, t);
                return t;
            }
            return cache.get(name);
        }
    }
}
