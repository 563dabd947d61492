/*
 * Declares an empty class with no fields or methods.
 */
package com.zalritro.voucher.ecash.domains;

public class Attributes {
}
