/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.zalritro.payment.activities;

public final class ActivityStub {
}
