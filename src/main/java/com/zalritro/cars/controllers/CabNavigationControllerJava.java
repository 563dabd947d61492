/*
 * Static Java entry points that pass each call unchanged to the method of the same name on
 * CabNavigationController's companion object. Java callers can then reach cab home, my accounts
 * and my-booking navigation for shuttle, P2P, self-drive and rental bookings without naming
 * Companion.
 */
package com.zalritro.cars.controllers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class CabNavigationControllerJava {

    public static void initiateCabHomeActivity(Context context,Bundle bundle){
        CabNavigationController.Companion.initiateCabHomeActivity(context,bundle);
    }

    public static void navigateToMyAccounts(FragmentActivity fragmentActivity){
        CabNavigationController.Companion.navigateToMyAccounts(fragmentActivity);
    }

    /**
     * Only the shuttle variant takes an order id as well as a booking id, and both are forwarded
     * as given.
     */
    public static void handleShuttleNavigationFromMyBooking(FragmentActivity fragmentActivity,String bookingId,String orderId){
        CabNavigationController.Companion.handleShuttleNavigationFromMyBooking(fragmentActivity,bookingId,orderId);
    }

    public static void handleP2PNavigationFromMyBooking(FragmentActivity fragmentActivity,String bookingId){
        CabNavigationController.Companion.handleP2PNavigationFromMyBooking(fragmentActivity,bookingId);
    }

    public static void handleSelfDriveNavigationFromMyBooking(FragmentActivity fragmentActivity,String bookingId){
        CabNavigationController.Companion.handleSelfDriveNavigationFromMyBooking(fragmentActivity,bookingId);
    }


    public static void handleRentalNavigationFromMyBooking(FragmentActivity fragmentActivity,String bookingId){
        CabNavigationController.Companion.handleRentalNavigationFromMyBooking(fragmentActivity,bookingId);
    }


}
