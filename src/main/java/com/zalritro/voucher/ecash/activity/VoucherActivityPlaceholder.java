/*
 * Empty public class with no fields or methods, so it has no behavior.
 */
package com.zalritro.voucher.ecash.activity;

public class VoucherActivityPlaceholder {
}
