/*
 * Pair of string passenger identifiers with an explicit no-argument constructor.
 */
package com.zalritro.mini.mybookings.model;

public class CancelPaxDetail {
    public String paxId;
    public String paxType;

    public CancelPaxDetail() {
    }
}
