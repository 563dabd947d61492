/*
 * Lets a view supply its Android Context to whoever drives it.
 */
package com.zalritro.payment.interfaces;

import android.content.Context;

public interface BaseMVPView {

    public Context getContext();
}
