// Stand-in for ThreatMetrix's status codes (com.threatmetrix.TrustDefender.THMStatusCode), a
// proprietary SDK that no package registry serves: the outcomes the app tells apart.
package com.threatmetrix.TrustDefender;

public enum THMStatusCode {
    THM_OK("Okay"),
    THM_NotYet("Not yet"),
    THM_Connection_Error("Connection error"),
    THM_HostNotFound_Error("Host not found"),
    THM_NetworkTimeout_Error("Network timeout"),
    THM_HostVerification_Error("Host verification failed"),
    THM_Internal_Error("Internal error"),
    THM_Interrupted_Error("Interrupted"),
    THM_Already_Initialised("Already initialised");

    private final String desc;

    THMStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
