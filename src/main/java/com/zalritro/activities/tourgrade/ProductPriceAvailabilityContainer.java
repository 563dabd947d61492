package com.zalritro.activities.tourgrade;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.domains.ActivitiyReviewDetails;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;

/**
 * Price and availability of one product type for the chosen day, time slot and travellers
 * (priceAndAvailability.htm). An available product is held on the server under the reference
 * number, which the review, traveller and booking calls then name; it carries the total price and
 * the review details (hotel pickup, the most eCash the booking may use...).
 */
public class ProductPriceAvailabilityContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Responsible, Serializable {

        @SerializedName("priceAndAvailability")
        private PriceAndAvailability priceAndAvailability;

        public PriceAndAvailability getPriceAndAvailability() {
            return priceAndAvailability;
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
            return String.valueOf(priceAndAvailability);
        }
    }

    public static class PriceAndAvailability implements Serializable {

        @SerializedName("available")
        private boolean available;

        @SerializedName("referenceNumber")
        private String referenceNumber;

        @SerializedName("hotelPickup")
        private boolean hotelPickup;

        @SerializedName("totalPrice")
        private TotalPrice totalPrice;

        @SerializedName("activitiyReviewDetails")
        private ActivitiyReviewDetails activitiyReviewDetails;

        public boolean isAvailable() {
            return available;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public boolean isHotelPickup() {
            return hotelPickup;
        }

        public TotalPrice getTotalPrice() {
            return totalPrice;
        }

        public ActivitiyReviewDetails getActivitiyReviewDetails() {
            return activitiyReviewDetails;
        }

        @Override
        public String toString() {
            return "available=" + available + ", referenceNumber=" + referenceNumber;
        }
    }

    public static class TotalPrice implements Serializable {

        @SerializedName("totalPrice")
        private float totalPrice;

        public float getTotalPrice() {
            return totalPrice;
        }
    }
}
