/*
 * A final class with no members: it cannot be subclassed and holds no state.
 */
package com.zalritro.wearappcommon.domain;

public final class EmptyHolderE {
}
