package com.zalritro.wearappcommon.domain;

/**
 * A traveller of a cab booking in the my-bookings answer (MyBookingCarDetailResponse). No screen
 * reads its fields, so none is kept.
 */
public class CarTraveller {
}
