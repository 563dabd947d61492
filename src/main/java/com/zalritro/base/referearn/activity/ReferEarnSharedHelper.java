/*
 * Empty final class with no members, state or behavior.
 */
package com.zalritro.base.referearn.activity;

public final class ReferEarnSharedHelper {
}
