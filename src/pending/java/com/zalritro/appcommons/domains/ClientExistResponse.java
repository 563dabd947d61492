package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Response built from "meta" and "data" objects. Either getter returns null when its key is
 * absent.
 */
public class ClientExistResponse extends ResponseContainer {

    @SerializedName("meta")
    private ClientExistMeta clientMeta;

    @SerializedName("data")
    private ClientExistData clientData;


    public ClientExistData getClientData() {
        return clientData;
    }

    public ClientExistMeta getClientMeta() {
        return clientMeta;
    }

    public void setClientData(ClientExistData clientData) {
        this.clientData = clientData;
    }

    public void setClientMeta(ClientExistMeta clientMeta) {
        this.clientMeta = clientMeta;
    }
}
