/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalritro.base.adapter;

public final class EmptyAdapterD {
}
