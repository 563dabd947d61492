package com.zalritro.appcommons.domains.flightstats;

public class Airline_ {
}
