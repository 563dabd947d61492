/*
 * Query result callback: a BusLocation list on success or an error message, each tagged with a
 * request code.
 */
package com.zalritro.toolkit.interfaces;

import com.zalritro.toolkit.domains.database.BusLocation;

import java.util.List;

public interface OnBusLocationQueryCompleteListener {

    void onLocationTaskSuccess (List<BusLocation> result, int requestCode);

    void onLocationTaskError (String errorMessage, int requestCode);
}
