/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.zalritro.voucher.ecash.adapter;

public class EmptyVoucherAdapter {
}
