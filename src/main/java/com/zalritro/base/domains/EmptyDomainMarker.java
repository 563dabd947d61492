/*
 * Final class with no members; it holds no data and cannot be subclassed.
 */
package com.zalritro.base.domains;

public final class EmptyDomainMarker {

}
