package com.zalritro.mini.train.model;

/**
 * Who asks for a train booking, sent as JSON ("identifierStr") with the traveller details: the
 * user's SSO token, user id and host address.
 */
public class Identifiers {

    private String ssoToken;
    private String userId;
    private String hostIp;

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }
}
