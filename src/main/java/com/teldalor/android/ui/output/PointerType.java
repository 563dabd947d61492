/*
 * Lists ten pointer style constants that carry no fields or methods.
 */
package com.teldalor.android.ui.output;

public enum PointerType {
    ARROW,
    RIPPLE,
    FINGER,
    NEGATIVE_UI,
    NEGATIVE_LIGHT_BG_UI,
    NEGATIVE_UI_ACTION,
    TOOLTIP,
    NEGATIVE_TOOLTIP,
    NEGATIVE_LIGHT_BG_TOOLTIP,
    FINGER_RIPPLE_V2
}
