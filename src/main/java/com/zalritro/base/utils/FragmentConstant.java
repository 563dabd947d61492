/*
 * Lazily created singleton that hands out two fixed fragment tag strings; the tags are static
 * constants, so every instance returns the same values whichever instance getInstance created.
 */
package com.zalritro.base.utils;

public class FragmentConstant {
    private static FragmentConstant fragmentConstant;


    private final static String holidaysFragment ="HolidaysFragment";
    private final static String holidaysWebviewFragment="HolidayWebviewFragment";

    public static FragmentConstant getInstance()
    {
        if(fragmentConstant == null)
        {
            fragmentConstant = new FragmentConstant();

        }
        return fragmentConstant;
    }

    public String getHolidaysFragment(){
        return holidaysFragment;
    }

    public String getHolidaysWebviewFragment(){
        return holidaysWebviewFragment;
    }
}
