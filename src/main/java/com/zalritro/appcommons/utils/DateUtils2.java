/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zalritro.appcommons.utils;

public final class DateUtils2 {

}
