/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalritro.voucher.ecash.utils;

public class test {
}
