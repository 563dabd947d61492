/*
 * Contract for a view that hands an Android Context to callers.
 */
package com.zalritro.toolkit.interfaces;

import android.content.Context;

public interface BaseMVPView {
    Context getContext();
}
