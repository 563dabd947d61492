/*
 * Contact details of the booking user, read from JSON where the name arrives under username and
 * isdCode under isd.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainConfirmationUserInfo implements Serializable {

    @SerializedName("username")
     public String name;
     public String mobile;
     public String email;

    @SerializedName("isd")
    public String isdCode;


    /**
     * Prints every field in single quotes, so unset values show as 'null'.
     */
    @Override
    public String toString() {
        return "BusConfirmationUserInfo{" +
                "name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", isdCode='" + isdCode + '\'' +
                '}';
    }
}
