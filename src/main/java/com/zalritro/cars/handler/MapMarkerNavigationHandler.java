/*
 * Keeps one vehicle marker on a Google map and animates it to each new position: it first turns
 * the marker toward the heading for 300 ms, then slides it along the geodesic path. A bitmap must
 * be set before any location change is handled, and the first known position places the marker
 * without animation. The last position, the marker, the bitmap and a rotation-in-progress flag are
 * shared across calls, and all timing runs on a Handler tied to the thread that built this object.
 * The three-argument handleLocationChange also fits the camera around this marker and others,
 * which needs the constructor that supplies a Context.
 */
package com.zalritro.cars.handler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;
import com.zalritro.cars.utils.UtlilityCalculation;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerNavigationHandler {
    private boolean autoFocus = true;
    private GoogleMap googleMap;
    private Bitmap markerBitmap;
    private Marker vehicleMarker;
    private Handler handler;
    private Double latitude, longitude;
    private Context context;

    public MapMarkerNavigationHandler(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.handler = new Handler();
    }

    /**
     * No marker is created when either coordinate is null. The centered anchor makes rotation
     * pivot around the middle of the bitmap.
     */
    private void addMarker(Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            vehicleMarker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap())));
        }
    }

    private void checkIfMapFocussed(LatLng latLng) {
        Projection projection = googleMap.getProjection();
        VisibleRegion visibleRegion = projection.getVisibleRegion();
        LatLngBounds bounds = visibleRegion.latLngBounds;
        bounds.contains(latLng);
    }

    /**
     * The first rotation frame sets this flag and the last frame clears it; while it is set, new
     * rotations and their slides are skipped.
     */
    private boolean isMarkerRotating;

    private void rotateMarker(final LatLng srcLatLng, final LatLng destLatLng) {
        if (!isMarkerRotating) {
            final long start = SystemClock.uptimeMillis();
            final float startRotation = vehicleMarker.getRotation();

            final Interpolator interpolator = new LinearInterpolator();

            // Posted once per rotation: the slide starts as the 300 ms rotation ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveMarker(srcLatLng, destLatLng);
                }
            }, 300);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;
                    // LinearInterpolator returns its input unchanged, so t is elapsed time over
                    // 300 ms and can exceed 1 on a late frame; for example, 150 ms gives t 0.5.
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / 300);

                    // Blends linearly from the starting rotation to the heading; for example,
                    // start 0, heading 90 and t 0.5 give 45.
                    float rot = t * getRotationInDegrees(srcLatLng, destLatLng) + (1 - t) * startRotation;

                    // When rot is below -180 the value is halved before it is applied; for
                    // example, -200 is set as -100.
                    vehicleMarker.setRotation(-rot > 180 ? rot / 2 : rot);

                    // At 16 ms per frame the 300 ms turn takes about 19 reposts before t reaches
                    // 1.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    public void autoFocus(List<LatLng> latLngs) {

        // Leaves the camera alone when auto focus is off or there is nothing to frame.
        if (!isAutoFocusEnabled() || latLngs == null || latLngs.size() == 0) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //the include method will calculate the min and max bound.
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }

        // context is set only by the two-argument constructor.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        LatLngBounds bounds = builder.build();


        // Fits the bounds into a box 3/5 of the screen in each dimension with 32 dp padding; for
        // example, a 1080x1920 screen gives a 648x1152 box.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width * 3 / 5, height * 3 / 5, UtlilityCalculation.convertDpToPixel(32)));
    }

    /**
     * Chooses the slide length from the distance in meters: under 200 gives 200 ms, between 200
     * and 500 gives 500, and between 500 and 1000 gives 1000, each doubled above zoom 16. Any
     * other distance, including exactly 200 or 500 and anything from 1000 up, gives 2000 with no
     * doubling. For example, 350 m at zoom 17 gives 1000 ms.
     */
    public long getDuration(LatLng srcLatLng, LatLng dstLatLng) {
        long duration = 0;
        Double distance = SphericalUtil.computeDistanceBetween(srcLatLng, dstLatLng);

        if (distance < 200) duration = 200;
        if (distance > 200 && distance < 500) duration = 500;
        if (distance > 500 && distance < 1000) duration = 1000;

        if (duration != 0) {
            if (googleMap.getCameraPosition().zoom > 16f) {
                duration *= 2;
            }
        } else {
            duration = 2000;
        }
        return duration;
    }

    public void handleLocationChange(Double newLatitude, Double newLongitude) {
        if (newLatitude == null || newLongitude == null) {
            return;
        }

        // Positions that arrive before a bitmap is set are dropped, not stored.
        if (getMarkerBitmap() == null) return;

        if (this.latitude != null && this.longitude != null) {
            LatLng srcLatLng = new LatLng(latitude, longitude);
            LatLng destLatLng = new LatLng(newLatitude, newLongitude);

            // Steps under 10 m are not animated, yet the stored position still advances below, so
            // the next animation starts from this new point.
            if (isValidLocationChange(srcLatLng, destLatLng)) {
                rotateMarker(srcLatLng, destLatLng);
            }
        } else {
            // The first known position places the marker directly, without animation.
            addMarker(newLatitude, newLongitude);
        }

        this.latitude = newLatitude;
        this.longitude = newLongitude;
    }

    public void moveMarker(final LatLng srcLatLng, final LatLng dstLatLng) {
        final float v = 0;
        final float endV = 1;
        // The fraction runs from 0 to 1 over the chosen duration, and each update places the
        // marker at that fraction along the geodesic between the two points.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(v, endV);
        final long duration = getDuration(srcLatLng, dstLatLng);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator vA) {
                try {
                    float v = vA.getAnimatedFraction();
                    LatLng newPos = SphericalUtil.interpolate(srcLatLng, dstLatLng, v);
                    vehicleMarker.setPosition(newPos);
                } catch (Exception e) {
                    // failures while updating the marker position are ignored
                }
            }
        });
        valueAnimator.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkIfMapFocussed(dstLatLng);
            }
        }, (int) duration);
    }

    /**
     * Stores the position first so that the replacement marker is placed there; null coordinates
     * mean no marker appears.
     */
    public void setMarkerBitmap(Bitmap markerBitmap, Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        setMarkerBitmap(markerBitmap);
    }

    /**
     * Removes any existing marker from the map and adds a new one with the new bitmap at the
     * stored position.
     */
    public void setMarkerBitmap(Bitmap markerBitmap) {
        if (vehicleMarker != null) {
            vehicleMarker.remove();
        }

        this.markerBitmap = markerBitmap;
        addMarker(latitude, longitude);
    }

    public MapMarkerNavigationHandler(GoogleMap googleMap, Context context) {
        this.googleMap = googleMap;
        this.handler = new Handler();
        this.context = context;
    }

    /**
     * Follows the same flow as the two-argument version, with the bitmap check made before the
     * null check, then frames the camera around every marker in otherMarkers plus the new
     * position. otherMarkers must not be null, and an early return also skips the camera framing.
     */
    public void handleLocationChange(Double newLatitude, Double newLongitude, List<Marker> otherMarkers) {
        if (getMarkerBitmap() == null) return;

        if (newLatitude == null || newLongitude == null) {
            return;
        }

        if (this.latitude != null && this.longitude != null) {
            LatLng srcLatLng = new LatLng(latitude, longitude);
            LatLng destLatLng = new LatLng(newLatitude, newLongitude);

            if (isValidLocationChange(srcLatLng, destLatLng)) {
                rotateMarker(srcLatLng, destLatLng);
            }
        } else {
            addMarker(newLatitude, newLongitude);
        }

        this.latitude = newLatitude;
        this.longitude = newLongitude;

        List<LatLng> latLngs = new ArrayList<>();
        for (Marker marker : otherMarkers) {
            latLngs.add(marker.getPosition());
        }

        latLngs.add(new LatLng(newLatitude, newLongitude));
        autoFocus(latLngs);
    }

    /**
     * SphericalUtil.computeHeading gives degrees clockwise from north, in the range -180 to 180.
     */
    private float getRotationInDegrees(LatLng srcLatLng, LatLng destLatLng) {
        return (float) SphericalUtil.computeHeading(srcLatLng, destLatLng);
    }

    private boolean isValidLocationChange(LatLng srcLatLng, LatLng destLatLng) {
        Double distance = getDistance(srcLatLng, destLatLng);
        // Distance is in meters, so only moves of at least 10 m count.
        return distance >= 10f;
    }

    public Double getDistance(LatLng srcLatLng, LatLng destLatLng) {
        return SphericalUtil.computeDistanceBetween(srcLatLng, destLatLng);
    }

    public Bitmap getMarkerBitmap() {
        return markerBitmap;
    }

    public Marker getVehicleMarker() {
        return vehicleMarker;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }
}
