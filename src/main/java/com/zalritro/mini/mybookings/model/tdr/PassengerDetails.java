/*
 * Holds one passenger's details as public serializable string fields; getName builds a display
 * name from them, and toString adds seat number and status.
 */
package com.zalritro.mini.mybookings.model.tdr;

import java.io.Serializable;
import java.util.Objects;

/**
 * Container class for passenger details for train TDR.
 *
 */
public class PassengerDetails implements Serializable {

    public String firstName;
    public String middleName;
    public String lastName;
    public String age;
    public String paxCode;
    public String paxRefernce;
    public String seatNumber;
    public String status;
    public String gender;
    public String coach;
    public String bearth;
    public String idType;
    public String idNumber;
    public String isCancelled;
    public String title;
    public String idTypeDetails;
    public String mealPreference;

    /**
     * Null parts become empty but keep their separating spaces, and trim removes only the outer
     * ones: title "Mr", first "A", middle null, last "B" gives "Mr A  B".
     */
    public String getName() {
        return (Objects.toString(title, "") + " " + Objects.toString(firstName, "") + " "
                + Objects.toString(middleName, "") + " " + Objects.toString(lastName, "")).trim();
    }

    @Override
    public String toString() {
        // A null seatNumber or status prints as "null".
        return getName() + " " + seatNumber + " " + status;
    }
}
