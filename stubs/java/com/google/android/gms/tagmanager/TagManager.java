// Stand-in for Google Tag Manager v4 (com.google.android.gms.tagmanager.TagManager), which no
// package registry serves. It loads only the default container the app ships as a raw
// resource (read as a flat JSON object of key -> value); there is no server to refresh from.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TagManager {

    private static TagManager instance;

    private final Context context;
    private volatile boolean verboseLoggingEnabled;

    private TagManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context);
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLoggingEnabled = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLoggingEnabled;
    }

    /**
     * Reads the default container from defaultContainerResourceId. The result is ready at once:
     * a successful holder, or one whose status failed when the resource is missing or unreadable.
     */
    public PendingResult<ContainerHolder> loadContainerDefaultOnly(String containerId, int defaultContainerResourceId) {
        ContainerHolder holder;
        try {
            Map<String, Object> values = readContainer(defaultContainerResourceId);
            holder = new ContainerHolder(Status.RESULT_SUCCESS, new Container(containerId, values));
        } catch (Exception e) {
            holder = new ContainerHolder(Status.RESULT_INTERNAL_ERROR, null);
        }
        return new ReadyResult<>(holder);
    }

    private Map<String, Object> readContainer(int resId) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(resId)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        JSONObject json = new JSONObject(out.toString("UTF-8"));
        Map<String, Object> values = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, json.get(key));
        }
        return values;
    }
}
