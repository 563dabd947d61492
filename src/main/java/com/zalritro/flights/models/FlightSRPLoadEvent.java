package com.zalritro.flights.models;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The load-time log of a results search: which source (web socket or cached HTTPS answer) sent
 * which chunk of results, how big it was and how long it took. The event is kept as a JSON object
 * (getRoot) with one entry per chunk under "chunks".
 */
public class FlightSRPLoadEvent {

    private final String packageName;
    private final JSONObject root = new JSONObject();
    private final JSONArray chunks = new JSONArray();

    public FlightSRPLoadEvent(Context context) {
        packageName = context.getPackageName();
    }

    /**
     * Sets the event's header; chunks added before stay.
     */
    public void initializeEventObject(String eventSource, String eventName, String tripType, String fromTo,
                                      boolean isCacheChunk, String searchId, boolean isComplete) {
        try {
            root.put("app", packageName);
            root.put("eventSource", eventSource);
            root.put("eventName", eventName);
            root.put("tripType", tripType);
            root.put("fromTo", fromTo);
            root.put("isCacheChunk", isCacheChunk);
            root.put("searchId", searchId);
            root.put("isComplete", isComplete);
            root.put("chunks", chunks);
        } catch (JSONException ignored) {
            // only non-finite numbers are refused; none is put here
        }
    }

    /**
     * One chunk of results: its polling id and supplier, whether it came from the cache, its size in
     * bytes, the server's response time and the time since the search started (ms).
     */
    public void addChunkData(String pollingId, String subSource, boolean isCacheResp, int size,
                             long responseTime, long elapsedTime) {
        JSONObject chunk = new JSONObject();
        try {
            chunk.put("pollingId", pollingId);
            chunk.put("subSource", subSource);
            chunk.put("isCacheResp", isCacheResp);
            chunk.put("size", size);
            chunk.put("responseTime", responseTime);
            chunk.put("elapsedTime", elapsedTime);
        } catch (JSONException ignored) {
            // only non-finite numbers are refused; none is put here
        }
        chunks.put(chunk);
    }

    public JSONObject getRoot() {
        return root;
    }
}
