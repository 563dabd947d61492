/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.appcommons.adapters;

public final class UnusedAdapterHelperOne {
}
