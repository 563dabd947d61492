/*
 * Declares an empty final class that holds no state and no behavior.
 */
package com.zalritro.appcommons.fragments;

public final class EmptyFragmentHolder {
}
