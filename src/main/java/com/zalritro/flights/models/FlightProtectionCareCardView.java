package com.zalritro.flights.models;

public class FlightProtectionCareCardView {
}
