/*
 * Holds one passenger's booking details as public fields with matching getters and setters, plus a
 * senior-citizen check based on age and gender. It implements Serializable so instances can travel
 * inside other serializable models, such as the passenger list of ReviewItinerary. Food choice has
 * two names. setFoodPreference and setPassengerFoodChoice both write passengerFoodChoice, and
 * getFoodPreference and getPassengerFoodChoice both read it, so either pair can be used
 * interchangeably.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class PassengerData implements Serializable{



    /**
     * Fields are public, so callers may bypass the setters, and no setter validates, so each field
     * holds whatever was last assigned.
     */
    public String passengerName;
    public int passengerAge;
    public String passengerGender;
    /**
     * Net fare is an int, so only whole amounts can be stored here.
     */
    public int passengerNetFare;
    public int passengerSerialNumber;
    public boolean passengerIcardFlag;
    public boolean passengerBedrollChoice;
    public String passengerFoodChoice;
    public String currentBerthChoice;
    public String passengerConcession;
    public boolean childBerthFlag;
    public String passengerNationality;
    public String passengerCardType;
    public String passengerCardNumber;
    public boolean ssQuotaSplitCoach;
    public boolean softMemberFlag;
    /**
     * softMemberId defaults to 0 and is stored independently of softMemberFlag; no method here
     * links the two.
     */
    public int softMemberId;
    public boolean concessionOpted;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title is declared after its accessors but is an ordinary field; getTitle returns null until
     * setTitle or deserialization fills it.
     */
    public String title;


    /**
     * Returns true for gender "F" in any case aged 58 or more, and for gender "M" aged 60 or more;
     * any other gender string yields false. Example: F aged 58 gives true, M aged 59 gives false,
     * M aged 60 gives true. Gender must be non-null, because equalsIgnoreCase is called on it.
     */
    public boolean isSeniorCitizen(){

        int age = getPassengerAge();

        // The female branch is checked first, and each branch returns, so at most one age
        // threshold applies.
        if(getPassengerGender().equalsIgnoreCase("F")){

            if(age>=58) return true;
            else return false;
        }
        if(getPassengerGender().equalsIgnoreCase("M")){

            if(age>=60) return true;
            else return false;
        }

        // Reached only for genders other than F and M, whatever the age.
        return false;
    }
    public String getCurrentBerthChoice(){
        return this.currentBerthChoice;
    }
    /**
     * Alias of getPassengerFoodChoice, since both read passengerFoodChoice.
     */
    public String getFoodPreference(){
        return  passengerFoodChoice;
    }

    public int getPassengerAge() {
        return passengerAge;
    }

    public String getPassengerCardNumber() {
        return passengerCardNumber;
    }

    public String getPassengerCardType() {
        return passengerCardType;
    }

    public String getPassengerConcession() {
        return passengerConcession;
    }

    public String getPassengerFoodChoice() {
        return passengerFoodChoice;
    }

    public String getPassengerGender() {
        return passengerGender;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerNationality() {
        return passengerNationality;
    }

    public int getPassengerNetFare() {
        return passengerNetFare;
    }

    public int getPassengerSerialNumber() {
        return passengerSerialNumber;
    }

    public int getSoftMemberId() {
        return softMemberId;
    }

    public boolean isChildBerthFlag() {
        return childBerthFlag;
    }

    public boolean isConcessionOpted() {
        return concessionOpted;
    }

    public boolean isPassengerBedrollChoice() {
        return passengerBedrollChoice;
    }

    public boolean isPassengerIcardFlag() {
        return passengerIcardFlag;
    }

    public boolean isSoftMemberFlag() {
        return softMemberFlag;
    }

    public boolean isSsQuotaSplitCoach() {
        return ssQuotaSplitCoach;
    }

    public void setChildBerthFlag(boolean childBerthFlag) {
        this.childBerthFlag = childBerthFlag;
    }

    public void setConcessionOpted(boolean concessionOpted) {
        this.concessionOpted = concessionOpted;
    }

    public void setCurrentBerthChoice(String currentBerthChoice) {
        this.currentBerthChoice = currentBerthChoice;
    }

    /**
     * Alias of setPassengerFoodChoice, since both write the same field, so the last call of either
     * wins.
     */
    public void setFoodPreference(String foodPreference) {

        this.passengerFoodChoice=foodPreference;
    }

    public void setPassengerAge(int passengerAge) {
        this.passengerAge = passengerAge;
    }

    public void setPassengerBedrollChoice(boolean passengerBedrollChoice) {
        this.passengerBedrollChoice = passengerBedrollChoice;
    }

    public void setPassengerCardNumber(String passengerCardNumber) {
        this.passengerCardNumber = passengerCardNumber;
    }

    public void setPassengerCardType(String passengerCardType) {
        this.passengerCardType = passengerCardType;
    }

    public void setPassengerConcession(String passengerConcession) {
        this.passengerConcession = passengerConcession;
    }

    public void setPassengerFoodChoice(String passengerFoodChoice) {
        this.passengerFoodChoice = passengerFoodChoice;
    }

    public void setPassengerGender(String passengerGender) {
        this.passengerGender = passengerGender;
    }

    public void setPassengerIcardFlag(boolean passengerIcardFlag) {
        this.passengerIcardFlag = passengerIcardFlag;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerNationality(String passengerNationality) {
        this.passengerNationality = passengerNationality;
    }

    public void setPassengerNetFare(int passengerNetFare) {
        this.passengerNetFare = passengerNetFare;
    }

    public void setPassengerSerialNumber(int passengerSerialNumber) {
        this.passengerSerialNumber = passengerSerialNumber;
    }

    public void setSoftMemberFlag(boolean softMemberFlag) {
        this.softMemberFlag = softMemberFlag;
    }

    public void setSoftMemberId(int softMemberId) {
        this.softMemberId = softMemberId;
    }

    public void setSsQuotaSplitCoach(boolean ssQuotaSplitCoach) {
        this.ssQuotaSplitCoach = ssQuotaSplitCoach;
    }
}
