/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.base.referearn.manager;

public final class ReferEarnHelper {
}
