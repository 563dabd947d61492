/*
 * Declares an empty final class with no members and no subclasses.
 */
package com.zalritro.payment.domains;

public final class EmptyDomainHolder {
}
