/*
 * Wraps a single PerNight price object, set by the constructor and replaceable through
 * setPerNight.
 */
package com.zalritro.login.domains;

public class Pricing {
    private PerNight perNight;

    public Pricing(PerNight perNight) {
        this.perNight = perNight;
    }

    public PerNight getPerNight() {
        return perNight;
    }

    public void setPerNight(PerNight perNight) {
        this.perNight = perNight;
    }
}
