/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.zalritro.appcommons.domains.database;

public final class DatabaseStubB { }
