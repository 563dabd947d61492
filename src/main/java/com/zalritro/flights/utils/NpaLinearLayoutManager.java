package com.zalritro.flights.utils;

public class NpaLinearLayoutManager {
}
