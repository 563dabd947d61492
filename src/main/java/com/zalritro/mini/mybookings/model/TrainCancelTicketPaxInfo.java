/*
 * One passenger row in a train cancellation, with every attribute held as a String, including age
 * and the cancelled flag.
 */
package com.zalritro.mini.mybookings.model;

import java.io.Serializable;

public class TrainCancelTicketPaxInfo implements Serializable {

    public String rph;
    public String title;
    public String name;
    public String surName;
    public String type;
    public String age;
    public String gender;
    public String idType;
    public String idTypeDetail;
    public String idNumber;
    public String bookingStatus;
    public String berth;
    public String coach;
    public String seat;
    public String status;
    /**
     * Both this field and isCanceled are strings, so callers compare text, not booleans.
     */
    public String consessionCode;
    public String isCanceled;


}
