/*
 * Base view contract whose only requirement is supplying an Android Context.
 */
package com.zalritro.toolkit.payment.interfaces;

import android.content.Context;

public interface BaseMVPView {
    Context getContext();
}
