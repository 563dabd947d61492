// Stand-in for ThreatMetrix's init configuration (com.threatmetrix.TrustDefender.Config), a
// proprietary SDK that no package registry serves: org id, context, timeout, profiling server
// and the location flag the app sets.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public class Config {

    private String orgId;
    private Context context;
    private int timeoutSeconds;
    private String fpServer;
    private boolean registerForLocationServices;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setTimeout(int seconds) {
        this.timeoutSeconds = seconds;
        return this;
    }

    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public Context getContext() {
        return context;
    }

    public String getFPServer() {
        return fpServer;
    }
}
