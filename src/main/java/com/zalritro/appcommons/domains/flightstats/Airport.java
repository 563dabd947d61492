/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zalritro.appcommons.domains.flightstats;

public class Airport {
}
