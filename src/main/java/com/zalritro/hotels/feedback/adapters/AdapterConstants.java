/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zalritro.hotels.feedback.adapters;

public final class AdapterConstants {
}
