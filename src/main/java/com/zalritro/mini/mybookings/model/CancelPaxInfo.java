/*
 * One passenger row on a cancellation screen: name, seat, status, id and age as strings, plus a
 * selection flag. CancelTravellerDetails holds the lead passenger and the others as instances of
 * this class.
 */
package com.zalritro.mini.mybookings.model;

import java.io.Serializable;

public class CancelPaxInfo implements Serializable{

    public String paxName;
    public String seatType;
    public String seatNo;
    public String status;
    public String paxId;
    public  String paxAge;
    /**
     * The field is volatile, so a write on one thread is seen by reads on others. It starts
     * unchecked, and toString leaves it out.
     */
    public volatile boolean isChecked = false;

    @Override
    public String toString() {
        return "CancelTravellerDetails{" +
                "paxName='" + paxName + '\'' +
                ", seatType='" + seatType + '\'' +
                ", seatNo='" + seatNo + '\'' +
                ", status='" + status + '\'' +
                ", paxId='" + paxId + '\'' +
                ", paxAge='" + paxAge + '\'' +
                '}';
    }
}
