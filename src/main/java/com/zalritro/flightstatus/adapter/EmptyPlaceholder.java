/*
 * An empty final class with no fields or methods.
 */
package com.zalritro.flightstatus.adapter;

public final class EmptyPlaceholder {

}
