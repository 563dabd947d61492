/*
 * Maps a JSON envelope whose "response" object carries activity details, raw payment options and a
 * raw status; the outer container only holds that Response, and its getter and setter pass it
 * through unchanged.
 */
package com.zalritro.activities.activitydetails;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class DetailPageResponseContainer extends ResponseContainer {
    /**
     * Gson fills this from the "response" key and leaves it null when the key is absent.
     */
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public class Response implements Responsible {
        /**
         * The JSON key "activityDetailsWSO" lands here, so callers read it through
         * getActivityDetails rather than by the key's name.
         */
        @SerializedName("activityDetailsWSO")
        private ActivityDetailsModel activityDetails;

        @SerializedName("paymentOptions")
        private JsonObject paymentOptionsJson;

        /**
         * Kept as a raw Gson JsonObject, like paymentOptions.
         */
        @SerializedName("responseStatus")
        public JsonObject responseStatus;

        public ActivityDetailsModel getActivityDetails() {
            return activityDetails;
        }

        public JsonObject getPaymentOptionsJson() {
            return paymentOptionsJson;
        }

        /**
         * Response carries no request code of its own: this getter returns null and setRequestCode
         * below discards its argument.
         */
        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        public void setActivityDetails(ActivityDetailsModel activityDetails) {
            this.activityDetails = activityDetails;
        }

        public void setPaymentOptionsJson(JsonObject jsonObject) {
            paymentOptionsJson = jsonObject;
        }

        @Override
        public void setRequestCode(RequestCodes requestCode) {

        }
    }
}
