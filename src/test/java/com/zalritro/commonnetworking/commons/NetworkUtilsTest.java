/*
 * Checks that the query-string builder percent-encodes keys and values in insertion order, sends a
 * null value as an encoded blank, and gives an empty string for a null map.
 */
package com.zalritro.commonnetworking.commons;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;

public class NetworkUtilsTest {

    @Test
    public void queryStringEncodesKeysAndValuesAndSendsMissingValuesAsBlank() {
        // A LinkedHashMap keeps insertion order, so the expected string can fix the order of the
        // pairs.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("city", "New Delhi");
        params.put("pax[0].name", "A&B");
        params.put("promo", null);
        assertEquals("?city=New+Delhi&pax%5B0%5D.name=A%26B&promo=+", NetworkUtils.buildEncodedQueryString(params));
        assertEquals("", NetworkUtils.buildEncodedQueryString(null));
    }
}
