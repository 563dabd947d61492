/*
 * Runs the hotel search filter screen as an Android fragment with five tabs: price and ratings,
 * hotels-with, amenities, location and payment. Clicking a tab swaps a panel built by
 * FilterUIBuilder into the shared fragmentContainer. The host activity must call setFilterDetails
 * before onActivityCreated so that initialiseData can bind each filter by name. Each selection
 * calls back into onFilterItemClick, which sends a JSON array of the active filters to the host
 * and refreshes the tab indicators. It also rebuilds the appliedFilters map that the analytics
 * calls read. The calls must come in order: onCreate reads the arguments and creates
 * appliedFilters, onCreateView finds the views, and onActivityCreated wires the listeners and
 * loads the data.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.customviews.DigitTextView;
import com.zalritro.appcommons.domains.Filter;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.cards.FilterUIBuilder;
import com.zalritro.hotels.domains.HotelFilterDetails;
import com.zalritro.hotels.domains.MultiSelectFilter;
import com.zalritro.hotels.domains.RatingFilter;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;

public class HotelFilterFragment extends Fragment implements FilterUIBuilder.FilterItemClickCallbackListener {
    private final String className = this.getClass().getName();

    /**
     * One map reused by the apply, apply-new and reset handlers: each clears it, refills it with
     * its own user properties and dispatches it.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    /**
     * Forwards to a static method on FilterUIBuilder, so the setting lives in the builder rather
     * than in this fragment instance.
     */
    public void setStarRatingViewVisible(boolean isVisible) {
        FilterUIBuilder.showStarRatingView(isVisible);
    }

    /**
     * Returns the empty extras, so any ViewModel factory used by this fragment gets no default
     * values such as the fragment arguments.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Stored only; initialiseData applies it to the star rating filter, and only when it is
     * non-zero, so 0 means "nothing pending".
     */
    public void setPendingStarRating(int stars) {
        this.pendingStarRating = stars;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface FilterSelectionListener {
        void onFilterSelectionChanged(String key, String value);
    }

    /**
     * One static params object shared by every panel added to fragmentContainer, so each panel
     * fills the container in both directions.
     */
    private static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

    public static final int TAB_INDEX_0 = 0;
    public static final int TAB_INDEX_1 = 1;
    public static final int TAB_INDEX_2 = 2;
    public static final int TAB_INDEX_3 = 3;

    public String getSearchType() {
        return searchType;
    }

    private boolean cameFromHomeStay;
    ViewGroup fragmentContainer;
    private RelativeLayout priceRatingTab;
    private RelativeLayout hotelWithTab;
    private RelativeLayout amenitiesTab;
    private RelativeLayout locationTab;
    private RelativeLayout paymentTab;
    private Button resetButton;
    /**
     * Maps a filter label to a comma-joined list of selected names, for example "Payment mode" to
     * "Card,Cash". It is created in onCreate and refilled by putTabFilterValues. The apply, reset
     * and analytics paths read it, so every method that touches it needs onCreate to have run.
     */
    HashMap<String, String> appliedFilters;
    private Button applyButton;
    private Button applyNewButton;
    private ImageButton navigateBackButton;

    MultiSelectFilter amenitiesFilter;
    MultiSelectFilter locationFilter;
    RatingFilter starRatingFilter;
    private int pendingStarRating;
    RatingFilter tripAdvisorFilter;
    MultiSelectFilter hotelWithFilter;
    MultiSelectFilter priceFilter;
    MultiSelectFilter paymentFilter;
    private HotelSearchResultsActivity resultsActivity;
    private String searchType;
    private int totalCount;
    ViewGroup paymentContainer;

    private DigitTextView hundredsCounter;

    private DigitTextView onesCounter;

    private DigitTextView tensCounter;

    private int displayedCount;

    private DigitTextView thousandsCounter;

    /**
     * The tab view whose panel is showing, or null before the first tab click and briefly during
     * resetAndReselectTab.
     */
    private View activeTab = null;

    /**
     * Tab containers that currently have an applied filter; a set, so repeated adds from
     * updateTabHighlights keep one entry per tab.
     */
    private Set<View> highlightedTabs = new HashSet<>();

    private HotelFilterDetails filterDetails;
    private String qrText;
    private LinearLayout loaderLayout;
    private HotelBookingRequestObject bookingRequest;

    /**
     * True when at least one of the seven filter fields is non-null and reports itself applied.
     * The reset button uses this to decide whether to do anything.
     */
    public boolean hasAnyActiveFilter() {
        return isFilterApplied(priceFilter) ||
                isFilterApplied(starRatingFilter) ||
                isFilterApplied(tripAdvisorFilter) ||
                isFilterApplied(amenitiesFilter) ||
                isFilterApplied(locationFilter) ||
                isFilterApplied(hotelWithFilter) ||
                isFilterApplied(paymentFilter);
    }

    /**
     * Null-safe wrapper, so filters that initialiseData never bound count as not applied.
     */
    public boolean isFilterApplied(Filter filter) {
        return filter != null && filter.isFilterApplied();
    }

    ViewGroup priceRatingContainer;

    ViewGroup hotelWithContainer;

    ViewGroup amenitiesContainer;

    ViewGroup locationContainer;
    private List<Filter> filterList = new ArrayList<>();

    private LinearLayout counterLayout;
    private ProgressBar resultsProgressBar;
    private TextView resultsLeftText;

    /**
     * Each tab field and its matching container field are looked up with the same id, so both
     * names point at the same view (for example, priceRatingTab and priceRatingContainer). The tab
     * fields only get content descriptions and accessibility setup, while the container fields get
     * click listeners and indicators.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup filterLayout = (ViewGroup) inflater.inflate(R.layout.fragment_hotel_filter, container, false);
        fragmentContainer = filterLayout.findViewById(R.id.fragment_container);
        priceRatingContainer = filterLayout.findViewById(R.id.ll_filter_type_price_n_rating);
        hotelWithContainer = filterLayout.findViewById(R.id.ll_filter_type_hotel_with);
        amenitiesContainer = filterLayout.findViewById(R.id.ll_filter_type_amenities);
        locationContainer = filterLayout.findViewById(R.id.ll_filter_type_location);
        paymentContainer = filterLayout.findViewById(R.id.ll_filter_type_payment);
        applyButton = filterLayout.findViewById(R.id.btn_apply_filter);
        View toolbarView = filterLayout.findViewById(R.id.filter_toolbar);
        applyNewButton = filterLayout.findViewById(R.id.btn_apply_filter_new);
        resetButton = filterLayout.findViewById(R.id.btn_reset_filter);
        priceRatingTab = filterLayout.findViewById(R.id.ll_filter_type_price_n_rating);
        hotelWithTab = filterLayout.findViewById(R.id.ll_filter_type_hotel_with);
        amenitiesTab = filterLayout.findViewById(R.id.ll_filter_type_amenities);
        locationTab = filterLayout.findViewById(R.id.ll_filter_type_location);
        paymentTab = filterLayout.findViewById(R.id.ll_filter_type_payment);
        navigateBackButton = filterLayout.findViewById(R.id.btn_navigate_back);
        onesCounter = filterLayout.findViewById(R.id.tv_filter_counter_digit_ones);
        tensCounter = filterLayout.findViewById(R.id.tv_filter_counter_digit_tens);
        hundredsCounter = filterLayout.findViewById(R.id.tv_filter_counter_digit_hundreds);
        thousandsCounter = filterLayout.findViewById(R.id.tv_filter_counter_digit_thousands);
        loaderLayout = filterLayout.findViewById(R.id.hotel_filter_loader);
        counterLayout = filterLayout.findViewById(R.id.hotel_srp_counter);
        resultsLeftText = filterLayout.findViewById(R.id.resultLeftTV);
        resultsProgressBar = filterLayout.findViewById(R.id.resultLeftPB);
        // searchType is read from the arguments in onCreate, which runs before this method, so the
        // homestay label can be chosen here. The comparison ignores case.
        if ("homeStays".equalsIgnoreCase(searchType)) {
            TextView hotelsWithVW = hotelWithContainer.findViewById(R.id.tv_filter_type_hotel_with);
            hotelsWithVW.setText("HOMESTAYS \n WITH");
        }
        // With TalkBack on, an accessibility event for the back button is sent after a delay, so
        // the screen reader starts on that control.
        if (TalkBackUtils.isTalkBackEnabled(requireContext()))  AppCommonUtils.sendAccessibilityEventWithDelay(toolbarView.findViewById(R.id.btn_navigate_back));
        return filterLayout;
    }


    /**
     * Shared by all five tabs and called directly by resetAndReselectTab and reselectActiveTab. It
     * empties the panel area, restyles the previous tab as inactive and the clicked view as
     * active, then builds that tab's panel. The tab is chosen by view id, so the view passed in
     * must be one of the five containers.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (fragmentContainer != null) {
                fragmentContainer.removeAllViews();
                // styleTabChildren tints every direct ImageView child grey. The previous tab's
                // active-filter indicator is then tinted back to the highlight colour, so a tab
                // with selections still shows it after losing focus.
                if (activeTab != null) {
                    styleTabChildren(((ViewGroup) activeTab), false);
                    if(activeTab.getId() == R.id.ll_filter_type_price_n_rating){
                        ((ImageView)activeTab.findViewById(R.id.active_filter_type_price_n_rating_icon)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                    }else if(activeTab.getId() == R.id.ll_filter_type_location){
                        ((ImageView)activeTab.findViewById(R.id.active_filter_type_location)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                    }else if(activeTab.getId() == R.id.ll_filter_type_amenities){
                        ((ImageView)activeTab.findViewById(R.id.active_filter_type_amenities)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                    }else if(activeTab.getId() == R.id.ll_filter_type_hotel_with){
                        ((ImageView)activeTab.findViewById(R.id.active_filter_hotels_with_icon)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                    }else if(activeTab.getId() == R.id.ll_filter_type_payment){
                        ((ImageView)activeTab.findViewById(R.id.active_filter_type_payment)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                    }
                }
                // Records the new tab before building its panel, so the next click knows which tab
                // to restyle as inactive.
                activeTab = view;
                styleTabChildren((ViewGroup) activeTab, true);
                if (activeTab.getId() == R.id.ll_filter_type_price_n_rating) {
                    priceRatingTab.setContentDescription("Selected Price and Ratings Tab 1 out of 5");
                    // The builder is called twice with the same arguments. The first result is
                    // removed from the container, which was already emptied above, and the second
                    // is added with full-size params.
                    fragmentContainer.removeView(FilterUIBuilder.initializePriceNRatingUI(fragmentContainer,
                            priceFilter, starRatingFilter, tripAdvisorFilter, cameFromHomeStay,  HotelFilterFragment.this, filterDetails));
                    fragmentContainer.addView(FilterUIBuilder.initializePriceNRatingUI(fragmentContainer,
                            priceFilter, starRatingFilter, tripAdvisorFilter, cameFromHomeStay,  HotelFilterFragment.this, filterDetails), MATCH_PARENT_PARAMS);
                    // Re-enables the star rating part of the price panel through the static
                    // builder flag each time this tab opens.
                    setStarRatingViewVisible(true);
                } else if (activeTab.getId() == R.id.ll_filter_type_hotel_with) {
                    hotelWithTab.setContentDescription("Selected Hotel With Tab 2 out of 5");
                    fragmentContainer.removeView(FilterUIBuilder.initializeInclusionsUI(fragmentContainer, hotelWithFilter,  HotelFilterFragment.this));
                    fragmentContainer.addView(FilterUIBuilder.initializeInclusionsUI(fragmentContainer, hotelWithFilter,  HotelFilterFragment.this), MATCH_PARENT_PARAMS);
                    // Assumes the hotels-with panel's root view is itself a RecyclerView. A
                    // different root would throw a ClassCastException here. notifyDataSetChanged
                    // redraws the rows from the filter's current state.
                    RecyclerView containerView = (RecyclerView) fragmentContainer.getChildAt(0);
                    RecyclerView.Adapter containerAdapter = containerView.getAdapter();
                    containerAdapter.notifyDataSetChanged();
                } else if (activeTab.getId() == R.id.ll_filter_type_amenities) {
                    amenitiesTab.setContentDescription("Selected Amenities Tab 3 out of 5");
                    fragmentContainer.removeView(FilterUIBuilder.initializeAmenitiesUI(fragmentContainer, amenitiesFilter,  HotelFilterFragment.this));
                    fragmentContainer.addView(FilterUIBuilder.initializeAmenitiesUI(fragmentContainer, amenitiesFilter,  HotelFilterFragment.this), MATCH_PARENT_PARAMS);
                    // For amenities, location and payment, the panel root must be a RelativeLayout
                    // whose child at index 2 is the RecyclerView. Any change to that layout's
                    // child order breaks these casts.
                    RelativeLayout container = (RelativeLayout) fragmentContainer.getChildAt(0);
                    RecyclerView containerView = (RecyclerView) container.getChildAt(2);
                    RecyclerView.Adapter containerAdapter = containerView.getAdapter();
                    containerAdapter.notifyDataSetChanged();
                } else if (activeTab.getId() == R.id.ll_filter_type_location) {
                    locationTab.setContentDescription("Selected Location Tab 4 out of 5");
                    fragmentContainer.removeView(FilterUIBuilder.initializeLocationsUI(fragmentContainer, locationFilter,  HotelFilterFragment.this));
                    fragmentContainer.addView(FilterUIBuilder.initializeLocationsUI(fragmentContainer, locationFilter,  HotelFilterFragment.this), MATCH_PARENT_PARAMS);
                    RelativeLayout container = (RelativeLayout) fragmentContainer.getChildAt(0);
                    RecyclerView containerView = (RecyclerView) container.getChildAt(2);
                    RecyclerView.Adapter containerAdapter = containerView.getAdapter();
                    containerAdapter.notifyDataSetChanged();
                } else if (activeTab.getId() == R.id.ll_filter_type_payment) {
                    paymentTab.setContentDescription("Selected Payment Tab 5 out of 5");
                    // Payment reuses the builder method used by the location tab, passing
                    // paymentFilter, so the same RelativeLayout and index-2 layout applies to it.
                    fragmentContainer.removeView(FilterUIBuilder.initializeLocationsUI(fragmentContainer, paymentFilter,  HotelFilterFragment.this));
                    fragmentContainer.addView(FilterUIBuilder.initializeLocationsUI(fragmentContainer, paymentFilter,  HotelFilterFragment.this), MATCH_PARENT_PARAMS);
                    RelativeLayout container = (RelativeLayout) fragmentContainer.getChildAt(0);
                    RecyclerView containerView = (RecyclerView) container.getChildAt(2);
                    RecyclerView.Adapter containerAdapter = containerView.getAdapter();
                    containerAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Writes the selections of one tab into appliedFilters as a comma-joined string, replacing any
     * earlier entry under the same key. Price, amenities and location use the filter's own name as
     * the key, and the other filters use fixed keys. It is called only from updateTabIcon, after
     * that method has checked that the tab has selections.
     */
    private void putTabFilterValues(View tab) {
        // The price tab's three checks are an else-if chain, so at most one key is written per
        // call. Price wins over star rating, and star rating wins over the tripAdvisorFilter. For
        // example, if both price and stars are set, only the price names are recorded.
        if (tab.getId() == R.id.ll_filter_type_price_n_rating) {
            if (priceFilter != null && priceFilter.getActiveValues() != null && !priceFilter.getActiveValues().isEmpty()) {
                appliedFilters.remove(priceFilter.getFilterName());
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                // A comma goes in only once the builder already holds text. Names "A", "B" and "C"
                // give "A,B,C" with no leading or trailing comma.
                for (String val : priceFilter.getActiveNames()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put(priceFilter.getFilterName(), filterValues);
            } else if (starRatingFilter != null && starRatingFilter.getActiveVals() != null &&
                    !starRatingFilter.getActiveVals().isEmpty()) {
                appliedFilters.remove("star rating");
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                for (Integer val : starRatingFilter.getActiveVals()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put("star rating", filterValues);
            } else if (tripAdvisorFilter.getSelRating() > 0) {
                appliedFilters.remove("TripAdvisorRatiing");
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                if (tripAdvisorFilter.getActiveVals() != null) {
                    for (Integer val : tripAdvisorFilter.getActiveVals()) {
                        if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                            valueStringBuilder.append(",");
                        }
                        valueStringBuilder.append(val);
                    }
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put("TripAdvisorRatiing", filterValues);
            }
        } else if (tab.getId() == R.id.ll_filter_type_amenities) {
            if (amenitiesFilter != null && amenitiesFilter.getActiveValues() != null && !amenitiesFilter.getActiveValues().isEmpty()) {
                appliedFilters.remove(amenitiesFilter.getFilterName());
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                for (String val : amenitiesFilter.getActiveNames()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put(amenitiesFilter.getFilterName(), filterValues);
            }
        } else if (tab.getId() == R.id.ll_filter_type_hotel_with) {
            if (hotelWithFilter != null && hotelWithFilter.getActiveValues() != null && !hotelWithFilter.getActiveValues().isEmpty()) {
                appliedFilters.remove("Hotels with");
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                for (String val : hotelWithFilter.getActiveNames()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put("Hotels with", filterValues);
            }
        } else if (tab.getId() == R.id.ll_filter_type_location) {
            if (locationFilter != null && locationFilter.getActiveValues() != null && !locationFilter.getActiveValues().isEmpty()) {
                appliedFilters.remove(locationFilter.getFilterName());
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                for (String val : locationFilter.getActiveNames()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put(locationFilter.getFilterName(), filterValues);
            }
        } else if (tab.getId() == R.id.ll_filter_type_payment) {
            if (paymentFilter != null && paymentFilter.getActiveValues() != null && !paymentFilter.getActiveValues().isEmpty()) {
                appliedFilters.remove("Payment mode");
                String filterValues = "";
                StringBuilder valueStringBuilder = new StringBuilder();
                for (String val : paymentFilter.getActiveNames()) {
                    if (!TextUtils.isEmpty(valueStringBuilder.toString())) {
                        valueStringBuilder.append(",");
                    }
                    valueStringBuilder.append(val);
                }
                filterValues = valueStringBuilder.toString();
                appliedFilters.put("Payment mode", filterValues);
            }
        }
    }


    /**
     * Sends a filter-applied action whose term lists every appliedFilters entry as key:value pairs
     * joined by "|". For example, {"star rating":"3,4"} becomes "star rating:3,4". Entries come
     * out in HashMap order, which is not fixed. With an empty map, the substring call throws, the
     * catch logs it, and nothing is sent.
     */
    private void sendFilterAppliedOmniture() {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo();
            String eventString = "";
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : appliedFilters.keySet()) {
                stringBuilder.append(key);
                stringBuilder.append(":");
                stringBuilder.append(appliedFilters.get(key));
                stringBuilder.append("|");
            }
            eventString = stringBuilder.toString();
            // drop the trailing "|" separator
            String filtertermString = eventString.substring(0, eventString.length() - 1);
            HashMap<String, String> map = new HashMap<>();
            map.put("adobe.event.filter", "1");
            map.put("adobe.sort.filterterm", filtertermString);
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Filter Applied");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Logs a custom "filter_interactions" event with fixed screen and channel fields plus the
     * three caller values. It needs bookingRequest to have location info and the fragment to be
     * attached, because requireActivity and requireContext throw otherwise.
     */
    private void sendFilterInteractionEvent(String clickText, String filterAction, String filterCategory) {
        Bundle interaction = new Bundle();
        interaction.putString("channel", "B2C");
        interaction.putString("screen_name", "Android|B2C|Hotel|" + HotelService.getHotelTenant(requireActivity()) + "|Hotel Search Filter Screen");
        interaction.putString("previous_screen_name", "Hotel Search Results Screen");
        interaction.putString("screen_type", "HotelFilterFragment");
        interaction.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        interaction.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        // Market is "dom" when the country code equals "IN" ignoring case, and "int" for any other
        // code.
        interaction.putString("market", bookingRequest.getLocationInfo().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");
        interaction.putString("lob", "hotels");
        interaction.putString("click_text", clickText);
        interaction.putString("filter_action", filterAction);
        interaction.putString("filter_category", filterCategory);
        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "filter_interactions", interaction);
    }


    /**
     * Same page context as the filter-applied action, but with a fixed term that marks a reset of
     * all filters. Failures are logged, not thrown.
     */
    private void sendResetFilterOmniture() {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo();
            HashMap<String, String> map = new HashMap<>();
            map.put("adobe.event.filter", "1");
            map.put("adobe.sort.filterterm", "reset:reset all filters");
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Filter Applied");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Syncs highlightedTabs with the filters' applied state. The price tab counts as highlighted
     * when any of price, star rating or the tripAdvisorFilter is applied. Each of the other tabs
     * follows its own single filter. Remove on an absent view does nothing.
     */
    private void updateTabHighlights() {
        if (priceFilter != null && priceFilter.isFilterApplied()) {
            highlightedTabs.add(priceRatingContainer);
        } else if (starRatingFilter != null && starRatingFilter.isFilterApplied()) {
            highlightedTabs.add(priceRatingContainer);
        } else if (tripAdvisorFilter != null && tripAdvisorFilter.isFilterApplied()) {
            highlightedTabs.add(priceRatingContainer);
        } else {
            highlightedTabs.remove(priceRatingContainer);
        }
        if (hotelWithFilter != null && hotelWithFilter.isFilterApplied()) {
            highlightedTabs.add(hotelWithContainer);
        } else {
            highlightedTabs.remove(hotelWithContainer);
        }
        if (amenitiesFilter != null && amenitiesFilter.isFilterApplied()) {
            highlightedTabs.add(amenitiesContainer);
        } else {
            highlightedTabs.remove(amenitiesContainer);
        }
        if (locationFilter != null && locationFilter.isFilterApplied()) {
            highlightedTabs.add(locationContainer);
        } else {
            highlightedTabs.remove(locationContainer);
        }
        if (paymentFilter != null && paymentFilter.isFilterApplied()) {
            highlightedTabs.add(paymentContainer);
        } else {
            highlightedTabs.remove(paymentContainer);
        }
    }

    /**
     * Fills the page context shared by the filter analytics calls. The page name and first
     * subsection switch between international and domestic, and the second subsection names the
     * booked city. It reads the current user and bookingRequest, so callers wrap it in try/catch.
     */
    private OmniturePOJO buildOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        if (com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(getActivity())) {
            omniturePOJO.setPageName("yt:hotel:int:srp:filter");
            omniturePOJO.setSiteSubsectionLevel1("international hotel");
        } else {
            omniturePOJO.setPageName("yt:hotel:dom:srp:filter");
            omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
        }
        omniturePOJO.setLob("hotel");
        // A user id equal to "guest" (ignoring case) is reported as guest, and the same check
        // blanks the user id field below.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
        omniturePOJO.setSiteSection("hotel srp");
        omniturePOJO.setSiteSubsectionLevel2("hotels in " + bookingRequest.getLocationInfo().getCityName());
        omniturePOJO.setSiteSubsectionLevel3("filter");

        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Styles only the tab's direct children. Active: TextViews bold, ImageViews tinted with the
     * highlight colour, other children shown. Inactive: TextViews normal, ImageViews tinted with
     * the label colour, other children set to GONE. The tab background is set inside the loop, so
     * a tab with no children keeps its background because of the early return.
     */
    void styleTabChildren(ViewGroup tab, boolean isActive) {
        if (tab == null || tab.getChildCount() == 0) {
            return;
        }
        for (int tabIndex = 0; tabIndex < tab.getChildCount(); tabIndex++) {
            if (isActive) {
                if (tab.getChildAt(tabIndex) instanceof TextView) {
                    ((TextView) tab.getChildAt(tabIndex)).setTextColor(this.getResources().getColor(R.color.black));
                    ((TextView) tab.getChildAt(tabIndex)).setTypeface(null, Typeface.BOLD);
                } else if (tab.getChildAt(tabIndex) instanceof ImageView) {
                    ((ImageView)tab.getChildAt(tabIndex)).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                } else {
                    tab.getChildAt(tabIndex).setVisibility(View.VISIBLE);
                }
                tab.setBackgroundColor(this.getResources().getColor(R.color.windowBackground));
            } else {
                if (tab.getChildAt(tabIndex) instanceof TextView) {
                    ((TextView) tab.getChildAt(tabIndex)).setTypeface(null, Typeface.NORMAL);
                    ((TextView) tab.getChildAt(tabIndex)).setTextColor(this.getResources().getColor(R.color.black));
                }else if (tab.getChildAt(tabIndex) instanceof ImageView) {
                    ((ImageView)tab.getChildAt(tabIndex)).setColorFilter(getResources().getColor(R.color.label_floating));
                } else {
                    tab.getChildAt(tabIndex).setVisibility(View.GONE);
                }
                tab.setBackgroundColor(this.getResources().getColor(R.color.hotel_left_container_bg));
            }
        }
    }

    /**
     * Returns "" when the filter is null or has no active values, which buildFiltersJsonArray
     * treats as "skip". Otherwise it returns one object keyed by getFilterKey. For example, key
     * "am" with values wifi and pool gives {"name":"am","value":["wifi","pool"]}. Value order
     * follows the iteration order of getActiveValues.
     */
    public String buildFilterJson(MultiSelectFilter filter) {
        String json = "";
        if (filter == null || filter.getActiveValues() == null || filter.getActiveValues().size() == 0) {
            return json;
        }
        String filterName = filter.getFilterKey();
        Iterator<String> iterator = filter.getActiveValues().iterator();
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        while (iterator.hasNext()) {
            strBuilder.append("\"");
            strBuilder.append(iterator.next());
            strBuilder.append("\"");
            if (iterator.hasNext()) {
                strBuilder.append(",");
            }
        }
        // strBuilder.append("]") closes the array and returns the builder, whose text is joined
        // into the object string.
        json = "{\"name\":\"" + filterName + "\"," + "\"value\":" + strBuilder.append("]") + "}";
        return json;
    }

    /**
     * Wraps qrText as a one-element JSON array under the name "qr". Returns null, not "", when the
     * text is null or only whitespace, and buildFiltersJsonArray checks for that null.
     */
    public String buildQrJson() {

        if (qrText == null || qrText.trim().equals("")) {
            return null;
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        strBuilder.append("\"");
        // Backslashes are escaped before quotes. Otherwise the backslash added in front of each
        // quote would itself be doubled. For example, a"b becomes a\"b inside the string.
        strBuilder.append(qrText.replace("\\", "\\\\").replace("\"", "\\\""));
        strBuilder.append("");
        strBuilder.append("\"");
        strBuilder.append("]");
        return "{\"name\":\"" + "qr" + "\"," + "\"value\":" + strBuilder + "}";
    }


    /**
     * Returns "" unless the filter reports itself applied. Ratings are written as quoted strings.
     * With key "st" (set in initialiseData) and values 3 and 4, the result is
     * {"name":"st","value":["3","4"]}.
     */
    public String buildStarRatingJson(RatingFilter filter) {

        String json = "";
        if (filter == null || !filter.isFilterApplied()) {
            return json;
        }
        String filterName = filter.getFilterKey();
        Iterator<Integer> iterator = filter.getActiveVals().iterator();
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        while (iterator.hasNext()) {
            strBuilder.append("\"");
            strBuilder.append(iterator.next());
            strBuilder.append("\"");
            if (iterator.hasNext()) {
                strBuilder.append(",");
            }
        }
        json = "{\"name\":\"" + filterName + "\"," + "\"value\":" + strBuilder.append("]") + "}";
        return json;
    }


    /**
     * Hides the active-filter indicator in all five tabs. It needs the views from onCreateView and
     * is run last in resetAndReselectTab, after the panel has been rebuilt.
     */
    void hideActiveIcons() {

        amenitiesContainer.findViewById(R.id.active_filter_type_amenities).setVisibility(View.GONE);
        hotelWithContainer.findViewById(R.id.active_filter_hotels_with_icon).setVisibility(View.GONE);
        locationContainer.findViewById(R.id.active_filter_type_location).setVisibility(View.GONE);
        priceRatingContainer.findViewById(R.id.active_filter_type_price_n_rating_icon).setVisibility(View.GONE);
        paymentContainer.findViewById(R.id.active_filter_type_payment).setVisibility(View.GONE);
    }

    /**
     * Resets each bound filter and clears appliedFilters. Null fields are skipped, so it can run
     * before initialiseData. The tab views are not touched here.
     */
    public void resetAllFilters() {

        if (amenitiesFilter != null) {
            amenitiesFilter.resetFilter();
        }
        if (locationFilter != null) {
            locationFilter.resetFilter();
        }
        if (hotelWithFilter != null) {
            hotelWithFilter.resetFilter();
        }
        if (starRatingFilter != null) {
            starRatingFilter.resetFilter();
        }
        if (tripAdvisorFilter != null) {
            tripAdvisorFilter.resetFilter();
        }
        if (priceFilter != null) {
            priceFilter.resetFilter();
        }
        if (paymentFilter != null) {
            paymentFilter.resetFilter();
        }
        if (appliedFilters != null) {
            appliedFilters.clear();
        }

    }

    /**
     * Order matters. Filters and the search view are cleared first, then the panel area and the
     * builder's views. activeTab is set to null before the listener runs, so the listener skips
     * the deselect styling and just rebuilds the same tab, or the price tab when none was open.
     * Indicators are hidden last.
     */
    public void resetAndReselectTab() {
        resetAllFilters();
        resultsActivity.clearSearchView();
        fragmentContainer.removeAllViews();
        FilterUIBuilder.clearAllViews();
        View tab = activeTab;
        activeTab = null;
        if (tab == null) {
            tabClickListener.onClick(priceRatingContainer);
        } else {
            tabClickListener.onClick(tab);
        }
        hideActiveIcons();

    }

    /**
     * Sends a page-view record for the homestay filter screen with a fixed domestic homestay page
     * name. Unlike buildOmniturePojo, it never checks for international. Exceptions are logged and
     * swallowed.
     */
    public void sendHomestayFilterOmniture() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:homestay:dom:srp:filter");
            omniturePOJO.setLob("homestay");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection("homestay srp");
            omniturePOJO.setSiteSubsectionLevel1("domestic homestay");
            omniturePOJO.setSiteSubsectionLevel2("homestays in " + bookingRequest.getLocationInfo().getCityName());
            omniturePOJO.setSiteSubsectionLevel3("filter");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Logs "hotel_lob_search_filter" with the click text and category. total_filter_count is the
     * number of keys in appliedFilters, so the price tab adds at most one even when several of its
     * filters are set.
     */
    public void sendFilterAnalyticsEvent(String event, String filterCategory, String filterKey) {
        Bundle bundle = new Bundle();
        bundle.putString("market", bookingRequest.getLocationInfo().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Hotel|" + HotelService.getHotelTenant(requireActivity()) + "|com/zalritro/hotels/fragments/HotelFilterFragment");
        bundle.putString("previous_screen_name", "HotelSearchResultsActivity");
        bundle.putString("screen_type", "HotelFilterFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireActivity()));
        bundle.putString("lob", "hotels");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()));
        bundle.putString("click_text", event);
        bundle.putString("filter_category", filterCategory);
        bundle.putString("total_filter_count", String.valueOf(appliedFilters.size()));
        AnalyticsTracker.Companion.getInstance().logHotelEvent(getActivity(), "hotel_lob_search_filter", bundle);
    }

    /**
     * Re-runs the tab listener for the current tab, or for the price tab when none is open, which
     * rebuilds that panel from the current filter state. Because each container shares its view
     * with the matching tab field, the view passed here has the same id as activeTab. An unknown
     * id does nothing.
     */
    public void reselectActiveTab() {
        if (activeTab == null) {
            tabClickListener.onClick(priceRatingContainer);
        } else {
            if (activeTab.getId() == R.id.ll_filter_type_price_n_rating) {
                tabClickListener.onClick(priceRatingContainer);
            } else if (activeTab.getId() == R.id.ll_filter_type_amenities) {
                tabClickListener.onClick(amenitiesContainer);
            } else if (activeTab.getId() == R.id.ll_filter_type_hotel_with) {
                tabClickListener.onClick(hotelWithContainer);
            } else if (activeTab.getId() == R.id.ll_filter_type_location) {
                tabClickListener.onClick(locationContainer);
            } else if (activeTab.getId() == R.id.ll_filter_type_payment) {
                tabClickListener.onClick(paymentContainer);
            }
        }
    }


    /**
     * Assumes the host is a HotelSearchResultsActivity; the cast throws for any other activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resultsActivity = (HotelSearchResultsActivity) getActivity();
        priceRatingContainer.setOnClickListener(tabClickListener);
        hotelWithContainer.setOnClickListener(tabClickListener);
        amenitiesContainer.setOnClickListener(tabClickListener);
        locationContainer.setOnClickListener(tabClickListener);
        paymentContainer.setOnClickListener(tabClickListener);
        // The analytics dispatch is wrapped so that a failure there, including the activity cast,
        // cannot stop the filters from being applied.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "hotel_filter_page");
                    analyticsParams.put("method_name", "Hotel Filter Apply Btn Click");
                    analyticsParams.put("param1", "Apply");
                    analyticsParams.put("isCameFromHomeStay", ((HotelSearchResultsActivity) getActivity()).isViaHomeStay());
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                }
                sendFilterAppliedOmniture();
                // Writes the current filter objects back into filterDetails in the order
                // hotels-with, amenities, location, price, payment. The host then runs its pending
                // query for searchType. Without filterDetails, only analytics are sent.
                if (filterDetails != null) {
                    filterDetails.setMultiSelectFilterList
                            (Arrays.<MultiSelectFilter>asList(hotelWithFilter, amenitiesFilter, locationFilter, priceFilter, paymentFilter));
                    filterDetails.setStarRating(starRatingFilter);
                    filterDetails.setTripAdvisorRating(tripAdvisorFilter);

                    ((HotelSearchResultsActivity) getActivity()).applyPendingQuery(searchType);
                }
                // Builds the category as each applied key followed by "|", for example "Hotels
                // with|Payment mode|". Key order is HashMap order.
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> entry : appliedFilters.entrySet()) {
                    builder.append(entry.getKey()).append("|");
                }
                sendFilterAnalyticsEvent("apply", builder.toString(), "");
            }
        });
        // Same flow as the apply button, except filterDetails keeps its existing multi-select list
        // and only the two rating filters are stored back.
        applyNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "hotels");
                    analyticsParams.put("activity_name", "hotel_filter_page");
                    analyticsParams.put("method_name", "Hotel Filter Apply Btn Click");
                    analyticsParams.put("param1", "Apply");
                    analyticsParams.put("isCameFromHomeStay", ((HotelSearchResultsActivity) getActivity()).isViaHomeStay());
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                }
                sendFilterAppliedOmniture();
                if (filterDetails != null) {
                    filterDetails.setStarRating(starRatingFilter);
                    filterDetails.setTripAdvisorRating(tripAdvisorFilter);

                    ((HotelSearchResultsActivity) getActivity()).applyPendingQuery(searchType);
                }
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> entry : appliedFilters.entrySet()) {
                    builder.append(entry.getKey()).append("|");
                }
                sendFilterAnalyticsEvent("apply", builder.toString(), "");
            }
        });

        // highlightedTabs is cleared on every press. The rest runs only when some filter is
        // applied, so pressing reset with nothing selected sends no events and does not contact
        // the host.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightedTabs.clear();
                if (hasAnyActiveFilter()) {
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "hotels");
                        analyticsParams.put("activity_name", "hotel_filter_page");
                        analyticsParams.put("method_name", "Hotel Filter Reset Btn Click");
                        analyticsParams.put("param1", "Reset");
                        analyticsParams.put("isCameFromHomeStay", ((HotelSearchResultsActivity) getActivity()).isViaHomeStay());
                        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                    }
                    // An empty qrText makes buildQrJson return null, so the quick text no longer
                    // appears in the next filters JSON.
                    setQrText("");
                    resultsActivity.onResetFilter();
                    sendResetFilterOmniture();
                    // Shows the result count again and re-enables the apply-new button, in case a
                    // load was showing.
                    hideLoading();
                    ((HotelSearchResultsActivity)requireActivity()).logEvent("Reset", "Button", "Hotel Filter Screen", "HotelSearchResultsActivity");
                }
            }
        });
        navigateBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().onBackPressed();
                ((HotelSearchResultsActivity)requireActivity()).logEvent("Close", "Button", "Hotel Filter Screen", "HotelSearchResultsActivity");
            }
        });


        // Data is loaded only if setFilterDetails ran before this point. Otherwise the host has to
        // call initialiseData later, once the views exist.
        if (filterDetails != null) {
            initialiseData();
        }
    }

    /**
     * Runs before onCreateView, so it works from the filter and container fields left by an
     * earlier view of this instance. On a first attach, every filter field is null, each branch
     * removes, and the loop does nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        updateTabHighlights();
        for (View tab : highlightedTabs) {
            updateTabIcon(tab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(getActivity());
        // getArguments must be non-null and should hold "TYPE"; a null here throws. The value
        // decides the homestay label and is passed to the host with each query.
        searchType = getArguments().getString("TYPE");
        appliedFilters = new HashMap<>();
    }

    /**
     * Stores the data only. It must be called before onActivityCreated for that method to run
     * initialiseData.
     */
    public void setFilterDetails(HotelFilterDetails filterDetails, boolean cameFromHomeStay) {
        this.filterDetails = filterDetails;
        this.cameFromHomeStay = cameFromHomeStay;
    }

    /**
     * Disables the apply-new button and swaps the count text for the progress bar until
     * hideLoading runs. Null checks allow calls before the views exist.
     */
    public void showLoading() {
        setApplyNewEnabled(false);
        if (resultsLeftText != null) resultsLeftText.setVisibility(View.GONE);
        if (resultsProgressBar != null) resultsProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps both numbers and shows count on the digit views and as text. "%04d" pads to four
     * digits, so 57 shows as "0057". Larger counts print in full in the text, but the digit views
     * keep only the last four.
     */
    public void updateResultCount(int count, int total) {
        displayedCount = count;
        totalCount = total;
        setCounterDigits(count);
        String formatted = String.format("%04d", count);
        resultsLeftText.setText(formatted);
    }

    /**
     * Builds the same shape as buildStarRatingJson but for the tripAdvisorFilter, whose key is set
     * to "gr" in initialiseData. Values 4 and 5 give {"name":"gr","value":["4","5"]}.
     */
    public String buildTripAdvisorJson(RatingFilter filter) {

        String json = "";
        if (filter == null || !filter.isFilterApplied()) {
            return json;
        }
        String filterName = filter.getFilterKey();
        Iterator<Integer> iterator = filter.getActiveVals().iterator();
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[");
        while (iterator.hasNext()) {
            strBuilder.append("\"");
            strBuilder.append(iterator.next());
            strBuilder.append("\"");
            if (iterator.hasNext()) {
                strBuilder.append(",");
            }
        }
        json = "{\"name\":\"" + filterName + "\"," + "\"value\":" + strBuilder.append("]") + "}";
        return json;
    }

    /**
     * Binds the filter fields from filterDetails. The guard on amenitiesContainer makes it a no-op
     * until onCreateView has run. It expects both rating filters to be non-null. The rating keys
     * and a pending star rating are applied before the multi-select list is read, so they hold
     * even when that list is empty.
     */
    public void initialiseData() {
        if (filterDetails == null || amenitiesContainer == null) {
            return;
        }
        starRatingFilter = filterDetails.getStarRating();
        tripAdvisorFilter = filterDetails.getTripAdvisorRating();
        starRatingFilter.setFilterKey("st");
        tripAdvisorFilter.setFilterKey("gr");
        if (pendingStarRating != 0) {
            starRatingFilter.setSelRating(pendingStarRating);
        }
        List<MultiSelectFilter> filterList = null;
        if (filterDetails.getMultiSelectFilterList() == null || filterDetails.getMultiSelectFilterList().isEmpty()) {
            return;
        }
        filterList = filterDetails.getMultiSelectFilterList();

        // Entries with no name are skipped. Names are matched in lower case, so "Hotel Price" and
        // "hotel price" both bind priceFilter. copyCounters is called on each bound filter, and a
        // tab is made visible only when its filter has values. Names matching no case are ignored.
        for (MultiSelectFilter filter : filterList) {
            if (filter == null || filter.getFilterName() == null) {
                continue;
            }
            switch (filter.getFilterName().toLowerCase()) {
                case "hotels with":
                    hotelWithFilter = filter;
                    hotelWithFilter.copyCounters();
                    if (hotelWithFilter.getFilterValues() != null &&
                            hotelWithFilter.getFilterValues().size() > 0 && hotelWithContainer != null) {
                        hotelWithContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case "amenities":
                    amenitiesFilter = filter;
                    amenitiesFilter.copyCounters();
                    if (amenitiesFilter.getFilterValues() != null &&
                            amenitiesFilter.getFilterValues().size() > 0 && amenitiesContainer != null) {
                        amenitiesContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case "hotel price":
                    priceFilter = filter;
                    priceFilter.copyCounters();
                    if (priceFilter.getFilterValues() != null &&
                            priceFilter.getFilterValues().size() > 0 && priceRatingContainer != null) {
                        priceRatingContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                // Star and trip ratings come from their own fields above, so these list entries
                // only make the price tab visible.
                case "star rating":
                    if (filter.getFilterValues() != null && filter.getFilterValues().size() > 0 &&
                            priceRatingContainer != null) {
                        priceRatingContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case "trip adviser rating":
                    if (filter.getFilterValues() != null &&
                            filter.getFilterValues().size() > 0 && priceRatingContainer != null) {
                        priceRatingContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case "location":
                    locationFilter = filter;
                    locationFilter.copyCounters();
                    if (locationFilter.getFilterValues() != null &&
                            locationFilter.getFilterValues().size() > 0 && locationContainer != null) {
                        locationContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case "payment mode":
                    paymentFilter = filter;
                    paymentFilter.copyCounters();
                    if (paymentFilter.getFilterValues() != null &&
                            paymentFilter.getFilterValues().size() > 0 && paymentContainer != null) {
                        paymentContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;

            }
        }

    }

    /**
     * Reverses showLoading: re-enables the apply-new button, shows the count text and hides the
     * progress bar.
     */
    public void hideLoading() {
        setApplyNewEnabled(true);
        if (resultsLeftText != null) resultsLeftText.setVisibility(View.VISIBLE);
        if (resultsProgressBar != null) resultsProgressBar.setVisibility(View.GONE);
    }


    /**
     * Splits the four least significant digits of counter, one per digit view, and drops higher
     * digits. For example, 347 builds "0347", so ones=7, tens=4, hundreds=3 and thousands=0. It
     * expects a non-negative count.
     */
    public void setCounterDigits(int counter) {
        String counterStr = "";
        for (int i = 1; i <= 4; i++) {
            int digit = counter % 10;
            counter /= 10;
            counterStr = Integer.toString(digit) + counterStr;
        }
        if (onesCounter != null) {
            onesCounter.setValue(counterStr.charAt(3) - '0');
        }
        if (tensCounter != null) {
            tensCounter.setValue(counterStr.charAt(2) - '0');
        }
        if (hundredsCounter != null) {
            hundredsCounter.setValue(counterStr.charAt(1) - '0');
        }
        if (thousandsCounter != null) {
            thousandsCounter.setValue(counterStr.charAt(0) - '0');
        }
    }

    /**
     * Joins the non-empty filter objects into one JSON array in a fixed order: price, hotels-with,
     * amenities, location, star rating, trip rating, payment, then qr. If only star rating 4 is
     * set, the result is [{"name":"st","value":["4"]}]. With nothing selected, it returns "[]".
     */
    public String buildFiltersJsonArray() {
        List<String> filters = new ArrayList<String>();
        StringBuilder strBuilder = new StringBuilder();
        String price = buildFilterJson(priceFilter);
        String hotelWith = buildFilterJson(hotelWithFilter);
        String amenities = buildFilterJson(amenitiesFilter);
        String location = buildFilterJson(locationFilter);
        String starRating = buildStarRatingJson(starRatingFilter);
        String tripRating = buildTripAdvisorJson(tripAdvisorFilter);
        String payment = buildFilterJson(paymentFilter);
        String qrjs=buildQrJson();
        if (price != null && !price.equals("")) {
            filters.add(price);
        }
        if (hotelWith != null && !hotelWith.equals("")) {
            filters.add(hotelWith);
        }
        if (amenities != null && !amenities.equals("")) {
            filters.add(amenities);
        }
        if (location != null && !location.equals("")) {
            filters.add(location);
        }
        if (starRating != null && !starRating.equals("")) {
            filters.add(starRating);
        }
        if (tripRating != null && !tripRating.equals("")) {
            filters.add(tripRating);
        }
        if (payment != null && !payment.equals("")) {
            filters.add(payment);
        }
        // buildQrJson returns null rather than "" when it has nothing to add, so only null is
        // checked here.
        if(qrjs != null)
        {
            filters.add(qrjs);

        }
        Iterator<String> iter = filters.iterator();

        while (iter.hasNext()) {
            strBuilder.append(iter.next());
            if (iter.hasNext()) {
                strBuilder.append(",");
            }
        }

        return "[" + strBuilder.toString() + "]";
    }

    /**
     * Null-safe, so the host may call it before the view exists or after it is destroyed.
     */
    public void enableApplyButton(boolean shouldEnable) {
        if (applyButton != null) {
            applyButton.setEnabled(shouldEnable);
        }
    }

    /**
     * Drops the builder's views along with this view. The filter fields stay set, so a later view
     * can rebuild from them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FilterUIBuilder.clearAllViews();
    }

    /**
     * Called by the panels for each selection change. Both apply buttons are enabled, and the host
     * gets the full filters JSON with searchType before the local highlight and analytics state is
     * refreshed.
     */
    @Override
    public void onFilterItemClick(View view) {

        applyButton.setEnabled(true);
        applyNewButton.setEnabled(true);
        resultsActivity.onFilterSelectionChanged(buildFiltersJsonArray(), searchType);
        // Icons must be refreshed before the analytics loop below. updateAllTabIcons calls
        // putTabFilterValues, which writes the current selections into appliedFilters. The map is
        // cleared first, so deselected filters no longer appear.
        updateTabHighlights();
        appliedFilters.clear();
        updateAllTabIcons();
        String filterTerm = "";
        String filterType = "";
        // Each entry is put in front of the previous text. If the entries are read as a then b,
        // filterType becomes "b|a|" and filterTerm holds their values in the same order.
        for (Map.Entry<String, String> entry : appliedFilters.entrySet()) {
            filterTerm = entry.getValue() + "|" + filterTerm;
            filterType = entry.getKey() + "|" + filterType;
        }
        sendFilterInteractionEvent(filterTerm, "filter tab clicked", filterType);
    }

    /**
     * Accessibility hints are set on each resume rather than once, so they follow TalkBack being
     * turned on while the screen is in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
            AppCommonUtils.setupAccessibility(priceRatingTab, "to select");
            AppCommonUtils.setupAccessibility(hotelWithTab, "to select");
            AppCommonUtils.setupAccessibility(amenitiesTab, "to select");
            AppCommonUtils.setupAccessibility(locationTab, "to select");
            AppCommonUtils.setupAccessibility(paymentTab, "to select");
        }
    }

    /**
     * Null-safe toggle for the apply-new button, used by showLoading and hideLoading.
     */
    public void setApplyNewEnabled(boolean shouldEnable) {
        if (applyNewButton != null) {
            applyNewButton.setEnabled(shouldEnable);
        }
    }


    /**
     * Shows or hides the tab's active-filter indicator and, when showing it, records the tab's
     * selections through putTabFilterValues. The price tab checks price, then stars, then
     * tripAdvisorFilter.getSelRating() > 0, the same order putTabFilterValues uses. Views with
     * other ids are ignored.
     */
    void updateTabIcon(View tab) {
        if (tab.getId() == R.id.ll_filter_type_price_n_rating) {
            View indicator = tab.findViewById(R.id.active_filter_type_price_n_rating_icon);
            if (priceFilter != null && priceFilter.getActiveValues() != null &&
                    !priceFilter.getActiveValues().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else if (starRatingFilter != null && starRatingFilter.getActiveVals() != null &&
                    !starRatingFilter.getActiveVals().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else if (tripAdvisorFilter != null && tripAdvisorFilter.getSelRating() > 0) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else if (tab.getId() == R.id.ll_filter_type_amenities) {
            View indicator = tab.findViewById(R.id.active_filter_type_amenities);
            if (amenitiesFilter != null && amenitiesFilter.getActiveValues() != null &&
                    !amenitiesFilter.getActiveValues().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else if (tab.getId() == R.id.ll_filter_type_hotel_with) {
            View indicator = tab.findViewById(R.id.active_filter_hotels_with_icon);
            if (hotelWithFilter != null && hotelWithFilter.getActiveValues() != null &&
                    !hotelWithFilter.getActiveValues().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else if (tab.getId() == R.id.ll_filter_type_location) {

            View indicator = tab.findViewById(R.id.active_filter_type_location);
            if (locationFilter != null && locationFilter.getActiveValues() != null &&
                    !locationFilter.getActiveValues().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else if (tab.getId() == R.id.ll_filter_type_payment) {
            View indicator = tab.findViewById(R.id.active_filter_type_payment);
            if (paymentFilter != null && paymentFilter.getActiveValues() != null &&
                    !paymentFilter.getActiveValues().isEmpty()) {
                indicator.setVisibility(View.VISIBLE);
                putTabFilterValues(tab);
            } else {
                indicator.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sends a page-view record for the filter screen with the shared context from
     * buildOmniturePojo; failures are logged.
     */
    public void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo();
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Refreshes all five tabs, so after appliedFilters is cleared it ends up with one entry for
     * each tab that has selections.
     */
    public void updateAllTabIcons() {
        updateTabIcon(priceRatingContainer);
        updateTabIcon(hotelWithContainer);
        updateTabIcon(amenitiesContainer);
        updateTabIcon(locationContainer);
        updateTabIcon(paymentContainer);
    }


}
