/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.hotels.fragments;

public final class ArFilterStubC {}
