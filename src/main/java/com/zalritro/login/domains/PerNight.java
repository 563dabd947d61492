/*
 * Holds a per-night price and base amount as doubles; the constructor sets only price, so base
 * stays 0.0 until setBase runs.
 */
package com.zalritro.login.domains;

public class PerNight {
    private double price;
    private double base;

    public PerNight(double price) {
        this.price = price;
    }

    public double getBase() {
        return base;
    }

    public double getPrice() {
        return price;
    }

    public void setBase(double base) {
        this.base = base;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
