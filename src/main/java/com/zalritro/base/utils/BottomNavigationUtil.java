/*
 * Declares an empty class with no fields or methods.
 */
package com.zalritro.base.utils;

public class BottomNavigationUtil {
}
