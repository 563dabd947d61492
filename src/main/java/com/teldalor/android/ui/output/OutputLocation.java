/*
 * Enumerates five placement values: four sides and a center.
 */
package com.teldalor.android.ui.output;

public enum OutputLocation {
    Left,
    Top,
    Right,
    Bottom,
    Center
}
