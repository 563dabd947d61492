/*
 * ID-proof requirement for a bus: whether one is needed plus the type and number; toString wraps
 * even the boolean in quotes.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import java.io.Serializable;

public class IdProofs implements Serializable {

    public boolean idRequired;
    public String idType;
    public String idNumber;

    @Override
    public String toString() {
        return "IdProofs{"
                + "idRequired='" + idRequired + '\''
                + ", idType='" + idType + '\''
                + ", idNumber='" + idNumber + '\''
                + '}';
    }

}
