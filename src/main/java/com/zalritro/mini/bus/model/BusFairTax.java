/*
 * Pairs a fare with its service tax as doubles, both 0.0 until set.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusFairTax implements Serializable {

    public double fare;
    public double serviceTax;
}
