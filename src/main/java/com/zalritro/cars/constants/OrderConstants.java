/*
 * Integer result codes for order creation success, payment success and creation failure.
 */
package com.zalritro.cars.constants;

public class OrderConstants {
    public static int ORDER_CREATION_SUCCESSFUL = 1111;
    public static int ORDER_PAYMENT_SUCCESSFUL = 1100;
    public static int ORDER_CREATION_FAILURE = 0;
}
