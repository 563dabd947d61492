/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zalritro.base.referearn.fragments;

public final class ReferEarnFragmentsHolder {
}
