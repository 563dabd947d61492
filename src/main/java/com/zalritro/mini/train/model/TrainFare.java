/*
 * Groups four JourneyClassFare objects, each created eagerly so that a new TrainFare starts with
 * none of them null; toString prints all four.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class TrainFare implements Serializable {

    public JourneyClassFare GN = new JourneyClassFare();
    public JourneyClassFare HP = new JourneyClassFare();
    public JourneyClassFare LD = new JourneyClassFare();
    public JourneyClassFare CK = new JourneyClassFare();

    @Override
    public String toString() {
        return "TrainFare{" +
               "GN=" + GN +
               ", HP=" + HP +
               ", LD=" + LD +
               ", CK=" + CK +
               '}';
    }
}
