/*
 * Empty final class with no fields or methods.
 */
package com.zalritro.appcommons.userprofile.viewmodel;

public final class UserProfileMarker {}
