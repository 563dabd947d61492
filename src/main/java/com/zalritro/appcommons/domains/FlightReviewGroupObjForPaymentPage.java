/*
 * Groups five display strings into one object fixed at construction: the two cities, two departure
 * date-times and a pax text. It has getters but no setters, and is neither parcelable nor
 * annotated for JSON.
 */
package com.zalritro.appcommons.domains;

public class FlightReviewGroupObjForPaymentPage {

    private String departureCity;
    private String arrivalCity;
    private String onewayDepartDateTime;
    private String returnDepartDateTime;
    private String paxInfo;

    /**
     * Every argument is a String and is assigned by position, so swapping two of them, for example
     * the two date-times, compiles and silently mixes the fields.
     */
    public FlightReviewGroupObjForPaymentPage(String departureCity, String arrivalCity, String onewayDepartDateTime, String returnDepartDateTime, String paxInfo) {
        this.departureCity = departureCity;
        this.arrivalCity = arrivalCity;
        this.onewayDepartDateTime = onewayDepartDateTime;
        this.returnDepartDateTime = returnDepartDateTime;
        this.paxInfo = paxInfo;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public String getOnewayDepartDateTime() {
        return onewayDepartDateTime;
    }

    public String getPaxInfo() {
        return paxInfo;
    }

    public String getReturnDepartDateTime() {
        return returnDepartDateTime;
    }

    /**
     * Quotes each value, so a null prints as 'null' and an empty string as ''.
     */
    @Override
    public String toString() {
        return "FlightReviewGroupObjForPaymentPage{" +
                "departureCity='" + departureCity + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                ", onewayDepartDateTime='" + onewayDepartDateTime + '\'' +
                ", returnDepartDateTime='" + returnDepartDateTime + '\'' +
                ", paxInfo='" + paxInfo + '\'' +
                '}';
    }
}
