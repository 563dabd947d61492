/*
 * Declares no fields, so Gson maps any JSON object to an empty instance.
 */
package com.zalritro.appcommons.domains;

public class StatsResponse {
}
