package com.zalritro.activities.travellerdetails;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to updatePaxDetails.htm: the fare of the booking with its travellers, add-ons and
 * promo, line by line; the line described "Total" is what the payment takes.
 */
public class UpdatePaxDetailsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Responsible, Serializable {

        @SerializedName("fareBreakUp")
        private ArrayList<FareBreakup> fareBreakUp;

        public ArrayList<FareBreakup> getFareBreakUp() {
            return fareBreakUp;
        }

        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        @Override
        public void setRequestCode(RequestCodes requestCode) {
        }

        @Override
        public String toString() {
            return "fareBreakUp=" + (fareBreakUp == null ? 0 : fareBreakUp.size()) + " lines";
        }
    }
}
