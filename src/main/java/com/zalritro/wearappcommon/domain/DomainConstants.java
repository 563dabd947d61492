/*
 * Holds an empty final class that declares no members at all.
 */
package com.zalritro.wearappcommon.domain;

public final class DomainConstants {
}
