/*
 * Holds the booking contact's details: title, names, e-mail, a mobile number with a separate
 * dialling-code field, a user id and an optional AdditionalContact. Every setter returns this, so
 * the object is filled in one chain such as new UserParams().setEmailId(e).setMobileNo(m). Fields
 * that are never set remain null.
 */
package com.zalritro.flights.models;

public class UserParams {

    private AdditionalContact additionalContact;
    private String emailId;
    private String firstName;
    private String lastName;
    /**
     * The number and its ISD prefix are stored separately and never joined here.
     */
    private String mobileNo;
    private String mobileNoISD;
    private String title;
    private String userId;

    public UserParams() {
    }

    public UserParams setAdditionalContact(AdditionalContact additionalContact) {
        this.additionalContact = additionalContact;
        return this;
    }

    public UserParams setEmailId(String emailId) {
        this.emailId = emailId;
        return this;
    }

    public UserParams setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserParams setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserParams setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public UserParams setMobileNoISD(String mobileNoISD) {
        this.mobileNoISD = mobileNoISD;
        return this;
    }

    public UserParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
