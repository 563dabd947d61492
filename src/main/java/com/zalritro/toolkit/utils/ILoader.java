/*
 * Contract for loading a T from a URL, optionally at given dimensions.
 */
package com.zalritro.toolkit.utils;

public interface ILoader<T> {
    T load(String url);
    T load(String url, int width, int height);
}
