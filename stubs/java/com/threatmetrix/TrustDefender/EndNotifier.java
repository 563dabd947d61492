// Stand-in for ThreatMetrix's completion callback (com.threatmetrix.TrustDefender.EndNotifier),
// a proprietary SDK that no package registry serves.
package com.threatmetrix.TrustDefender;

public interface EndNotifier {
    void complete(ProfilingResult result);
}
