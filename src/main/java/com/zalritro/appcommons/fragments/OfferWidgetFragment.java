/*
 * Shows a paged strip of offers with a circle tab indicator for the line of business given in the
 * "Lob_Name" argument. For "hotels", "homestays" and "cabs" (any case), initOffers reads offers
 * cached as JSON in shared preferences. For any other value, including none, it requests offers
 * for the stored coordinates 10 ms later. onServiceSuccess shows offers filtered by a three-letter
 * key, caches the whole response, passes third-party banners to the static bannerListener and,
 * when weather data and coordinates exist, calls offerListener. The widget's shown or hidden state
 * is reported through OfferVisibilityListener. The latitude and longitude strings are shared by
 * setLocation, the refresh tap and onServiceSuccess.
 */
package com.zalritro.appcommons.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.adapters.OffersAdapter2;
import com.zalritro.appcommons.interfaces.OnClickMoreText;
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.wearappcommon.domain.HomeData;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;
import com.zalritro.wearappcommon.domain.WeatherForecast;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OfferWidgetFragment extends BaseServiceFragment implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; it must be set before a response with banners
     * arrives or before "More" is tapped.
     */
    public static ThirdPartyBannerListener bannerListener;
    public static OnClickMoreText moreTextListener;
    private RelativeLayout headerLayout;
    private View offerContainer;
    private RecyclerView offersRecyclerView;
    /**
     * Stays "" when no arguments are set, which sends initOffers down the network path.
     */
    private String lobName = "";
    /**
     * Read in onCreateView; onServiceSuccess uses "fli" when it is empty.
     */
    private String webViewLobType = "";
    private View refreshView, progressView;
    private ViewPager viewPager;
    private OfferLocationListener offerListener;
    /**
     * Empty strings mean no location is known; onOffersReady is then never called.
     */
    private String latitude = "", longitude = "";

    public interface OfferLocationListener {
        void onOffersReady(HomeResponse response, Double latitude, Double longitude);
    }

    /**
     * Receives true when filtered offers are shown, and false when none match, nothing is cached
     * or the request fails.
     */
    public interface OfferVisibilityListener {
        void ShowOrHideOfferView(boolean visibility);
    }

    private OfferVisibilityListener visibilityListener;

    /**
     * Sets no arguments; the caller must supply "Lob_Name" through setArguments to get a
     * cached-offer branch.
     */
    public static OfferWidgetFragment newInstance() {
        OfferWidgetFragment fragment = new OfferWidgetFragment();
        return fragment;
    }

    private void initOffers() {
        refreshView.setOnClickListener(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float width = displaymetrics.widthPixels;
        float scale = displaymetrics.density;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pager height is a 16dp margin plus the remaining width divided by 2.5. For example,
        // width 1080 px at density 3 gives 48 + 1032 / 2.5 = 460.8, cast to 460 px.
        int height = (int) (scale * 16f + ((width - (scale * 16f)) / 2.5f));
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);

        Bundle b = getArguments();
        if (b != null) {
            lobName = b.getString("Lob_Name");
        }
        // Case-insensitive dispatch: "hotels" and "homestays" both end in showOffers from the
        // cache, "cabs" in showCabOffers, and any other value in a location request.
        if (lobName == null || !lobName.equalsIgnoreCase("hotels")) {
            if (lobName == null || !lobName.equalsIgnoreCase("homestays")) {
                if (lobName != null && lobName.equalsIgnoreCase("cabs")) {
                    String offerPreference = SharedPreferenceUtils.getOfferPreferences(getActivity());
                    // An empty cache means no earlier onServiceSuccess saved a response, so the
                    // widget is reported hidden.
                    if (!offerPreference.equals("")) {
                        Gson gson = new Gson();
                        HomeResponse homeFunnel = gson.fromJson(offerPreference, HomeResponse.class);
                        HomeData homedata = homeFunnel.getResponse();
                        showCabOffers(homedata.getOffers());
                    } else {
                        if (visibilityListener != null) {
                            visibilityListener.ShowOrHideOfferView(false);
                        }
                    }
                } else {
                    Handler handler = new Handler();
                    // The runnable reads the latitude and longitude fields when it runs, so values
                    // set through setLatitude or setLongitude within the 10 ms delay are used.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            setLocation(latitude, longitude);
                        }
                    }, 10);
                }
            } else {
                String offerPreference = SharedPreferenceUtils.getOfferPreferences(getActivity());
                if (!offerPreference.equals("")) {
                    Gson gson = new Gson();
                    HomeResponse homeFunnel = gson.fromJson(offerPreference, HomeResponse.class);
                    HomeData homedata = homeFunnel.getResponse();
                    showOffers(homedata.getOffers());
                } else {
                    if (visibilityListener != null) {
                        visibilityListener.ShowOrHideOfferView(false);
                    }
                }
            }
        } else {
            String offerPreference = SharedPreferenceUtils.getOfferPreferences(getActivity());
            if (!offerPreference.equals("")) {
                Gson gson = new Gson();
                HomeResponse homeFunnel = gson.fromJson(offerPreference, HomeResponse.class);
                HomeData homedata = homeFunnel.getResponse();
                showOffers(homedata.getOffers());

            } else {
                if (visibilityListener != null) {
                    visibilityListener.ShowOrHideOfferView(false);
                }
            }
        }
    }

    /**
     * Stores the coordinates as strings, swaps the refresh icon for the progress view and asks for
     * the offers and the weather there (onServiceSuccess).
     */
    public void setLocation(String latitude, String longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
        refreshView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // Passing this as the callback routes failures to onServiceError, which brings back the
        // refresh icon, or to onException, which hides the widget.
        YatraService.getOffersOnHomepage(RequestBuilder.buildOffersRequest(getActivity(), latitude, longitude),
                RequestCodes.REQUEST_CODE_GET_OFFERS, getActivity(), this, ClientInfo.get());
    }

    @AddTrace(name = "offerWidgetFragment_initializeCabOffers", enabled = true)
    public void showCabOffers(List<Offer> offers) {
        Trace myCabOffersTrace = FirebasePerformance.startTrace("offerWidgetFragment_initializeCabOffers");
        List<Offer> cabOfferArrayList = new ArrayList<Offer>();
        int size = 0;
        // A null or empty list leaves size at 0, so nothing matches and the widget is reported
        // hidden.
        if (offers != null && offers.size() > 0) {
            size = offers.size();
        }
        for (int i = 0; i < size; i++) {
            String bookingEngine = offers.get(i).getBookingEngine();
            // Keeps offers whose lowercased booking engine equals lobName exactly. For example,
            // lobName "cabs" matches "CABS" but not "Cab".
            if (bookingEngine != null && bookingEngine.toLowerCase().equals(lobName)) {
                cabOfferArrayList.add(offers.get(i));
            }
        }
        if (cabOfferArrayList.size() > 0) {
            if (visibilityListener != null) {
                visibilityListener.ShowOrHideOfferView(true);
            }
            OffersAdapter2 offersAdapter = new OffersAdapter2(cabOfferArrayList);
            offersRecyclerView.setAdapter(offersAdapter);
            ViewGroup root = offerContainer.findViewById(R.id.tab_indicator);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // attachToRoot is false, so the following addView does the attaching.
            View tabMidView = inflater.inflate(R.layout.tab_layout_offer_circle, root, false);
            root.addView(tabMidView);
            SmartTabLayout smartTabLayout = (SmartTabLayout) offerContainer.findViewById(R.id.smart_tab_layout);
            // Every tab uses the circle layout, so the indicator shows one dot per page.
            smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    return inflater.inflate(R.layout.tab_item_offer_circle, container, false);
                }
            });
            smartTabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            if (visibilityListener != null) {
                visibilityListener.ShowOrHideOfferView(false);
            }
        }
        myCabOffersTrace.stop();
    }

    //Hotels & Homesstays
    public void showOffers(List<Offer> offers) {
        List<Offer> cabOfferArrayList = new ArrayList<Offer>();
        int size = 0;
        if (offers != null && offers.size() > 0) {
            size = offers.size();
        }
        for (int i = 0; i < size; i++) {
            String bookingEngine = offers.get(i).getBookingEngine();
            if (bookingEngine != null && bookingEngine.toLowerCase().equals(lobName)) {
                cabOfferArrayList.add(offers.get(i));
            }
        }
        if (cabOfferArrayList.size() > 0) {
            if (visibilityListener != null) {
                visibilityListener.ShowOrHideOfferView(true);
            }
            OffersAdapter2 offersAdapter = new OffersAdapter2(cabOfferArrayList);
            offersRecyclerView.setAdapter(offersAdapter);
            ViewGroup root = offerContainer.findViewById(R.id.tab_indicator);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View tabMidView = inflater.inflate(R.layout.tab_layout_offer_circle, root, false);
            root.addView(tabMidView);
            SmartTabLayout smartTabLayout = (SmartTabLayout) offerContainer.findViewById(R.id.smart_tab_layout);
            smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    return inflater.inflate(R.layout.tab_item_offer_circle, container, false);
                }
            });
            smartTabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            if (visibilityListener != null) {
                visibilityListener.ShowOrHideOfferView(false);
            }
        }
    }

    /**
     * Matches offers on the first three letters of the booking engine. For example, lobKey "fli"
     * keeps "Flights". If nothing matches, all offers are used, at most eight are kept, and the
     * result is sorted.
     */
    @AddTrace(name = "offerWidgetFragment_initializeOffers", enabled = true)
    public void showFilteredOffers(HomeResponse homeResponse, String lobKey) {
        Trace myCabOffersTrace = FirebasePerformance.startTrace("offerWidgetFragment_initializeOffers");
        List<Offer> cabOfferArrayList = new ArrayList<>();
        List<Offer> offerList = new ArrayList<>();
        try {
            List<Offer> offers = homeResponse.getResponse().getOffers();
            int size = offers.size();
            if (!CommonUtils.isNullOrEmpty(lobKey)) {
                for (int i = 0; i < size; i++) {
                    Offer offer = offers.get(i);
                    try {
                        String bookingEngine = offer.getBookingEngine();
                        // The length check keeps substring from throwing; an offer that still
                        // fails is logged and skipped, while the loop goes on.
                        if (bookingEngine != null && bookingEngine.length() >= 3 &&
                                lobKey.equals(bookingEngine.substring(0, 3).toLowerCase())) {
                            offerList.add(offer);
                        }
                    } catch (StringIndexOutOfBoundsException | NullPointerException e) {
                        Log.e("OfferWidgetFragment", "Error processing offer: " + e.getMessage(), e);
                    }
                }
                if (offerList.isEmpty()) {
                    // Falls back to every offer, unfiltered, instead of showing an empty strip.
                    offerList = offers;
                }
                // Takes the first eight in response order; for example, 12 matches yield offers 0
                // to 7, so the sort below orders only those.
                int maxOffers = Math.min(8, offerList.size());
                for (int i = 0; i < maxOffers; i++) {
                    cabOfferArrayList.add(offerList.get(i));
                }
            } else {
                int maxOffers = Math.min(8, size);
                for (int i = 0; i < maxOffers; i++) {
                    cabOfferArrayList.add(offers.get(i));
                }
            }
            Collections.sort(cabOfferArrayList, new Comparator<Offer>() {
                @Override
                public int compare(Offer o1, Offer o2) {
                    // Ascending priority, so the smallest number comes first.
                    return Integer.valueOf(o1.getPriority()).compareTo(o2.getPriority());
                }
            });

            if (cabOfferArrayList.size() > 0) {
                // Unlike showOffers, this path toggles the container and header itself and does
                // not notify visibilityListener.
                offerContainer.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                OffersAdapter2 offersAdapter = new OffersAdapter2(cabOfferArrayList);
                offersRecyclerView.setAdapter(offersAdapter);
                ViewGroup root = offerContainer.findViewById(R.id.tab_indicator);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View tabMidView = inflater.inflate(R.layout.tab_layout_offer_circle, root, false);
                root.addView(tabMidView);
                SmartTabLayout smartTabLayout = (SmartTabLayout) offerContainer.findViewById(R.id.smart_tab_layout);
                smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                    @Override
                    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        return inflater.inflate(R.layout.tab_item_offer_circle, container, false);
                    }
                });
                smartTabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(0);
                int offersSize = homeResponse.getResponse().getOffers().size();
                // The limit is the total offer count in the response, not the number shown.
                viewPager.setOffscreenPageLimit(offersSize);
            } else {
                offerContainer.setVisibility(View.GONE);
            }
        } catch (Exception exe) {
            // Any failure, such as a null response or data, hides the whole container.
            offerContainer.setVisibility(View.GONE);
        }
        myCabOffersTrace.stop();
    }


    public void saveOffers(HomeResponse homeResponse) {
        Gson gson = new Gson();
        // Stores the whole response; the cached branches of initOffers parse this JSON back into a
        // HomeResponse.
        String offers = gson.toJson(homeResponse);
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while attached.
        if (requireActivity() != null) {
            SharedPreferenceUtils.setOfferPreferences(requireActivity(), offers);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_refresh) {
            // Retries with the coordinates kept from the last setLocation.
            setLocation(latitude, longitude);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offerContainer = inflater.inflate(R.layout.fragment_widget_offers, container, false);
        progressView = offerContainer.findViewById(R.id.iv_progress);
        headerLayout = offerContainer.findViewById(R.id.header);
        refreshView = offerContainer.findViewById(R.id.iv_refresh);
        viewPager = (ViewPager) offerContainer.findViewById(R.id.view_pager_offers);
        offersRecyclerView = (RecyclerView) offerContainer.findViewById(R.id.recyclerViewOffers);
        TextView textMore = offerContainer.findViewById(R.id.textMore);
        textMore.setOnClickListener(v -> onMoreTextClick(v));
        // Read before initOffers so the value is ready for any response that arrives later.
        webViewLobType = SharedPreferenceUtils.getViaWebViewActivityLobType(requireContext());
        // Must come after the view lookups, since initOffers uses refreshView and viewPager.
        initOffers();
        return offerContainer;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes a late response skip onOffersReady.
        offerListener = null;
        viewPager = null;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        super.onException(exceptionResponse);
        // The null check covers a failure that arrives before onCreateView has run.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
            offerContainer.setVisibility(View.GONE);
        }
        if (visibilityListener != null) {
            visibilityListener.ShowOrHideOfferView(false);
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        progressView.setVisibility(View.GONE);
        // Leaves the container as it is and offers the refresh icon, whose tap repeats
        // setLocation.
        refreshView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_GET_OFFERS)) {
            progressView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            HomeResponse response = (HomeResponse) responseContainer;
            if (response != null) {
                HomeData data = response.getResponse();
                if (data != null) {
                    if (data.getThirdPartyBanners() != null && data.getThirdPartyBanners().size() > 0) {
                        // The static bannerListener must be non-null whenever a response carries
                        // banners.
                        bannerListener.thirdPartyBannerListener(data.getThirdPartyBanners());
                    }
                    if (webViewLobType.isEmpty()) {
                        webViewLobType = "fli";
                    }
                    // Display, then caching, then the weather callback; the cache is written even
                    // when no offer matches.
                    showFilteredOffers(response, webViewLobType);
                    saveOffers(response);
                    try {
                        if (offerListener != null) {
                            List<WeatherForecast> weatherForecasts = data.getWeather();
                            if (weatherForecasts != null && weatherForecasts.size() > 0) {
                                // Coordinates are parsed only when both are non-empty; for
                                // example, "28.61" becomes 28.61. Non-numeric text throws and is
                                // logged below.
                                if (!getLatitude().equals("") && !getLongitude().equals("")) {
                                    Double latitude = Double.valueOf(getLatitude());
                                    Double longitude = Double.valueOf(getLongitude());
                                    offerListener.onOffersReady(response, latitude, longitude);
                                }
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Static so the lambda in onCreateView can call it; it needs moreTextListener to be set first.
     */
    private static void onMoreTextClick(View view) {
        moreTextListener.onClickMoreText();
    }

    public void setOfferListener(OfferLocationListener offerListener) {
        this.offerListener = offerListener;
    }

    public void setVisibilityListener(OfferVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * The host can preset the coordinates here before the delayed request in initOffers runs.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
