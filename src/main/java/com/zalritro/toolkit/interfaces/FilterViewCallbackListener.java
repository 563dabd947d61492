/*
 * Single-method callback that passes a View to its implementer.
 */
package com.zalritro.toolkit.interfaces;

import android.view.View;

public interface FilterViewCallbackListener {

    public void onFilterViewCallback(View view);

}
