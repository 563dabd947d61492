package com.zalritro.flights.adapters;

public class TravelClassAdapter {
}
