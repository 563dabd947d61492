/*
 * Callback that receives a View when a filter view reports back.
 */
package com.zalritro.appcommons.interfaces;

import android.view.View;

public interface FilterViewCallbackListener {
    public void onFilterViewCallback(View view);
}
