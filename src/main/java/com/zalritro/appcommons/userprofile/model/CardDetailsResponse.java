/*
 * Reads a card operation reply in which the JSON object under "response" is mapped into
 * CardResponse, exposed through a getter and setter on the wrapper, which extends
 * ResponseContainer.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CardDetailsResponse extends ResponseContainer {

    public CardResponse getResponse() {
        return response;
    }

    public void setResponse(CardResponse response) {
        this.response = response;
    }

    @SerializedName("response")
    private CardResponse response;

    /**
     * cardId and errorCode are filled from JSON but have no getters, so only the status and error
     * message can be read back from this class.
     */
    public class CardResponse{
        @SerializedName("cardId")
        private String cardId;

        @SerializedName("error_code")
        private String errorCode;

        @SerializedName("error_msg")
        private String errorMessage;

        @SerializedName("status")
        private String status;

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getStatus() {
            return status;
        }
    }

}
