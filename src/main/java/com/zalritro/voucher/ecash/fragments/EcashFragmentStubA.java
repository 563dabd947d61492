/*
 * Empty final class with no members, fields or methods.
 */
package com.zalritro.voucher.ecash.fragments;

public final class EcashFragmentStubA {}
