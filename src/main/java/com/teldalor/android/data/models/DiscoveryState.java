/*
 * Names four states (DISCOVERY, NORMAL, OPTION and MUTED) as an enum with no fields or methods.
 */
package com.teldalor.android.data.models;

public enum DiscoveryState {
    DISCOVERY,
    NORMAL,
    OPTION,
    MUTED
}
