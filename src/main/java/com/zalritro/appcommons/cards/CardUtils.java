/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.appcommons.cards;

public final class CardUtils {
}
