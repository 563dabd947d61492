/*
 * Unwraps a CancellationPolicy nested under a "map" key; it does not implement Serializable.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.CancellationPolicy;

public class CanPolicyInfo {

    @SerializedName("map")
    public CancellationPolicy cancellationPolicy;
}
