/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package com.zalritro.base.activity;

public class ActivityPackageAnchor {}
