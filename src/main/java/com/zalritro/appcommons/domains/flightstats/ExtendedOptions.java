/*
 * Empty class with no members, so instances hold no state.
 */
package com.zalritro.appcommons.domains.flightstats;

public class ExtendedOptions {
}
