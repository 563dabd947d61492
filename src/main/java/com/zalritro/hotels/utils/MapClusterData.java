/*
 * Wraps a fixed map coordinate as a cluster item for the map clustering utility, with no title or
 * snippet.
 */
package com.zalritro.hotels.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MapClusterData implements ClusterItem {
    private final LatLng mPosition;

    public MapClusterData(double lat, double lon) {
        mPosition = new LatLng(lat, lon);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /** The markers carry no info window text. */
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Returns null so that no snippet text is shown for the marker.
     */
    @Override
    public String getSnippet() {
        return null;
    }

}
