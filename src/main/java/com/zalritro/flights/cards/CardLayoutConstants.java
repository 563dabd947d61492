/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.zalritro.flights.cards;

public final class CardLayoutConstants {
}
