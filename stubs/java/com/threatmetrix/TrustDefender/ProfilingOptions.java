// Stand-in for ThreatMetrix's profiling request (com.threatmetrix.TrustDefender.
// ProfilingOptions), a proprietary SDK that no package registry serves: custom attributes, the
// completion callback and the session id.
package com.threatmetrix.TrustDefender;

import java.util.ArrayList;
import java.util.List;

public class ProfilingOptions {

    private final List<String> customAttributes = new ArrayList<>();
    private EndNotifier endNotifier;
    private String sessionId;

    public ProfilingOptions setCustomAttributes(List<String> attributes) {
        customAttributes.clear();
        if (attributes != null) {
            customAttributes.addAll(attributes);
        }
        return this;
    }

    public ProfilingOptions setEndNotifier(EndNotifier notifier) {
        this.endNotifier = notifier;
        return this;
    }

    public ProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public EndNotifier getEndNotifier() {
        return endNotifier;
    }

    public String getSessionID() {
        return sessionId;
    }
}
