/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.zalritro.cars.activity;

public final class ActivityPlaceholder {}
