/*
 * Groups the add-on cost parts of a booking total, one object per category such as baggage, meals,
 * seats, insurance and markup. Every setter returns this, so a breakup is built in one chained
 * expression, for example new TotalBreakup().setMeals(m).setSeats(s). Categories that are never
 * set stay null.
 */
package com.zalritro.flights.models;

public class TotalBreakup {

    private Baggage baggage;
    private BeingHuman beingHuman;
    private Insurance insurance;
    private Markup markup;
    private Meals meals;
    private Others others;
    private Seats seats;
    private YtPrime ytPrime;

    /**
     * Fills no fields, so callers must set each part they need.
     */
    public TotalBreakup() {
    }

    public TotalBreakup setBaggage(Baggage baggage) {
        this.baggage = baggage;
        return this;
    }

    public TotalBreakup setBeingHuman(BeingHuman beingHuman) {
        this.beingHuman = beingHuman;
        return this;
    }

    public TotalBreakup setInsurance(Insurance insurance) {
        this.insurance = insurance;
        return this;
    }

    public TotalBreakup setMarkup(Markup markup) {
        this.markup = markup;
        return this;
    }

    public TotalBreakup setMeals(Meals meals) {
        this.meals = meals;
        return this;
    }

    public TotalBreakup setOthers(Others others) {
        this.others = others;
        return this;
    }

    public TotalBreakup setSeats(Seats seats) {
        this.seats = seats;
        return this;
    }

    public TotalBreakup setYtPrime(YtPrime ytPrime) {
        this.ytPrime = ytPrime;
        return this;
    }
}
