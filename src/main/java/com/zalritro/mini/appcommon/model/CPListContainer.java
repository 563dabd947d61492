/*
 * Wraps a list of cancellation policies read from the "cp" key, together with a flag named pc.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CPListContainer implements Serializable {

    @SerializedName("cp")
    public List<CancellationPolicy> canxPolicyInfoList;

    /**
     * Stays false unless the JSON sets it.
     */
    public boolean pc = false;

}
