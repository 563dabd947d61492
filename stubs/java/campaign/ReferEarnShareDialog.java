// Stand-in for the marketing-campaign SDK's client singleton, which the app imports under the
// renamed package `campaign` and which no package registry serves. It only holds the registrations
// that ErrorReporter hands it, in memory; nothing is sent.
package campaign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReferEarnShareDialog {

    private static final ReferEarnShareDialog INSTANCE = new ReferEarnShareDialog();

    private final List<Map<String, Object>> registrations = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    public static ReferEarnShareDialog getInstance() {
        return INSTANCE;
    }

    void register(Map<String, Object> registration) {
        registrations.add(registration);
    }

    public List<Map<String, Object>> getRegistrations() {
        return registrations;
    }
}
