/*
 * Shows a list of hotel search results as clustered pins on a Google map, with a swipeable preview
 * card for the hotel whose pin is tapped. Results come from the fragment arguments or from
 * setHotels. Each rebuild runs setupClusterManager, then addHotelMarkers, then
 * moveToCurrentLocation: it clears the map, adds one cluster item per hotel that has coordinates,
 * and re-adds the current-location pin. Tapping a pin matches it back to a hotel by its coordinate
 * strings, fills the card and requests that hotel's details. The price from the first room type
 * returns in onServiceSuccess under REQUEST_CODE_TWO. The map, the location client and the card
 * are wired in onActivityCreated, and the host activity is cast to HotelSearchResultsActivity and
 * to the shortlist and filter listener types.
 */
package com.zalritro.hotels.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.MapClusterData;
import com.zalritro.utilities.utils.TextFormatter;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.hotels.timeslot.StayTimeManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows the hotel search results on a map
 */
public class HotelMapFragment extends BaseServiceFragment implements ClusterManager.OnClusterClickListener<MapClusterData>, ClusterManager.OnClusterItemClickListener<MapClusterData>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnTouchListener, GestureDetector.OnGestureListener {

    /**
     * Rebuilt by each setupClusterManager call. It stays null until the map is ready, and
     * addHotelMarkers adds nothing while it is null.
     */
    private ClusterManager<MapClusterData> mClusterManager;

    /**
     * Filled lazily by getHelper and reused afterwards.
     */
    private ORMDatabaseHelper mDatabaseHelper;

    /**
     * Set only from the onMapReady callback in setupViews. While it is null, setupClusterManager
     * returns without doing anything.
     */
    private GoogleMap googleMap;

    /**
     * Hotels behind the pins. onClusterItemClick searches this list by coordinate strings, so it
     * must be the same list whose items were added to the cluster manager.
     */
    private List<HotelSearchResultsData> hotelSearchResultsData;

    /**
     * The hotel whose pin was last tapped. fetchSelectedHotelDetails reads it for the price
     * request, and onSingleTapUp reads it to open the hotel.
     */
    private HotelSearchResultsData selectedHotel;

    private GoogleApiClient mGoogleApiClient;

    private LinearLayout hotelDetailsLayout;

    private ImageView pickMyLocation;

    /**
     * Last known device position from the fused location API, filled in onConnected. It is null
     * until the client connects, or when the location permission is missing.
     */
    private Location mLastLocation;

    private GestureDetector gestureDetector;

    /**
     * Raw X of the finger when it went down on the preview card. ACTION_MOVE offsets the card by
     * the distance from this point.
     */
    private float downX = 0;
    /**
     * Display width in pixels, set by initialiseData. onTouch uses two thirds of it as the
     * swipe-away limit.
     */
    private int screenWidth;

    private TextView priceTextview;

    private ProgressBar progress_bar_price_fetching;
    private TextToSpeech textToSpeech;
    private HotelSearchResultsAdapter.ShortlistClickListener shortlistListener;
    private RelativeLayout rl_progressLayout;
    private View include_empty_view;
    private FilterListener filterListener;
    /**
     * Set by readArguments from the TYPE argument and passed to applyFilter when the reset button
     * is tapped.
     */
    private boolean homeStaysOnly;
    /**
     * Exposed through hasHotelResults. It is true only after setHotels received a non-empty list,
     * and false after an empty list or a REQUEST_CODE_FORTY error.
     */
    private boolean hasResults;
    private boolean hasError;
    private TextView button_reset_filter;
    private ResetFilterListener filterReset;
    /**
     * One map is reused for every analytics event. Each sender clears it first so that keys from
     * an earlier event are not sent again.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    /**
     * Starts the details request for selectedHotel rather than for a passed hotel, so
     * selectedHotel must be set first. The price text is blanked and the spinner shown; the
     * service callbacks hide the spinner again.
     */
    private void fetchSelectedHotelDetails() {
        progress_bar_price_fetching.setVisibility(View.VISIBLE);
        priceTextview.setText("");
        boolean homeStay = false;
        // The home-stay flag is decided case-insensitively, so "homestay" and "HomeStay" both
        // select the home-stay variant of the request.
        if (selectedHotel.getPropertyType() != null && selectedHotel.getPropertyType().equalsIgnoreCase("HomeStay")) {
            homeStay = true;
        }
        String searchPageId = HotelSharedPreferenceUtils.getHotelSearchPageId(getActivity());
        // The activity is cast to HotelSearchResultsActivity to get the payment method. This
        // fragment is passed as the callback that receives the result.
        HotelService.fetchHotelDetails(homeStay, HotelServiceRequestBuilder.buildHotelDetailsRequest(getActivity(), searchPageId, selectedHotel.getSupplier(), selectedHotel.getHotelId(), homeStay, StayTimeManager.getInstance().getStayTime(), ((HotelSearchResultsActivity) getActivity()).getPaymentMethod()), RequestCodes.REQUEST_CODE_TWO, getActivity(), this, false, ClientInfo.getInstance());

    }

    /**
     * Adds markers based on the data in the hotelSearchResultsData
     */
    private void addHotelMarkers() {
        // A null or empty list adds nothing and leaves the camera where it is.
        if (hotelSearchResultsData != null && hotelSearchResultsData.size() > 0) {
            for (int i = 0; i < hotelSearchResultsData.size(); i++) {
                HotelSearchResultsData hotelResultData = hotelSearchResultsData.get(i);
                String latitude = hotelResultData.getLatitude();
                String longitude = hotelResultData.getLongitude();
                // Hotels with a missing or empty coordinate get no pin. A coordinate that is not a
                // number makes parseDouble throw, and the try blocks in refreshMap and setHotels
                // log it.
                if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                    MapClusterData clusterItem = new MapClusterData(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    if (null != mClusterManager) {
                        mClusterManager.addItem(clusterItem);

                        // The camera jumps to zoom 8 on the hotel at index 0, and only when that
                        // hotel has coordinates. If the first hotel has none, the camera is not
                        // moved.
                        if (i == 0) {
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 8F));
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops a "Current Location" pin at mLastLocation on every call. Only when called from the
     * location button does it also animate to zoom 12 and, with TalkBack on, speak the address.
     * With no known location it only speaks a permission prompt under TalkBack.
     */
    private void moveToCurrentLocation(boolean fromLocationPicker) {

        if (mLastLocation != null) {
            double latitude = mLastLocation.getLatitude();
            double longitude = mLastLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            addMarker(latLng, "Current Location");
            if (fromLocationPicker) {
                // The animation and the Geocoder lookup are posted to a Handler on the calling
                // thread's looper, so they run after the current click handling returns.
                new Handler().post(new Runnable() {
                    public void run() {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                            speak("current Location " + reverseGeocode(latitude, longitude));
                        }
                    }
                });
            }
        } else {
            if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                speak("Please Allow Location Permission");
            }
        }


    }

    private void registerPrefsListener() {
        SharedPreferences pref = getContext().getSharedPreferences("hotel_old_search_response_received_prefs", Context.MODE_PRIVATE);
        pref.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                pref.getBoolean("hotel_old_search_response_received_key", false);
            }
        });
    }

    /**
     * Adds a single marker with the pin drawable straight to the map, outside the cluster manager,
     * so it is never clustered. googleMap.clear() in setupClusterManager removes it again.
     */
    private void addMarker(LatLng location, String tag) {
        MarkerOptions opts = new MarkerOptions();
        opts.title(tag);
        opts.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
        opts.position(location);
        googleMap.addMarker(opts);

    }

    /**
     * The null check lets setHotels or an error callback arriving before onCreateView run without
     * throwing. setEmptyViewVisible below follows the same rule.
     */
    private void setProgressLayoutVisible(boolean visible) {
        if (rl_progressLayout != null) {
            rl_progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setEmptyViewVisible(boolean visible) {
        if (include_empty_view != null) {
            include_empty_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from onCreate, so the list and the mode are ready before any view exists. A missing
     * TYPE leaves homeStaysOnly at false, and any value other than "homeStays" (ignoring case)
     * also sets it to false.
     */
    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().getParcelableArrayList("hotelSearchDataList") != null) {
                hotelSearchResultsData = getArguments().getParcelableArrayList("hotelSearchDataList");
            }
            if (getArguments().getString("TYPE") != null) {
                if (getArguments().getString("TYPE").equalsIgnoreCase("homeStays")) {
                    homeStaysOnly = true;
                } else {
                    homeStaysOnly = false;
                }
            }
        }
    }

    /**
     * Uses only the first address line of the first result. An IOException from the Geocoder is
     * logged and gives "Address not found", so the posted runnable in moveToCurrentLocation
     * still completes.
     */
    private String reverseGeocode(double lat, double lon) {

        Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
        String locationName;

        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);

            if (addresses != null && !addresses.isEmpty()) {
                locationName = addresses.get(0).getAddressLine(0); // Get Address
                Log.d("Location", "Current Location: " + locationName);
            } else {
                locationName = "Address not found";
            }
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
            locationName = "Address not found";
        }
        return locationName;
    }

    /**
     * Drops a trailing ".0". For 4.0F the text "4.0" splits into "4" and "0", so the result is
     * "4/5", while 3.5F gives "3.5/5". Only a fraction that is exactly "0" is stripped, so 4.25F
     * stays "4.25/5".
     */
    private String formatRating(final float reviewRating) {
        String ratingStr = Float.toString(reviewRating);
        String[] splitRatings = ratingStr.split("\\.");
        if (splitRatings.length > 1 && "0".equalsIgnoreCase(splitRatings[1])) {
            ratingStr = ratingStr.split("\\.")[0];
        }
        ratingStr += "/5";
        return ratingStr;
    }

    /**
     * Creates a fresh ClusterManager and clears every marker on the map, including the
     * current-location pin. It must therefore be followed by addHotelMarkers and
     * moveToCurrentLocation to repopulate the map. It does nothing until onMapReady has stored the
     * map.
     */
    private void setupClusterManager() {
        if (googleMap == null) {
            return;
        }
        mClusterManager = new ClusterManager<MapClusterData>(getActivity(), googleMap);
        mClusterManager.clearItems();

        googleMap.clear();
        // Camera idle events let the manager recluster after each zoom or pan. Routing marker
        // clicks through it makes the item and cluster listeners below fire.
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterClickListener(this);

    }


    /**
     * Zooms in three levels centred on the tapped cluster, for example from zoom 8 to 11, so that
     * its items start to separate. The animation is posted to a Handler, and returning false
     * reports the click as not consumed.
     */
    @Override
    public boolean onClusterClick(Cluster<MapClusterData> cluster) {
        if (googleMap != null) {
            new Handler().post(new Runnable() {
                public void run() {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), googleMap.getCameraPosition().zoom + 3));
                }
            });
        }
        return false;
    }

    /**
     * Finds the hotel for a tapped pin by turning the pin's coordinates back into strings and
     * comparing them with the stored latitude and longitude strings. A match needs the stored text
     * to equal Java's double-to-string form: "12.5" matches but "12.50" does not. With no match
     * nothing happens, and when two hotels share a position the first one in the list wins.
     */
    @Override
    public boolean onClusterItemClick(MapClusterData mapClusterData) {

        LatLng itemLatLng = mapClusterData.getPosition();
        String itemLat = itemLatLng.latitude + "";
        String itemLon = itemLatLng.longitude + "";
        String hotelLat;
        String hotelLon;
        for (int i = 0; i < hotelSearchResultsData.size(); i++) {
            HotelSearchResultsData hotelData = hotelSearchResultsData.get(i);
            hotelLat = hotelData.getLatitude();
            hotelLon = hotelData.getLongitude();
            if (itemLat.equals(hotelLat) && itemLon.equals(hotelLon)) {
                selectedHotel = hotelData;
                showHotelPreview(hotelData);
                break;
            }
        }
        return false;
    }

    /**
     * Calls the setupClusterManager() and addHotelMarkers() to refresh the map
     */
    public void refreshMap() {
        // Called from onMapReady. Any exception during the rebuild is logged, and the remaining
        // steps are skipped.
        try {
            setupClusterManager();
            addHotelMarkers();
            moveToCurrentLocation(false);
            // Hides the preview card, since the card's hotel may no longer have a pin after the
            // rebuild.
            hotelDetailsLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Replaces the list that came from the arguments. A null or empty list shows the empty view
     * and leaves the old pins on the map; a non-empty list rebuilds the map the way refreshMap
     * does. The progress layout is hidden in both cases.
     */
    public void setHotels(List<HotelSearchResultsData> hotels) {
        try {
            hotelSearchResultsData = hotels;
            setProgressLayoutVisible(false);
            if (CommonUtils.isNullOrEmpty(hotels)) {
                setEmptyViewVisible(true);
                hasResults = false;
            } else {
                hasResults = true;
                setEmptyViewVisible(false);
                setupClusterManager();
                addHotelMarkers();
                moveToCurrentLocation(false);
                hotelDetailsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Only when TalkBack is on, sends a delayed accessibility event for the location button
     * through AppCommonUtils.
     */
    public void announcePickerAccessibility() {
        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
            AppCommonUtils.sendAccessibilityEventWithDelay(pickMyLocation);
        }
    }


    /**
     * Method to display hotel record metadata in the layer
     * over the map.
     *
     * @param hotelData the hotel to show
     */
    public void showHotelPreview(final HotelSearchResultsData hotelData) {
        // The price request starts first. It uses selectedHotel, which onClusterItemClick sets to
        // hotelData just before calling this, and the price fills in later through
        // onServiceSuccess.
        fetchSelectedHotelDetails();
        // The card's child views are looked up again on every call, inside the card found in
        // setupViews.
        ImageView hotel_preview_imageview = (ImageView) hotelDetailsLayout.findViewById(R.id.hotel_preview_imageview);
        ImageView shortlist_imageview = (ImageView) hotelDetailsLayout.findViewById(R.id.shortlist_imageview);
        TextView hotel_name = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_name_textview);
        TextView hotel_address_textview = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_address_textview);
        RatingBar hotel_ratingbar = (RatingBar) hotelDetailsLayout.findViewById(R.id.hotel_ratingbar);
        TextView tripadvisor_rating_textview = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_tripadvisor_rating_textview);
        TextView tripadvisor_review_search_textview = (TextView) hotelDetailsLayout.findViewById(R.id.triadvisor_review_search_textview);
        TextView strike_out_price_textview = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_strikeout_price_textview);
        LinearLayout off_on_hotel_layout = (LinearLayout) hotelDetailsLayout.findViewById(R.id.off_on_hotel_layout);
        TextView off_on_hotel_txt_view = (TextView) hotelDetailsLayout.findViewById(R.id.off_on_hotel_txt_view);
        LinearLayout layout_home_stay_rating_and_review = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_home_stay_rating_and_review);
        LinearLayout layout_all_hotels_rating_and_review = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_all_hotels_rating_and_review);
        LinearLayout layout_home_stay_trip_advisor = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_home_stay_trip_advisor);
        LinearLayout layout_trip_advisor = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_trip_advisor);
        TextView mHotel_home_stay_tripadvisor_rating_textview = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_home_stay_tripadvisor_rating_textview);
        LinearLayout layout_home_stay_property_type = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_home_stay_property_type);
        LinearLayout layout_home_stay_no_of_bedroom_left = (LinearLayout) hotelDetailsLayout.findViewById(R.id.layout_home_stay_no_of_bedroom_left);
        TextView hotel_home_stay_hotel_property_type_text = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_home_stay_hotel_property_type_text);
        TextView hotel_home_stay_no_of_bedroom_txt = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_home_stay_no_of_bedroom_txt);
        try {
            // The card is made visible before any field is filled, so an exception part way
            // through leaves it shown with only some fields set.
            hotelDetailsLayout.setVisibility(View.VISIBLE);
            if ((hotelData.getHotelImageInfo() != null) && (!hotelData.getHotelImageInfo().getUrl().isEmpty())) {
                PicassoUtils.newInstance().loadImage(getActivity(), hotelData.getHotelImageInfo().getUrl(), hotel_preview_imageview, R.drawable.hotel_default_small_image, 120, 120);
            }
            hotel_name.setText(hotelData.getHotelName());
            hotel_address_textview.setText(hotelData.getLocation());
            // The star bar is hidden for a comfort rating of exactly 0 and shown otherwise.
            hotel_ratingbar.setVisibility(View.GONE);
            if (hotelData.getComfortRating() != 0.0F) {
                hotel_ratingbar.setRating(hotelData.getComfortRating());
                hotel_ratingbar.setVisibility(View.VISIBLE);
            }

            tripadvisor_rating_textview.setText(formatRating(hotelData.getReviewRating()));
            tripadvisor_review_search_textview.setText(hotelData.getNoOfReviews() + " reviews");
            // Strike-through is combined with the existing paint flags using OR, so the view keeps
            // its other flags across repeated previews.
            strike_out_price_textview.setPaintFlags(strike_out_price_textview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            off_on_hotel_layout.setVisibility(View.GONE);

            // The old price and the discount badge appear only when the strike-off price is
            // positive and above the display price. For 2000 and 1499 the discount is (501 * 100)
            // / 2000 = 25.05, which the int cast truncates to "25%\nOff".
            if (hotelData.getStrikeOffPrice() > 0 && hotelData.getStrikeOffPrice() > hotelData.getDisplayPrice()) {
                strike_out_price_textview.setText(TextFormatter.formatPriceText(hotelData.getStrikeOffPrice(), getActivity()));
                int discountPerCent = (int) discountPercent(hotelData.getStrikeOffPrice(), hotelData.getDisplayPrice());
                off_on_hotel_txt_view.setText(discountPerCent + "%\nOff");
                off_on_hotel_layout.setVisibility(View.VISIBLE);
            } else {
                strike_out_price_textview.setText("");
            }

            // Both rating blocks are hidden, then exactly one is shown: the home-stay block when
            // the property type is HomeStay (ignoring case), and the all-hotels block otherwise.
            layout_all_hotels_rating_and_review.setVisibility(View.GONE);
            layout_home_stay_rating_and_review.setVisibility(View.GONE);
            if (hotelData.getPropertyType() != null && hotelData.getPropertyType().equalsIgnoreCase("HomeStay")) {
                layout_home_stay_rating_and_review.setVisibility(View.VISIBLE);
                layout_home_stay_trip_advisor.setVisibility(View.VISIBLE);
                // In the home-stay block each row is shown first and then hidden when its value is
                // missing: a review rating of 0, an empty category list, or 0 bedrooms.
                if (hotelData.getReviewRating() != 0.0F) {
                    mHotel_home_stay_tripadvisor_rating_textview.setText(formatRating(hotelData.getReviewRating()));
                } else {
                    layout_home_stay_trip_advisor.setVisibility(View.GONE);
                }

                layout_home_stay_property_type.setVisibility(View.VISIBLE);
                if (hotelData.getCategoryList() != null && hotelData.getCategoryList().size() > 0) {
                    // Only the first category is shown, and it is cast to CharSequence. A first
                    // element that is not text throws, and the catch below logs it.
                    hotel_home_stay_hotel_property_type_text.setText((CharSequence) hotelData.getCategoryList().get(0));
                } else {
                    layout_home_stay_property_type.setVisibility(View.GONE);
                }
                layout_home_stay_no_of_bedroom_left.setVisibility(View.VISIBLE);
                if (hotelData.getTotalBedrooms() != 0) {
                    hotel_home_stay_no_of_bedroom_txt.setText(hotelData.getTotalBedrooms() + "");
                } else {
                    layout_home_stay_no_of_bedroom_left.setVisibility(View.GONE);
                }
            } else {
                layout_all_hotels_rating_and_review.setVisibility(View.VISIBLE);
                hotel_ratingbar.setRating(hotelData.getComfortRating());
                layout_trip_advisor.setVisibility(View.VISIBLE);
                // A review rating of 0 hides the review-rating row, and a review count of 0 hides
                // the count text.
                if (hotelData.getReviewRating() != 0.0F) {
                    tripadvisor_rating_textview.setText(formatRating(hotelData.getReviewRating()));
                } else {
                    layout_trip_advisor.setVisibility(View.GONE);
                }
                tripadvisor_review_search_textview.setVisibility(View.VISIBLE);
                if (hotelData.getNoOfReviews() == 0) {
                    tripadvisor_review_search_textview.setVisibility(View.GONE);
                } else {
                    tripadvisor_review_search_textview.setText(hotelData.getNoOfReviews() + " reviews");
                }
            }

            // Only the value 1 counts as shortlisted; any other value shows the inactive icon.
            if (hotelData.getIsHotelShortlised() == 1) {
                shortlist_imageview.setImageResource(R.drawable.ic_shortlist_active_icon);
            } else {
                shortlist_imageview.setImageResource(R.drawable.ic_shortlist_inactive_icon);
            }
            // The click is forwarded to the activity that was cast in onActivityCreated, with
            // position 0. The icon is not toggled here.
            shortlist_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shortlistListener.onShortlistClicked(v, hotelData, 0);
                }
            });
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Percentage by which the selling price is below the strike-off price
     */
    public float discountPercent(float strikeOffPrice, float sellingPrice) {
        // For 2000 and 1500 the result is (500 * 100) / 2000 = 25. The only caller passes a
        // positive strike-off price above the selling price, so the result lies between 0 and 100.
        return ((strikeOffPrice - sellingPrice) * 100) / strikeOffPrice;
    }

    /**
     * Initialise the helper class
     */
    protected ORMDatabaseHelper getHelper() {
        // The helper is obtained from OpenHelperManager once and then cached in the field.
        if (mDatabaseHelper == null) {
            mDatabaseHelper = OpenHelperManager.getHelper(getActivity(), ORMDatabaseHelper.class);
        }
        return mDatabaseHelper;
    }

    /**
     * Initialise the data
     */
    public void initialiseData() {
        // Reads the full display width in pixels for the swipe limits in onTouch. It runs in
        // onActivityCreated, before the card can be touched.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

    }

    /**
     * Interface which is used to re-apply the search filter
     */
    public interface FilterListener {
        /**
         * Implemented by the host activity and obtained in onAttach. The flag tells whether only
         * home stays should be shown.
         */
        void applyFilter(boolean showHomeStaysOnly);
    }

    /**
     * Interface which is used for resetting the filter
     */
    public interface ResetFilterListener {
        void onResetFilter();
    }

    /**
     * Runs after onCreateView, which setupViews needs because it reads getView(). If the activity
     * does not implement the shortlist listener, the failed cast is only logged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        initialiseData();
        registerPrefsListener();
        try {
            shortlistListener = (HotelSearchResultsAdapter.ShortlistClickListener) getActivity();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * mActivity is a base-class field. If it is not a FilterListener, the cast exception is
     * swallowed and the reset button then only sends analytics.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            filterListener = (FilterListener) mActivity;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * Finds the empty, progress and reset views and starts the speech engine. The map and the
     * preview card are wired later in setupViews, because they need the finished view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotels_map_activity, container, false);
        include_empty_view = view.findViewById(R.id.include_empty_view);
        rl_progressLayout = view.findViewById(R.id.rl_progress_layout);
        button_reset_filter = view.findViewById(R.id.button_reset_filter);
        // The speech engine is created only when TalkBack is on. speak() callers repeat that
        // check.
        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
            textToSpeech = new TextToSpeech(requireContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        textToSpeech.setLanguage(Locale.US);

                    }
                }
            });
        }
        button_reset_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a filter listener the tap only sends the analytics event. With one,
                    // the empty view gives way to the progress layout until setHotels or
                    // onServiceError hides it again.
                    if (filterListener != null) {
                        setEmptyViewVisible(false);
                        setProgressLayoutVisible(true);
                        filterListener.applyFilter(homeStaysOnly);
                    }
                    // Any exception in this handler, including one from applyFilter, is swallowed,
                    // so the click itself never fails.
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "hotel_filter_page");
                    analyticsParams.put("method_name", "Hotel Filter Reset Btn Click");
                    analyticsParams.put("param1", "Reset");
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {

                }

            }
        });

        // The empty view starts hidden; setHotels with an empty list or a REQUEST_CODE_FORTY error
        // shows it.
        include_empty_view.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the engine and shuts it down to release it, whenever it was created.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The listener is cleared so that the reset button no longer calls into an activity the
     * fragment has left.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        filterListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("RESUMING2", "onResume: ");

    }

    /**
     * Requests tagged REQUEST_CODE_FORTY end in the empty state with no results. Every other
     * failure, including the price request, only hides the price spinner.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_FORTY)) {
            hasResults = false;
            hasError = false;
            setProgressLayoutVisible(false);
            setEmptyViewVisible(true);
        } else {
            if (progress_bar_price_fetching != null) {
                progress_bar_price_fetching.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Branches on the response's own request code rather than on featureTag. For the price
     * request, the first room type's selling price is formatted into the card. If any part of that
     * chain is missing, the exception is ignored and the price stays blank.
     */
    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes featureTag) {
        if (response.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
            if (progress_bar_price_fetching != null) {
                progress_bar_price_fetching.setVisibility(View.GONE);
            }
            HotelDetailResponseContainer hotelDetailResponseContainer = (HotelDetailResponseContainer) response;
            try {
                priceTextview.setText(TextFormatter.formatPriceText(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getRoomTypes().get(0).getSellingPrice(), getActivity()));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fed by the GestureDetector from onTouch on the preview card, so a tap on the card opens the
     * hotel through the activity. The analytics method name follows the home-stay check, and
     * param1 is the location display name from the stored booking request. A failure in the
     * analytics part is logged after the selection has already happened.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (selectedHotel != null) {
            ((HotelSearchResultsActivity) getActivity()).onHotelSelectClick(selectedHotel, hotelDetailsLayout, 0, false);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "hotels");
                analyticsParams.put("activity_name", "HotelSearchResultsActivityMap");
                if (selectedHotel.getPropertyType() != null && selectedHotel.getPropertyType().equalsIgnoreCase("HomeStay")) {
                    analyticsParams.put("method_name", "Hotels Home Stay Select Click");
                } else {
                    analyticsParams.put("method_name", "Hotel Select Click");
                }
                analyticsParams.put("param1", SharedPreferenceUtils.getHotelBookingRequest(getContext()).getLocationInfo().getDisplayName());
                analyticsParams.put("param2", selectedHotel.getHotelName());
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e1) {
                DebugLog.error(e1.getMessage());
            }
        }
        return false;
    }

    /**
     * The remaining gesture callbacks exist for the interface; they neither act nor consume the
     * event.
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("RESUMING1", "onResume: ");

    }

    /**
     * Requires getView(), so it is called from onActivityCreated. The map arrives asynchronously
     * and triggers refreshMap once it is ready. The location client is only built here and is
     * connected in onStart. A failure anywhere is logged and leaves the later fields null.
     */
    public void setupViews() {
        try {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);
            if (mapFragment != null) {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override

                    public void onMapReady(GoogleMap map) {
                        googleMap = map;
                        refreshMap();
                    }
                });

            }

            // Callbacks come back to this fragment, where onConnected stores the last location.
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).
                    addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();

            hotelDetailsLayout = (LinearLayout) getView().findViewById(R.id.hotel_details);
            progress_bar_price_fetching = (ProgressBar) hotelDetailsLayout.findViewById(R.id.progress_bar_price_fetching);
            priceTextview = (TextView) hotelDetailsLayout.findViewById(R.id.hotel_current_price_textview);
            pickMyLocation = (ImageView) getView().findViewById(R.id.pick_location_image_view);
            gestureDetector = new GestureDetector(getActivity(), this);
            // The card is made clickable so that it keeps receiving the touch stream after
            // ACTION_DOWN; onTouch needs the later move and lift events.
            hotelDetailsLayout.setClickable(true);
            hotelDetailsLayout.setOnTouchListener(this);
            pickMyLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToCurrentLocation(true);
                }
            });

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Connecting here and disconnecting in onStop ties the location client to the time the
     * fragment is visible. The client already exists at the first start, because onActivityCreated
     * runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("RESUMING3", "onResume: ");
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Drags the preview card sideways and, when the finger lifts, decides from its X where it
     * goes. With screenWidth 1080 the limit is 1080 - 360 = 720: beyond 720 the card slides out to
     * the right, below -720 it slides out to the left, and otherwise it springs back over 300 ms.
     * Every event is also passed to the GestureDetector, whose result is returned.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v.getId() == R.id.hotel_details) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();

                    break;
                case MotionEvent.ACTION_UP:
                    if (hotelDetailsLayout.getX() > (screenWidth - (screenWidth / 3))) {
                        hotelDetailsLayout.animate().translationX(screenWidth).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                hotelDetailsLayout.setVisibility(View.GONE);
                                // After hiding, the translation is reset instantly, so the next
                                // preview appears at its normal position.
                                hotelDetailsLayout.animate().translationX(0).setDuration(0).setListener(null).start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).setDuration(300).start();

                    } else if (hotelDetailsLayout.getX() < -(screenWidth - (screenWidth / 3))) {
                        hotelDetailsLayout.animate().translationX(-screenWidth).setDuration(300).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                hotelDetailsLayout.setVisibility(View.GONE);
                                hotelDetailsLayout.animate().translationX(0).setListener(null).setDuration(0).start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();

                    } else {
                        hotelDetailsLayout.animate().translationX(0).setDuration(300).start();
                        hotelDetailsLayout.setVisibility(View.VISIBLE);

                    }
                    break;
                // The card follows the finger by its distance from downX: with the finger down at
                // 200, a move to 500 sets X to 300 and a move to 50 sets X to -150. Equal
                // positions leave X unchanged.
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getRawX();
                    if (downX < currentX) {
                        hotelDetailsLayout.setX(currentX - downX);
                    } else if (downX > currentX) {
                        hotelDetailsLayout.setX(-(downX - currentX));
                    }
                    break;
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * QUEUE_FLUSH drops any utterance still queued, so only the newest message is read.
     */
    private void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Reads only the cached last location, once per connection, with no further updates, so
     * mLastLocation may be stale or null. A missing location permission throws SecurityException,
     * which is logged and leaves the previous value in place.
     */
    @Override
    public void onConnected(Bundle bundle) {
        try {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        } catch (SecurityException e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Null until setupViews has run.
     */
    public LinearLayout getDetailsLayout() {
        return hotelDetailsLayout;
    }

    public boolean hasHotelResults() {
        return hasResults;
    }

}
