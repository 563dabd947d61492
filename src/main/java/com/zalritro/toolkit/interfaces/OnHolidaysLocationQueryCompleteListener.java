/*
 * Query result callback: a HolidaysLocation list on success or an error message, each tagged with
 * a request code.
 */
package com.zalritro.toolkit.interfaces;

import com.zalritro.toolkit.domains.database.HolidaysLocation;

import java.util.List;

public interface OnHolidaysLocationQueryCompleteListener {

    void onLocationTaskSuccess (List<HolidaysLocation> result, int requestCode);

    void onLocationTaskError (String errorMessage, int requestCode);
}
