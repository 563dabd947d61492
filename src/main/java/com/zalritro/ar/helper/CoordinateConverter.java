/*
 * Converts a geodetic fix to Earth-centred Earth-fixed (ECEF) metres on the WGS84 ellipsoid, then
 * rotates the difference between two ECEF points into an east/north/up frame centred on the
 * viewer. Callers run toEcefCoordinates on both viewer and target, then pass both arrays and the
 * viewer's Location to toEnuCoordinates, whose rotation must use the same Location the viewer
 * array came from.
 */
package com.zalritro.ar.helper;

import android.location.Location;

public class CoordinateConverter {

    /**
     * WGS84 semi-major axis in metres and first eccentricity squared; both feed the prime-vertical
     * radius N below.
     */
    private static final double SEMI_MAJOR_AXIS = 6378137;
    private static final double ECCENTRICITY_SQUARED = 0.00669437999014;

    // Acquire x,y,z cartesian coordinates in meters of the location for ar view
    public static float[] toEnuCoordinates(Location currentLocation,
                                           float[] ar_point_ecef, float[] cur_location_ecef) {

        // Rotate the ECEF difference vector into the local east/north/up frame.
        double radLat = Math.toRadians(currentLocation.getLatitude());
        double radLon = Math.toRadians(currentLocation.getLongitude());

        float clat = (float) Math.cos(radLat);
        float slat = (float) Math.sin(radLat);
        float clon = (float) Math.cos(radLon);
        float slon = (float) Math.sin(radLon);

        float[] ar_location_enu;
        // Rows are east, north and up, and the fourth entry, 1, makes a homogeneous vector for a
        // 4x4 transform. Example: at latitude 0, longitude 0, an ECEF difference of (0, 10, 0)
        // gives east 10, north 0, up 0.
        ar_location_enu = new float[]{-slon * (ar_point_ecef[0] - cur_location_ecef[0]) + clon * (ar_point_ecef[1] - cur_location_ecef[1]),
                -slat * clon * (ar_point_ecef[0] - cur_location_ecef[0]) - slat * slon * (ar_point_ecef[1] - cur_location_ecef[1]) + clat * (ar_point_ecef[2] - cur_location_ecef[2]),
                clon * clat * (ar_point_ecef[0] - cur_location_ecef[0]) + clat * slon * (ar_point_ecef[1] - cur_location_ecef[1]) + slat * (ar_point_ecef[2] - cur_location_ecef[2]),
                1.0f};
        return ar_location_enu;
    }

    public static float[] toEcefCoordinates(Location location) {

        double radLat = Math.toRadians(location.getLatitude());
        double radLon = Math.toRadians(location.getLongitude());

        float clat = (float) Math.cos(radLat);
        float slat = (float) Math.sin(radLat);
        float clon = (float) Math.cos(radLon);
        float slon = (float) Math.sin(radLon);

        // Prime-vertical radius of curvature; at latitude 0 it equals the semi-major axis, 6378137
        // m, and it grows toward the poles.
        float N = (float) (SEMI_MAJOR_AXIS / Math.sqrt(1 - ECCENTRICITY_SQUARED * slat * slat));

        // Example: latitude 0, longitude 0, altitude 0 gives {6378137, 0, 0}.
        float[] ecefPoints = new float[]{
                (float) ((N + location.getAltitude()) * clat * clon),
                (float) ((N + location.getAltitude()) * clat * slon),
                (float) ((N * (1 - ECCENTRICITY_SQUARED) + location.getAltitude()) * slat)};
        return ecefPoints;
    }
}
