package com.zalritro.appcommons.utils;

/**
 * The approver's name as ApproverInfo sends it with a corporate booking: honorific, first, middle and
 * last name.
 */
public class ApproverName {

    private String honorific;
    private String firstName;
    private String middleName;
    private String lastName;

    public ApproverName(String honorific, String firstName, String middleName, String lastName) {
        this.honorific = honorific;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    public String getHonorific() {
        return honorific;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }
}
