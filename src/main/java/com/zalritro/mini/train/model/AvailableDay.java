/*
 * Serializable holder for one day's availability, kept as four strings; toString prints each field
 * in single quotes, so an unset field shows as 'null'.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class AvailableDay implements Serializable {

    public String availablityDate;
    public String availablityStatus;
    public String reasonType;
    public String availablityType;

    @Override
    public String toString() {
        return "AvailableDay{" +
                "availablityDate='" + availablityDate + '\'' +
                ", availablityStatus='" + availablityStatus + '\'' +
                ", reasonType='" + reasonType + '\'' +
                ", availablityType='" + availablityType + '\'' +
                '}';
    }

}
