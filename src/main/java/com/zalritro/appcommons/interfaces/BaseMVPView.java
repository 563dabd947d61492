/*
 * Gives MVP views a common way to expose their Android Context.
 */
package com.zalritro.appcommons.interfaces;

import android.content.Context;

public interface BaseMVPView {
    public Context getContext();
}
