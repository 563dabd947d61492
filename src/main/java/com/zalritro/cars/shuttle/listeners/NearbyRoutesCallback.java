/*
 * Callback that receives a route's id string when its book-now action is clicked.
 */
package com.zalritro.cars.shuttle.listeners;

public interface NearbyRoutesCallback {
    public void onClickBookNow(String routeID);
}
