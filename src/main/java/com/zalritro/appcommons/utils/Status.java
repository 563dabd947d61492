/*
 * Three constants, PENDING, RUNNING and FINISHED, whose ordinals follow this order.
 */
package com.zalritro.appcommons.utils;

public enum Status {

    PENDING,

    RUNNING,

    FINISHED
}
