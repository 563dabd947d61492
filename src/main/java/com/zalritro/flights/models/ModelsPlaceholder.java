/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zalritro.flights.models;

public final class ModelsPlaceholder {
}
