/*
 * Holds one traveller's identity for a booking: names, title, date of birth, ID number, two
 * passenger class values, and optional passport and frequent flyer objects. Setters return this,
 * so a record is built by chaining, for example new
 * TravellerDetails().setTitle(t).setFirstName(f).setLastName(l). The record is then handed to
 * TravellerParam together with an SsrDetails. No getters are declared here.
 */
package com.zalritro.flights.models;

public class TravellerDetails {

    /**
     * Kept as plain text; no date format is checked.
     */
    private String dateOfBirth;
    private String firstName;
    private FrequentFlyer frequentFlyer;
    private String id;
    private String idNo;
    private String lastName;
    private String middleName;
    /**
     * Two class fields sit side by side and are set independently; neither is derived from the
     * other.
     */
    private String passengerClass;
    private Passport passport;
    private String paxClass;
    private String title;

    public TravellerDetails() {
    }

    public TravellerDetails setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public TravellerDetails setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public TravellerDetails setFrequentFlyer(FrequentFlyer frequentFlyer) {
        this.frequentFlyer = frequentFlyer;
        return this;
    }

    public TravellerDetails setId(String id) {
        this.id = id;
        return this;
    }

    public TravellerDetails setIdNo(String idNo) {
        this.idNo = idNo;
        return this;
    }

    public TravellerDetails setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public TravellerDetails setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public TravellerDetails setPassengerClass(String passengerClass) {
        this.passengerClass = passengerClass;
        return this;
    }

    public TravellerDetails setPassport(Passport passport) {
        this.passport = passport;
        return this;
    }

    public TravellerDetails setPaxClass(String paxClass) {
        this.paxClass = paxClass;
        return this;
    }

    public TravellerDetails setTitle(String title) {
        this.title = title;
        return this;
    }
}
