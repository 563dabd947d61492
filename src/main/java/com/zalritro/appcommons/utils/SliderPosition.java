/*
 * Three constants naming a slider position: LEFT, RIGHT, LEFT_RIGHT.
 */
package com.zalritro.appcommons.utils;

public enum SliderPosition {
    LEFT,
    RIGHT,
    LEFT_RIGHT
}
