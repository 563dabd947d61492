/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zalritro.voucher.ecash.services;

public class test {
}
