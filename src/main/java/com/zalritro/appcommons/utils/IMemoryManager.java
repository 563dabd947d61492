/*
 * Contract with the single callback freeMemory for implementers.
 */
package com.zalritro.appcommons.utils;

public interface IMemoryManager {
    void freeMemory();
}
