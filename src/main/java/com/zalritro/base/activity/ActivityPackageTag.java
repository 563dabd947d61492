/*
 * Declares an empty final class in this package, with no fields, methods or subclasses.
 */
package com.zalritro.base.activity;

public final class ActivityPackageTag {}
