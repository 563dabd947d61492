package com.zalritro.flights.models;

/**
 * A second way to reach the booker (e-mail and mobile), sent with the review save's user params.
 */
public class AdditionalContact {
    private String emailId;
    private String mobileNo;

    public AdditionalContact(String emailId, String mobileNo) {
        this.emailId = emailId;
        this.mobileNo = mobileNo;
    }
}
