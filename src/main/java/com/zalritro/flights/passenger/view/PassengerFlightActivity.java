package com.zalritro.flights.passenger.view;

public class PassengerFlightActivity {
}
