/*
 * Lets a caller hand over the current fare details response together with the P2P order it belongs
 * to.
 */
package com.zalritro.cars.home.interfaces;

import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.task.response.FareDetailsResponse;

public interface P2PFareDetailsCallbacks {

    FareDetailsResponse getFareDetailsResponse();

    Order getP2POrder();
}
