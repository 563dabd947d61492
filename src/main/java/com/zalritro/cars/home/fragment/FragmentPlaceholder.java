/*
 * Declares an empty final class with no members and no behavior.
 */
package com.zalritro.cars.home.fragment;

public final class FragmentPlaceholder {
}
