/*
 * An empty final class with no fields, methods or state.
 */
package com.zalritro.base.utils;

public final class ReservedBaseUtilitySeven {
}
