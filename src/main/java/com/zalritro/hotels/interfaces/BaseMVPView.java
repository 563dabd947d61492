/*
 * Minimal view contract that lets presenters get an Android Context from their view.
 */
package com.zalritro.hotels.interfaces;

import android.content.Context;

public interface BaseMVPView {
    Context getContext();
}
