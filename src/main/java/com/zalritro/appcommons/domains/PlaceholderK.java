/*
 * Declares an empty final class with no fields, methods or subclasses.
 */
package com.zalritro.appcommons.domains;

public final class PlaceholderK {
}
