// Stand-in for ThreatMetrix's device-profiling entry point (com.threatmetrix.TrustDefender.
// TrustDefender), a proprietary SDK that no package registry serves. There is no profiling
// server here, so init answers THM_Connection_Error and no device is ever profiled; a profiling
// request made anyway is refused with THM_NotYet and its notifier is not called.
package com.threatmetrix.TrustDefender;

public final class TrustDefender {

    private static final TrustDefender INSTANCE = new TrustDefender();

    private volatile Config config;
    private volatile ProfilingResult result = new ProfilingResult(null, THMStatusCode.THM_NotYet);
    private volatile int packageScanTimeout = -1;

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    /** Keeps the config; the profiling server cannot be reached. */
    public THMStatusCode init(Config config) {
        this.config = config;
        return THMStatusCode.THM_Connection_Error;
    }

    public THMStatusCode doProfileRequest(ProfilingOptions options) {
        return THMStatusCode.THM_NotYet;
    }

    /** The result of the last profiling; no session id while none has run. */
    public ProfilingResult getResult() {
        return result;
    }

    /** Asks for the installed-package scan with the given timeout; nothing is scanned here. */
    public void doPackageScan(int timeoutSeconds) {
        packageScanTimeout = timeoutSeconds;
    }

    public Config getConfig() {
        return config;
    }
}
