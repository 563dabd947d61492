/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.base.adapter;

public final class AdapterPlaceholder {
}
