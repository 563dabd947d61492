/*
 * Callback reporting a row's selection change together with the TextView to update.
 */
package com.zalritro.flights.interfaces;

import android.widget.TextView;

public interface CareProtectionInterface {
    void onUpdate(int position, boolean selected,TextView textView);
}
