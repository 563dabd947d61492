/*
 * Holds the tag string for the flight main fragment. A shared instance is also created the first
 * time getInstance is called.
 */
package com.zalritro.flights.utils;

public class FragmentConstant {

    private static FragmentConstant fragmentConstant = null;

    public static FragmentConstant getInstance(){
        if(fragmentConstant==null){
            fragmentConstant = new FragmentConstant();
        }
        return  fragmentConstant;

    }
    private final static String flightMainFragment = "flightMainFragment";

    public static String getFlightMainFragment() {
        return flightMainFragment;
    }

}
