/*
 * Describes one slab by its start and end values plus four string fields, with a toString that
 * prints all six.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class TrainBlockingHour implements Serializable {

    public long startTime;
    public long endTime;
    public String CK;
    public String GN;
    public String LD;
    public String HP;


    /**
     * The strings are quoted and the two long values are not, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "TrainBlockingHour{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", CK='" + CK + '\'' +
                ", GN='" + GN + '\'' +
                ", LD='" + LD + '\'' +
                ", HP='" + HP + '\'' +
                '}';
    }
}
