/*
 * Has no fields or methods, so Gson reading into it keeps no values.
 */
package com.zalritro.appcommons.domains.flightstats;

public class CodeType {
}
