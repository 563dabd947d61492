/*
 * Describes the booking review response: the "response" object holds booking details and a status,
 * the booking details hold fares, extra options and other details, and those in turn hold pax
 * counts and the activity's review details. Fields without a SerializedName take their JSON key
 * from the field name, so renaming such a field changes what Gson reads. The nested classes are
 * data holders with getters; only the outer response and the additional options can be set.
 */
package com.zalritro.activities.bookingreview;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.domains.AdditionalOptions;
import com.zalritro.activities.services.ResponseStatus;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.util.List;

public class ActivitiesReviewResponseContainer extends ResponseContainer {

    /**
     * Null until set or read from the "response" key.
     */
    @SerializedName("response")
    private Response response;

    public ActivitiesReviewResponseContainer() {
    }

    public Response getResponse() {
        return this.response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Activity facts within the review details; apart from "cancellationPolicies", each JSON key
     * matches its field name.
     */
    public class ActivitiyReviewDetails {

        @SerializedName("cancellationPolicies")
        private List<String> cancellationPolicy;

        private String duration;

        /**
         * Whole-number amount; a missing key leaves it 0.
         */
        private int ecashEarn;

        private boolean hasHotelAutosuggest;

        private boolean hasHotelPickup;

        private List<String> highlights;

        private String meetingPoint;

        private String meetingTime;

        private String timeSlot;

        private String title;

        public ActivitiyReviewDetails() {
        }

        public List<String> getCancellationPolicy() {
            return this.cancellationPolicy;
        }

        public String getDuration() {
            return this.duration;
        }

        public int getEcashEarn() {
            return this.ecashEarn;
        }

        public List<String> getHighlights() {
            return this.highlights;
        }

        public String getMeetingPoint() {
            return this.meetingPoint;
        }

        public String getMeetingTime() {
            return this.meetingTime;
        }

        public String getTimeSlot() {
            return this.timeSlot;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Reads the hasHotelAutosuggest flag, which is false when the key is missing.
         */
        public boolean isHotelAutosuggest() {
            return this.hasHotelAutosuggest;
        }

        public boolean isHotelPickup() {
            return this.hasHotelPickup;
        }
    }

    /**
     * Booking-level details; the keys "fareBreakUp" and "additionalOptions" map to the annotated
     * fields and the rest use their field names.
     */
    public class BookingDetailsWSO {

        @SerializedName("additionalOptions")
        private AdditionalOptions additionalOptions;

        @SerializedName("fareBreakUp")
        private List<FareBreakup> fareBreakUpList;

        private OtherDetails otherDetails;

        private String superPnr;

        private String travelDate;

        public BookingDetailsWSO() {
        }

        public AdditionalOptions getAdditionalOptions() {
            return this.additionalOptions;
        }

        public List<FareBreakup> getFareBreakUpList() {
            return this.fareBreakUpList;
        }

        public OtherDetails getOtherDetails() {
            return this.otherDetails;
        }

        public String getSuperPnr() {
            return this.superPnr;
        }

        public String getTravelDate() {
            return this.travelDate;
        }

        /**
         * The only setter among the nested classes, letting the options be replaced after parsing.
         */
        public void setAdditionalOptions(AdditionalOptions additionalOptions) {
            this.additionalOptions = additionalOptions;
        }
    }

    public class OtherDetails {

        private ActivitiyReviewDetails activitiyReviewDetails;

        /**
         * The four pax counts are held as strings exactly as received, so callers must parse them
         * before doing arithmetic.
         */
        private String noAdtPax;

        private String noChdPax;

        private String noInfPax;

        private String noSnrPax;

        public OtherDetails() {
        }

        public ActivitiyReviewDetails getActivitiyReviewDetails() {
            return this.activitiyReviewDetails;
        }

        public String getNoAdtPax() {
            return this.noAdtPax;
        }

        public String getNoChdPax() {
            return this.noChdPax;
        }

        public String getNoInfPax() {
            return this.noInfPax;
        }

        public String getNoSnrPax() {
            return this.noSnrPax;
        }
    }

    /**
     * Top-level payload holding booking details and a ResponseStatus; it returns a null request
     * code and ignores any code set on it.
     */
    public class Response implements Responsible {

        private BookingDetailsWSO bookingDetailsWSO;

        private ResponseStatus responseStatus;

        public Response() {
        }

        public BookingDetailsWSO getBookingDetailsWSO() {
            return this.bookingDetailsWSO;
        }

        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        public ResponseStatus getResponseStatus() {
            return this.responseStatus;
        }

        @Override
        public void setRequestCode(RequestCodes paramRequestCodes) {
        }
    }
}
