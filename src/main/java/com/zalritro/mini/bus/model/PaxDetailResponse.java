/*
 * Passenger detail result with fare details, a list of post parameters, the "OW" seat fare detail
 * and several flat fields. The constructor creates empty fare details and seat fare detail, while
 * postParamses, discount and the string fields start null.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.Discount;

import java.io.Serializable;
import java.util.List;

public class PaxDetailResponse implements Serializable {

    @SerializedName("fareDetails")
    public BusFareDetails busFareDetails;

    @SerializedName("postParams")
    public List<PostParams> postParamses;

    @SerializedName("OW")
    public BusFareSeatDetail busFareSeatDetail;

    public String rurl;
    public String superPnr;
    public String uuid;
    public boolean isResult;

    public boolean duplicateCall;

    public float ylp_max;
    public String duplicateMsg;
    public Discount discount;

    public PaxDetailResponse() {
        busFareDetails = new BusFareDetails();
        busFareSeatDetail = new BusFareSeatDetail();
    }

    /**
     * Prints only the first seven fields. duplicateCall, ylp_max, duplicateMsg and discount are
     * left out, and two labels (fareDetailPaxResponse, paxDetailOW) differ from the field names.
     */
    @Override
    public String toString() {
        return "PaxDetailResponse{" +
                "fareDetailPaxResponse=" + busFareDetails +
                ", postParamses=" + postParamses +
                ", paxDetailOW=" + busFareSeatDetail +
                ", rurl='" + rurl + '\'' +
                ", superPnr='" + superPnr + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isResult=" + isResult +
                '}';
    }
}
