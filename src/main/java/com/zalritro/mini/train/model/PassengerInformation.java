package com.zalritro.mini.train.model;

import java.io.Serializable;

/**
 * One adult or child passenger of a train booking draft (BookingDetails.paxinfo), as the passenger
 * page returns it: name, age, gender and the berth and food choices made for the passenger.
 */
public class PassengerInformation implements Serializable {

    public String name;
    public int age;
    public String gender;
    public String berthChoice;
    public String foodChoice;
    public String nationality;
    public int serialNumber;

    @Override
    public String toString() {
        return "PassengerInformation{" +
                "name='" + name + '\'' +
                ", age=" + age +
                ", gender='" + gender + '\'' +
                ", berthChoice='" + berthChoice + '\'' +
                ", foodChoice='" + foodChoice + '\'' +
                ", nationality='" + nationality + '\'' +
                ", serialNumber=" + serialNumber +
                '}';
    }
}
