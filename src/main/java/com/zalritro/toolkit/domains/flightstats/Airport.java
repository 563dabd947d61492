/*
 * Empty class with no fields, methods or JSON mapping.
 */
package com.zalritro.toolkit.domains.flightstats;

public class Airport {

}
