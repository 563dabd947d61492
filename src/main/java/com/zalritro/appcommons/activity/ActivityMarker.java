/*
 * Declares an empty, non-extendable class with no fields or methods.
 */
package com.zalritro.appcommons.activity;

public final class ActivityMarker {
}
