package com.zalritro.toolkit.utils;

/**
 * Interface to define all the memory related task.
 */
 
public interface IMemoryManager {

    /**
     * Releases memory held by the implementing class.
     */
    void freeMemory();
}
