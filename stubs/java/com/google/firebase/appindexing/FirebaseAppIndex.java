// Stand-in for Firebase App Indexing's index (com.google.firebase.appindexing.FirebaseAppIndex),
// which no package registry serves. Updated entries are kept in memory by URL; the returned
// task has already succeeded.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance(Context context) {
        return INSTANCE;
    }

    /** Adds or replaces each entry, keyed by its URL. */
    public Task<Void> update(Indexable... indexables) {
        synchronized (entries) {
            for (Indexable indexable : indexables) {
                entries.put(indexable.getUrl(), indexable);
            }
        }
        return Tasks.forResult(null);
    }

    public Map<String, Indexable> getEntries() {
        synchronized (entries) {
            return new LinkedHashMap<>(entries);
        }
    }
}
