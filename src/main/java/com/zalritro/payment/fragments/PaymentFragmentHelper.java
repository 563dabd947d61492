/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.zalritro.payment.fragments;

public final class PaymentFragmentHelper {

}
