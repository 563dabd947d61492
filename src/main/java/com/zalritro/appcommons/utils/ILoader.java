/*
 * Contract for producing a T from a URL, optionally at a given size.
 */
package com.zalritro.appcommons.utils;

public interface ILoader<T> {
    T load(String pUrl);
    T load(String pUrl,int pWidth,int pHeigth);
}
