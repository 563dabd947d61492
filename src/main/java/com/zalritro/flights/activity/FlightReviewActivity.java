package com.zalritro.flights.activity;

public class FlightReviewActivity {
}
