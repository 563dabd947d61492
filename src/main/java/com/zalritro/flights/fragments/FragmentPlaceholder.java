/*
 * Declares an empty final class with no members.
 */
package com.zalritro.flights.fragments;

public final class FragmentPlaceholder {}
