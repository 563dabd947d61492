package com.zalritro.cars.models.p2p;

import com.zalritro.cars.commons.models.Order;

/**
 * The user's current point-to-point order, as the ongoing-trip and user-signed-up calls answer it
 * (the order's JSON).
 */
public class OngoingTrip extends Order {
}
