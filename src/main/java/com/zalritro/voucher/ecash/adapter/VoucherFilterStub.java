/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalritro.voucher.ecash.adapter;

public final class VoucherFilterStub {}
