/*
 * Asks the implementer to remove the given view from its fare layout.
 */
package com.zalritro.appcommons.interfaces;

import android.view.View;

public interface OnFareViewModifiedListener {
    public void removeView(View viewToRemove);
}
