/*
 * Describes one fare discount: its type and name as text, and amount, promo and visa as doubles
 * that default to 0.0.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusFareDiscount implements Serializable {

    public String discType;
    public String discName;
    public double amount;
    public double promo;
    public double visa;
}
