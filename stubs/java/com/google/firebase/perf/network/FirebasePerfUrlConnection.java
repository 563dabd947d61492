// Stand-in for Firebase Performance's URL connection wrapper (com.google.firebase.perf.network.
// FirebasePerfUrlConnection), which no package registry serves. It notes which URLs were opened
// and hands back the very connection it was given, so requests work unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebasePerfUrlConnection {

    private static final List<String> instrumentedUrls = Collections.synchronizedList(new ArrayList<String>());

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        if (connection != null && connection.getURL() != null) {
            instrumentedUrls.add(connection.getURL().toString());
        }
        return connection;
    }

    public static List<String> getInstrumentedUrls() {
        synchronized (instrumentedUrls) {
            return new ArrayList<>(instrumentedUrls);
        }
    }
}
