package com.zalritro.activities.availability;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.List;

/**
 * The bookable days of one activity in one month (priceCalendar.htm with activityId, month 1..12
 * and year): each day as "yyyy-MM-dd" with the lowest adult price on it. Days the activity does
 * not run are left out.
 */
public class CalendarPriceResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Responsible, Serializable {

        @SerializedName("prices")
        private List<CalendarPriceItem> prices;

        public List<CalendarPriceItem> getPrices() {
            return prices;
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
            return "prices=" + prices;
        }

        public static class CalendarPriceItem implements Serializable {
            @SerializedName("date")
            private String date;

            @SerializedName("price")
            private float price;

            public String getDate() {
                return date;
            }

            public float getPrice() {
                return price;
            }

            @Override
            public String toString() {
                return date + "=" + price;
            }
        }
    }
}
