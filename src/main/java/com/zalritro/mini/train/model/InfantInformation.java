package com.zalritro.mini.train.model;

import java.io.Serializable;

/**
 * One infant travelling on a train booking draft (BookingDetails.infantinfo): infants get no berth,
 * so only name, age and gender are kept.
 */
public class InfantInformation implements Serializable {

    public String name;
    public int age;
    public String gender;
    public int serialNumber;

    @Override
    public String toString() {
        return "InfantInformation{" +
                "name='" + name + '\'' +
                ", age=" + age +
                ", gender='" + gender + '\'' +
                ", serialNumber=" + serialNumber +
                '}';
    }
}
