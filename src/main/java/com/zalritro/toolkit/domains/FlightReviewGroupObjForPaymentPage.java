/*
 * Holds five strings for a flight summary: departure and arrival cities, one-way and return
 * departure date-times, and passenger info. The constructor sets all of them at once, and they are
 * read only through getters, since the class has no setters.
 */
package com.zalritro.toolkit.domains;

public class FlightReviewGroupObjForPaymentPage {

    private String arrivalCity;
    private String departureCity;
    private String onewayDepartDateTime;
    private String returnDepartDateTime;
    private String paxInfo;

    /**
     * Departure city comes before arrival city here, which is the reverse of the field
     * declarations. Callers must pass them in the parameter order.
     */
    public FlightReviewGroupObjForPaymentPage(String departureCity, String arrivalCity, String onewayDepartDateTime, String returnDepartDateTime, String paxInfo) {
        this.departureCity = departureCity;
        this.arrivalCity = arrivalCity;
        this.onewayDepartDateTime = onewayDepartDateTime;
        this.returnDepartDateTime = returnDepartDateTime;
        this.paxInfo=paxInfo;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getOnewayDepartDateTime() {
        return onewayDepartDateTime;
    }

    public String getReturnDepartDateTime() {
        return returnDepartDateTime;
    }

    public String getPaxInfo() {
        return paxInfo;
    }

    /**
     * Puts every field in single quotes. A null field prints as 'null'.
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
