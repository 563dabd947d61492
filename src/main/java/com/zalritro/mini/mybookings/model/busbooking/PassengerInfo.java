/*
 * One traveller read from capitalised keys; PassengerInfoBase uses it both for the lead passenger
 * and for each other passenger.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerInfo implements Serializable {

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("PaxId")
    public String paxId;

    /**
     * Date of birth stays a string; nothing here parses or checks its format.
     */
    @SerializedName("DOB")
    public String dob;

    @SerializedName("Title")
    public String title;

    @SerializedName("Type")
    public String type;

    /**
     * Every field is quoted, so a null shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "PassengerInfo{"
                + "firstName='" + firstName + '\''
                + ", lastName='" + lastName + '\''
                + ", paxId='" + paxId + '\''
                + ", dob='" + dob + '\''
                + ", title='" + title + '\''
                + ", type='" + type + '\''
                + '}';
    }
}
