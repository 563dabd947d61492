/*
 * Empty marker interface that declares no methods, so implementing it only tags a type.
 */
package com.zalritro.commonnetworking.interfaces;

public interface Transformable {
}
