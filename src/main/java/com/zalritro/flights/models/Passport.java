/*
 * Carries a traveller's passport fields as plain strings. The object can be filled either through
 * the all-fields constructor or by chaining the setters, since each setter returns this. No value
 * is parsed or validated.
 */
package com.zalritro.flights.models;

public class Passport {
    private String nationality;
    private String number;
    private String issuingCountryCode;
    private String issuingCountryName;
    private String expiryDate;

    public Passport(){

    }

    /**
     * The five arguments are all Strings, so passing two of them in the wrong order still
     * compiles; the order is nationality, number, issuing country code, issuing country name,
     * expiry date.
     */
    public Passport(String nationality, String number, String issuingCountryCode, String issuingCountryName, String expiryDate){
        this.nationality = nationality;
        this.number = number;
        this.issuingCountryCode = issuingCountryCode;
        this.issuingCountryName = issuingCountryName;
        this.expiryDate = expiryDate;
    }

    /**
     * The expiry date is stored as the raw string passed in, with no date parsing.
     */
    public Passport setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public Passport setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
        return this;
    }

    public Passport setIssuingCountryName(String issuingCountryName) {
        this.issuingCountryName = issuingCountryName;
        return this;
    }

    public Passport setNationality(String nationality) {
        this.nationality = nationality;
        return this;
    }

    public Passport setNumber(String number) {
        this.number = number;
        return this;
    }
}
