/*
 * Callback invoked with an Ssr and an SsrDate when that date-time choice changes.
 */
package com.zalritro.cars.shuttle.interfaces;

import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.models.SsrDate;

public interface OnSsrDateTimeDelected {
    void onSsrDateTimeChanged(Ssr ssr, SsrDate ssrDate);
}
