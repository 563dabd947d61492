/*
 * Adds the confirmed status, coach, seat, bedroll choice and food choice to a train passenger, and
 * builds display strings from them. Both public formatters put the status first, then " | " and
 * the coach only when it is not blank, then " | " and the seat. getSeatDetails also appends the
 * bedroll and food choices.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.mini.appcommon.util.CommonUtils2;

public class ConfirmedPassengerDetail extends TrainPassengerDetail {

    private String status;

    private String coach;

    private String seat;

    private String bedRollChoice;

    private String foodChoice;

    /**
     * Builds an optional suffix. A bedroll value that is non-null, non-empty and not "false" (in
     * any case) adds "|Bedroll", and a food choice that passes the same test adds "|" plus its own
     * text. For example, bedroll "true" and food "Veg" give "|Bedroll|Veg", while bedroll "FALSE"
     * and no food give "".
     */
    private String getBedFoodChoice() {
        String bedFoodChoice = "";

        if (getBedRollChoice() != null && !"".equals(getBedRollChoice()) && !"false".equalsIgnoreCase(getBedRollChoice())) {
            bedFoodChoice += "|Bedroll";
        }

        if (getFoodChoice() != null && !"".equals(getFoodChoice()) && !"false".equalsIgnoreCase(getFoodChoice())) {
            bedFoodChoice += "|" + getFoodChoice();
        }
        return bedFoodChoice;
    }

    /**
     * Returns " | S1" for coach "S1", and "" whenever CommonUtils2.isBlank reports the coach as
     * blank.
     */
    private String getCoachResult() {

        String coachResult = "";
        if (!CommonUtils2.isBlank(getCoach())) {
            coachResult = " | " + getCoach();
        }
        return coachResult;
    }

    public String getBedRollChoice() {
        return bedRollChoice;
    }

    /**
     * Status "CNF", coach "S1" and seat "23" give "CNF | S1 | 23"; with a blank coach the result
     * is "CNF | 23". A null status or seat prints as "null".
     */
    public String getBookingStatusOnly() {
        return getStatus() + getCoachResult() + " | " + getSeat();

    }

    public String getCoach() {
        return coach;
    }

    public String getFoodChoice() {
        return foodChoice;
    }

    public String getSeat() {
        return seat;
    }

    /**
     * The same string as getBookingStatusOnly with the bed and food suffix added, for example "CNF
     * | S1 | 23|Bedroll|Veg".
     */
    public String getSeatDetails() {
        return getStatus() + getCoachResult() + " | " + getSeat() + getBedFoodChoice();
    }

    public String getStatus() {
        return status;
    }

    public void setBedRollChoice(String bedRollChoice) {
        this.bedRollChoice = bedRollChoice;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setFoodChoice(String foodChoice) {
        this.foodChoice = foodChoice;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
