/*
 * Carries a booking enquiry, mapped to and from JSON by Gson: passenger and infant lists, boarding
 * and destination stations, contact details, berth and coach choices, assorted flags, agent
 * credentials and a ticket address. Every field is public and also has a getter and setter, so
 * direct access and accessors read and write the same state with no checks in between. Only the
 * two lists and tktAddress carry explicit JSON keys; every other field binds under its Java name.
 * Unset objects and lists stay null, booleans false and ints zero.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EnquiryDTO implements Serializable {

    /**
     * Gson fills fields through the implicit no-argument constructor, so a key absent from the
     * JSON leaves this false rather than failing.
     */
    public boolean moreThanOneDay;

    /**
     * Bound to the JSON key passengerList rather than the Java name, so renaming this field keeps
     * the wire format, while changing the key breaks it.
     */
    @SerializedName("passengerList")
    public List<PassengerData> passengerDataList;
    /**
     * Bound to the JSON key infantList; it stays null, not empty, when never set, so readers have
     * to handle null before iterating.
     */
    @SerializedName("infantList")
    public List<InfantData> infantDataList;
    public String enquiryType;
    public String boardingStation;
    public String reservationUptoStation;
    public String mobileNumber;
    public String clientEmail;
    public boolean autoUpgradationSelected;
    /**
     * Held as an int where nearby choices are booleans, so the value sent is whatever number the
     * caller sets, zero by default.
     */
    public int ticketChoiceLowerBerth;
    public boolean coachChoiceOpted;
    public int reservationChoice;
    public boolean onlyConfirmBerths;
    /**
     * Zero when unset, because Gson leaves absent ints at their default.
     */
    public int mainJourneyTxnId;
    /**
     * These flags are strings, not booleans, so they go out as the exact text the caller stores,
     * and as null when unset.
     */
    public String clusterFlag;
    public String onwardFlag;
    public String gnToCkOpted;
    public boolean cache;
    public String ignoreChoiceIfWl;
    public String ticketChoiceSameCoach;
    public String masterId;

    /**
     * Login names print in toString, while the password values below can be read only through the
     * fields and getters.
     */
    public String subAgentLogin;
    public String subAgentPassword;

    public String transactionPassword;
    public String wsUserLogin;
    public String wsUserTransactionPassword;
    /**
     * The key equals the field name, so the annotation only keeps the JSON key fixed if the field
     * is renamed.
     */
    @SerializedName("tktAddress")
    public TrainAddress tktAddress;

    public boolean isMoreThanOneDay() {
        return moreThanOneDay;
    }

    public void setMoreThanOneDay(boolean moreThanOneDay) {
        this.moreThanOneDay = moreThanOneDay;
    }

    /**
     * Returns the stored reference itself, so a caller's edits to the list change this object's
     * passengers.
     */
    public List<PassengerData> getPassengerDataList() {
        return passengerDataList;
    }

    /**
     * Stores the given list reference as is and accepts null; later edits to that list by the
     * caller show up here.
     */
    public void setPassengerDataList(List<PassengerData> passengerDataList) {
        this.passengerDataList = passengerDataList;
    }

    public List<InfantData> getInfantDataList() {
        return infantDataList;
    }

    public void setInfantDataList(List<InfantData> infantDataList) {
        this.infantDataList = infantDataList;
    }

    public String getEnquiryType() {
        return enquiryType;
    }

    public void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public String getBoardingStation() {
        return boardingStation;
    }

    public void setBoardingStation(String boardingStation) {
        this.boardingStation = boardingStation;
    }

    public String getReservationUptoStation() {
        return reservationUptoStation;
    }

    public void setReservationUptoStation(String reservationUptoStation) {
        this.reservationUptoStation = reservationUptoStation;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public boolean isAutoUpgradationSelected() {
        return autoUpgradationSelected;
    }

    public void setAutoUpgradationSelected(boolean autoUpgradationSelected) {
        this.autoUpgradationSelected = autoUpgradationSelected;
    }

    public int getTicketChoiceLowerBerth() {
        return ticketChoiceLowerBerth;
    }

    public void setTicketChoiceLowerBerth(int ticketChoiceLowerBerth) {
        this.ticketChoiceLowerBerth = ticketChoiceLowerBerth;
    }

    public boolean isCoachChoiceOpted() {
        return coachChoiceOpted;
    }

    public void setCoachChoiceOpted(boolean coachChoiceOpted) {
        this.coachChoiceOpted = coachChoiceOpted;
    }

    public int getReservationChoice() {
        return reservationChoice;
    }

    public void setReservationChoice(int reservationChoice) {
        this.reservationChoice = reservationChoice;
    }

    public boolean isOnlyConfirmBerths() {
        return onlyConfirmBerths;
    }

    public void setOnlyConfirmBerths(boolean onlyConfirmBerths) {
        this.onlyConfirmBerths = onlyConfirmBerths;
    }

    public int getMainJourneyTxnId() {
        return mainJourneyTxnId;
    }

    public void setMainJourneyTxnId(int mainJourneyTxnId) {
        this.mainJourneyTxnId = mainJourneyTxnId;
    }

    public String getClusterFlag() {
        return clusterFlag;
    }

    public void setClusterFlag(String clusterFlag) {
        this.clusterFlag = clusterFlag;
    }

    public String getOnwardFlag() {
        return onwardFlag;
    }

    public void setOnwardFlag(String onwardFlag) {
        this.onwardFlag = onwardFlag;
    }

    public String getGnToCkOpted() {
        return gnToCkOpted;
    }

    public void setGnToCkOpted(String gnToCkOpted) {
        this.gnToCkOpted = gnToCkOpted;
    }

    /**
     * Boolean fields use getters prefixed with is and the rest use get, the JavaBeans naming that
     * bean-based tools rely on.
     */
    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getIgnoreChoiceIfWl() {
        return ignoreChoiceIfWl;
    }

    public void setIgnoreChoiceIfWl(String ignoreChoiceIfWl) {
        this.ignoreChoiceIfWl = ignoreChoiceIfWl;
    }

    public String getTicketChoiceSameCoach() {
        return ticketChoiceSameCoach;
    }

    public void setTicketChoiceSameCoach(String ticketChoiceSameCoach) {
        this.ticketChoiceSameCoach = ticketChoiceSameCoach;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getSubAgentLogin() {
        return subAgentLogin;
    }

    public void setSubAgentLogin(String subAgentLogin) {
        this.subAgentLogin = subAgentLogin;
    }

    /**
     * Returns the raw password, unlike toString, which masks it.
     */
    public String getSubAgentPassword() {
        return subAgentPassword;
    }

    public void setSubAgentPassword(String subAgentPassword) {
        this.subAgentPassword = subAgentPassword;
    }

    public String getTransactionPassword() {
        return transactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public String getWsUserLogin() {
        return wsUserLogin;
    }

    public void setWsUserLogin(String wsUserLogin) {
        this.wsUserLogin = wsUserLogin;
    }

    public String getWsUserTransactionPassword() {
        return wsUserTransactionPassword;
    }

    public void setWsUserTransactionPassword(String wsUserTransactionPassword) {
        this.wsUserTransactionPassword = wsUserTransactionPassword;
    }

    public TrainAddress getTktAddress() {
        return tktAddress;
    }

    /**
     * The parameter is named trainAddress but is assigned straight to tktAddress, which serializes
     * under the key tktAddress.
     */
    public void setTktAddress(TrainAddress trainAddress) {
        this.tktAddress = trainAddress;
    }


    /**
     * Prints every field except tktAddress, with password values masked. Infant entries print in Object's default form because
     * InfantData defines no toString.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' in quotes, while
        // booleans, ints and lists print bare.
        return "EnquiryDTO{" +
                "moreThanOneDay=" + moreThanOneDay +
                ", passengerDataList=" + passengerDataList +
                ", infantDataList=" + infantDataList +
                ", enquiryType='" + enquiryType + '\'' +
                ", boardingStation='" + boardingStation + '\'' +
                ", reservationUptoStation='" + reservationUptoStation + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", clientEmail='" + clientEmail + '\'' +
                ", autoUpgradationSelected=" + autoUpgradationSelected +
                ", ticketChoiceLowerBerth=" + ticketChoiceLowerBerth +
                ", coachChoiceOpted=" + coachChoiceOpted +
                ", reservationChoice=" + reservationChoice +
                ", onlyConfirmBerths=" + onlyConfirmBerths +
                ", mainJourneyTxnId=" + mainJourneyTxnId +
                ", clusterFlag='" + clusterFlag + '\'' +
                ", onwardFlag='" + onwardFlag + '\'' +
                ", gnToCkOpted='" + gnToCkOpted + '\'' +
                ", cache=" + cache +
                ", ignoreChoiceIfWl='" + ignoreChoiceIfWl + '\'' +
                ", ticketChoiceSameCoach='" + ticketChoiceSameCoach + '\'' +
                ", masterId='" + masterId + '\'' +
                ", subAgentLogin='" + subAgentLogin + '\'' +
                ", subAgentPassword='***'" +
                ", transactionPassword='***'" +
                ", wsUserLogin='" + wsUserLogin + '\'' +
                ", wsUserTransactionPassword='***'" +
                '}';
    }
}
