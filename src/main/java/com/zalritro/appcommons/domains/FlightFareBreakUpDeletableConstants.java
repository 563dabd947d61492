/*
 * Keeps four process-wide on/off flags for the fare breakup (e-cash redemption, meals and baggage,
 * insurance, and promo code) as static fields with static getters and setters. Every flag starts
 * true. Any setter call changes what every later caller of the getter sees, until the flag is set
 * again.
 */
package com.zalritro.appcommons.domains;

public class FlightFareBreakUpDeletableConstants {

    /**
     * There is no instance state: each value lives as long as the loaded class and starts again at
     * true in a new process.
     */
    private static boolean eCashRedeemed = true;
    private static boolean mealsAndBaggagesChecked = true;
    private static boolean insuranceChecked = true;
    private static boolean promoCodeApplied = true;

    public static boolean isInsuranceChecked() {
        return insuranceChecked;
    }

    public static boolean isMealsAndBaggagesChecked() {
        return mealsAndBaggagesChecked;
    }

    public static boolean isPromoCodeApplied() {
        return promoCodeApplied;
    }

    public static boolean iseCashRedeemed() {
        return eCashRedeemed;
    }

    public static void setInsuranceChecked(boolean insuranceChecked) {
        FlightFareBreakUpDeletableConstants.insuranceChecked = insuranceChecked;
    }

    public static void setMealsAndBaggagesChecked(boolean mealsAndBaggagesChecked) {
        FlightFareBreakUpDeletableConstants.mealsAndBaggagesChecked = mealsAndBaggagesChecked;
    }

    public static void setPromoCodeApplied(boolean promoCodeApplied) {
        FlightFareBreakUpDeletableConstants.promoCodeApplied = promoCodeApplied;
    }

    public static void seteCashRedeemed(boolean eCashRedeemed) {
        FlightFareBreakUpDeletableConstants.eCashRedeemed = eCashRedeemed;
    }
}
