/*
 * Maps each cab product kind to two strings: a travel type at index 0 and a product code at index
 * 1. The static lookups scan the constants in declaration order, so when two constants share a
 * string the earlier one wins. The fixed helper methods each read one index of one named constant.
 */
package com.zalritro.cars.commons.enums;

import java.util.Arrays;
import java.util.List;

public enum  CabProduct {
    P2P("p2p", "mp2pcabsandroid"),
    HOURLY("hourly", "mhourlycabsandroid"),
    OUTSTATION("outstation", "moutstationcabsandroid"),
    SHUTTLE("yshuttle", "yshuttle_basic_android"),
    SELF_DRIVE("self_drive", "mselfdrivecabsandroid"),
    SHUTTLE_MULTI_RIDE("yshuttle", "yshuttle_multiride_android"),
    RENTAL("rental", "rental_multiride_android"),
    AIRPORTTRANSFER("mairportcabsandroid", "mairportcabsandroid");

    /**
     * Index 0 holds the travel type and index 1 the product code. Arrays.asList gives a fixed-size
     * list, so add or remove on it throws UnsupportedOperationException.
     */
    private final List<String> values;

    CabProduct(String... values) {
        this.values = Arrays.asList(values);
    }

    /**
     * Looks for an exact match against either value, and the first constant wins. "yshuttle" is
     * the travel type of both SHUTTLE and SHUTTLE_MULTI_RIDE, so it returns SHUTTLE. An unknown
     * code returns null.
     */
    public static CabProduct getProductByCode(String productCode) {
        CabProduct[] values = values();
        for (CabProduct value : values) {
            if (value.getValues().contains(productCode))
                return value;
        }
        return null;
    }

    public static CabProduct getProductByType(String product) {
        CabProduct[] values = values();
        for (CabProduct value : values) {
            // This is a substring test on the travel type, not an equality test: "out" finds
            // OUTSTATION and "airport" finds AIRPORTTRANSFER.
            if (value.getValues().get(0).contains(product))
                return value;
        }
        return null;
    }

    public static String getProductCode(String product) {
        // The product must match some travel type, or the null from getProductByType is
        // dereferenced here. For example, "hourly" gives "mhourlycabsandroid".
        return getProductByType(product).getValues().get(1);
    }

    public static String getProductCodeForAirportTransfer() {
        return AIRPORTTRANSFER.getValues().get(1);
    }

    public static String getProductCodeForHourly() {
        return HOURLY.getValues().get(1);
    }

    public static String getProductCodeForOutstation() {
        return OUTSTATION.getValues().get(1);
    }

    public static String getProductCodeForP2p() {
        return P2P.getValues().get(1);
    }

    public static String getProductCodeForShuttle() {
        return SHUTTLE.getValues().get(1);
    }

    public static String getProductCodeForShuttleMultiRide() {
        return SHUTTLE_MULTI_RIDE.getValues().get(1);
    }

    public static String getTravelTypeHourly() {
        return HOURLY.getValues().get(0);
    }

    public static String getTravelTypeOutstation() {
        return OUTSTATION.getValues().get(0);
    }

    public static String getTravelTypeSelfDrive() {
        return SELF_DRIVE.getValues().get(0);
    }

    public static boolean isProductAirportTransfer(String product) {
        return AIRPORTTRANSFER.getValues().contains(product);
    }

    public static boolean isProductHourly(String product) {
        return HOURLY.getValues().contains(product);
    }

    public static boolean isProductOutstation(String product) {
        return OUTSTATION.getValues().contains(product);
    }

    public static boolean isProductP2P(String product) {
        return P2P.getValues().contains(product);
    }

    public static boolean isProductShuttle(String product) {
        // Both shuttle constants count, so either the basic or the multi-ride code is accepted.
        return SHUTTLE.getValues().contains(product) || SHUTTLE_MULTI_RIDE.getValues().contains(product);
    }

    public static boolean isSelfDrive(String product) {
        return SELF_DRIVE.getValues().contains(product);
    }

    public List<String> getValues() {
        return values;
    }
}
