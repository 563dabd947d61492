/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zalritro.flights.domains;

public final class DomainHolderTwentyOne {
}
