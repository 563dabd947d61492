package com.zalritro.flightstatus.utils;

public class PopularAirLineBean {
}
