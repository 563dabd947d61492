package com.zalritro.flights.adapters;

public class SeatMapAdapter {
}
