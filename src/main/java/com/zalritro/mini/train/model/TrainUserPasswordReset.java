/*
 * Reply to a password reset request, carrying status, server id, a description and error details
 * both as a string and as a boolean flag, all public and unannotated.
 */
package com.zalritro.mini.train.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class TrainUserPasswordReset extends ResponseContainer {
    public String error;
    public String status;
    public String serverId;
    public boolean isError;
    public String des;

    @Override
    public String toString() {
        return "TrainUserPasswordReset{" +
                "error='" + error + '\'' +
                ", status='" + status + '\'' +
                ", serverId='" + serverId + '\'' +
                ", isError=" + isError +
                ", des='" + des + '\'' +
                '}';
    }
}
