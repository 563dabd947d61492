package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The fare predictor of a search: whether fares are likely to rise, a header and message for the
 * results screen, and the detail (header and messages) shown when the user asks why.
 */
public class FarePredictorResponse implements Serializable {

    @SerializedName("isFareIncreased")
    private boolean fareIncreased;
    @SerializedName("header")
    private String header;
    @SerializedName("persuasionMessage")
    private PersuasionMessage persuasionMessage;
    @SerializedName("persuasionMessageDetail")
    private PersuasionMessageDetail persuasionMessageDetail;

    public boolean isFareIncreased() {
        return fareIncreased;
    }

    public String getHeader() {
        return header;
    }

    public PersuasionMessage getPersuasionMessage() {
        return persuasionMessage;
    }

    public PersuasionMessageDetail getPersuasionMessageDetail() {
        return persuasionMessageDetail;
    }

    public static class PersuasionMessageDetail implements Serializable {

        @SerializedName("header")
        private String header;
        @SerializedName("persuasionMessages")
        private List<PersuasionMessage> persuasionMessages;

        public String getHeader() {
            return header;
        }

        public List<PersuasionMessage> getPersuasionMessages() {
            return persuasionMessages;
        }
    }
}
