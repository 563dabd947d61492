/*
 * Declares an empty final class: no fields, no methods, no behaviour.
 */
package com.zalritro.wearappcommon.domain;

public final class ReservedDomainTypeFive {
}
