/*
 * Result of a TDR request: a message plus source and destination, each mapped from a short JSON
 * key. `toString` quotes all three.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainFileTDRRequestDetailsMO implements Serializable {
    /**
     * The field names start with a capital letter, but Gson binds by the annotated key, so the
     * JSON still uses lowercase `"message"`.
     */
    @SerializedName("message")
    public String TrainFileTDRReqtDetailsMOMsg;
    @SerializedName("source")
    public String TrainFileTDRReqtDetailsMOSrc;
    @SerializedName("destination")
    public String TrainFileTDRReqtDetailsMODest;

    @Override
    public String toString() {
        return "TrainFileTDRRequestDetailsMO{" +
                "TrainFileTDRReqtDetailsMOMsg='" + TrainFileTDRReqtDetailsMOMsg + '\'' +
                ", TrainFileTDRReqtDetailsMOSrc='" + TrainFileTDRReqtDetailsMOSrc + '\'' +
                ", TrainFileTDRReqtDetailsMODest='" + TrainFileTDRReqtDetailsMODest + '\'' +
                '}';
    }
}
