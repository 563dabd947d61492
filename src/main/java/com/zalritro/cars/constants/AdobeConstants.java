/*
 * String constants for a cab booking and checkout flow: page names written as colon-separated
 * paths, plus subcategory and primary category labels. Most page names end with the segment held
 * by the matching SUBCATEGORY constant; for example, PAGE_NAME_LOGIN ends in "login" like
 * SUBCATEGORY_LOGIN. PAGE_NAME_SEARCH differs: it ends in "book ride", while SUBCATEGORY_SEARCH is
 * "search".
 */
package com.zalritro.cars.constants;

public class AdobeConstants {


    public static final String PAGE_NAME_HOME = "yt:cab:book ride";
    public static final String PAGE_NAME_PICKUP_LOCATION = "yt:cab:book ride:pickup location";
    public static final String PAGE_NAME_DROPOFF_LOCATION = "yt:cab:book ride:dropoff location";
    /**
     * The map page sits one level below the dropoff location path, so its name has four segments
     * after the "yt" prefix.
     */
    public static final String PAGE_NAME_MAP_LOCATION = "yt:cab:book ride:dropoff location:choose from map";
    /**
     * PAGE_NAME_SEARCH holds the same string as PAGE_NAME_HOME, so the search page and the home page
     * report the same page name.
     */
    public static final String PAGE_NAME_SUCCESS = "yt:cab:checkout:booking success";
    public static final String PAGE_NAME_LOGIN = "yt:cab:checkout:login";
    public static final String PAGE_NAME_REVIEW = "yt:cab:checkout:review";
    public static final String PAGE_NAME_SEARCH = "yt:cab:book ride";


    /**
     * Each value repeats the last path segment of the matching PAGE_NAME constant, except
     * SUBCATEGORY_SEARCH.
     */
    public static final String SUBCATEGORY_PICKUP_LOCATION = "pickup location";
    public static final String SUBCATEGORY_DROPOFF_LOCATION = "dropoff location";
    public static final String SUBCATEGORY_MAP_LOCATION = "choose from map";
    public static final String SUBCATEGORY_SUCCESS = "booking success";
    public static final String SUBCATEGORY_LOGIN = "login";
    public static final String SUBCATEGORY_REVIEW = "review";
    public static final String SUBCATEGORY_SEARCH = "search";


    /**
     * These repeat the "book ride" and "checkout" second-level segments of the page names, each
     * prefixed with "cab".
     */
    public static final String CATEGORY_PRIMARY_BOOK = "cab book ride";
    public static final String CATEGORY_PRIMARY_CHECKOUT= "cab checkout";
}
