/*
 * Declares one back-press callback that returns a boolean to its caller.
 */
package com.zalritro.utilities.interfaces;

public interface onBackPressedListener {
    boolean onBackPressed();
}
