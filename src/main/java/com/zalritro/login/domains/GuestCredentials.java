package com.zalritro.login.domains;

/**
 * The e-mail, phone number and ISD code a guest last booked with, kept so the guest login form can
 * be filled in again.
 */
public class GuestCredentials {
    private final String email;
    private final String phoneNumber;
    private final String countryCode;

    public GuestCredentials(String email, String phoneNumber, String countryCode) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
