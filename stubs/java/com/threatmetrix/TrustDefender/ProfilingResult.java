// Stand-in for ThreatMetrix's profiling result (com.threatmetrix.TrustDefender.ProfilingResult),
// a proprietary SDK that no package registry serves: the session id and the outcome.
package com.threatmetrix.TrustDefender;

public class ProfilingResult {

    private final String sessionId;
    private final THMStatusCode status;

    public ProfilingResult(String sessionId, THMStatusCode status) {
        this.sessionId = sessionId;
        this.status = status;
    }

    public String getSessionID() {
        return sessionId;
    }

    public THMStatusCode getStatus() {
        return status;
    }
}
