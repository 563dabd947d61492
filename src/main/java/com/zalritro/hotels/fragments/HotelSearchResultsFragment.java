/*
 * Shows one tab of hotel or homestay search results in a paginated ListView and sends every search
 * for that tab through HotelService. Each search changes one shared Request, searchRequest.
 * buildSearchRequest writes page, page size, sort JSON, filter JSON, property type and meta keys
 * into it, and the request then goes out with a request code. Responses return to onServiceSuccess
 * or onServiceError, which swap list footers, hide the shimmer, toggle the empty, error and sort
 * views, and pass the container to the host activity through OnHotelLoad. Sort tabs, filter calls,
 * scroll-driven paging and an hourly pay-per-use flow built on StayTimeManager all feed that one
 * path. Lifecycle order matters: onAttach checks the host's interfaces, onCreate reads the booking
 * request and arguments, onCreateView inflates the layout, and onActivityCreated builds the
 * adapter, binds views and fires the first search.
 */
package com.zalritro.hotels.fragments;

import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_ELEVEN;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_FIFTEEN;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_NINE;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_SEVENTEEN;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_SIXTEEN;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_TEN;
import static com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_TWELVE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.hotels.timeslot.StayTimeManager;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.appcommons.domains.YatraSmartResponse;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.services.ServiceState;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.FragmentHelper;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.QuickReturnViewType;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelDatePickerActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;
import com.zalritro.hotels.adapters.SimilarHotelsAdapter;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.dialog.utils.Utils;
import com.zalritro.hotels.domains.HotelSearchResponse;
import com.zalritro.hotels.domains.HotelSearchResponseContainer;
import com.zalritro.hotels.interfaces.OnFilterResetClickListener;
import com.zalritro.hotels.interfaces.OnHotelLoad;
import com.zalritro.hotels.interfaces.OnHotelSelectClickListener;
import com.zalritro.hotels.interfaces.OnHotelSortClickListener;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.HotelSortType;
import com.zalritro.hotels.utils.PaginatedScroll;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This Fragment implements the logic for searching hotel results that are done based on user input. It shows the hotel
 * results (for Hotels and Home Stays) using the {@link HotelSearchResultsAdapter} and hotel results are fetched from
 * {@link HotelService}. It also handles the logic related to similar hotels. Paginated scrolling is implemented using
 * {@link PaginatedScroll}.
 */
@SuppressWarnings("unchecked")
public class HotelSearchResultsFragment extends BaseServiceFragment {

    /**
     * Argument keys and values shared with the host. TYPE_KEY picks searchType in onCreate and
     * must equal HOTELS_TYPE or HOME_STAYS_TYPE exactly, since equals there is case-sensitive.
     * SEARCH_REQUEST_KEY carries the parcelable Request, and PROPERTY_TYPE_KEY is the request
     * parameter that buildSearchRequest fills. The remaining keys spell the same parameter names
     * that buildSearchRequest writes as literals: page, offset, sortBy, filterBy and isPaginated.
     */
    private static final String PAGE_KEY = "page", OFFSET_KEY = "offset", SORT_BY_KEY = "sortBy",
            FILTER_BY_KEY = "filterBy", SEARCH_REQUEST_KEY = "serarch_request", PROPERTY_TYPE_KEY = "propertyType",
            HOTELS_TYPE = "hotels", HOME_STAYS_TYPE = "homeStays", TYPE_KEY = "TYPE", IS_PAGINATED_KEY = "isPaginated";

    /**
     * hotelResults is the list the adapter is built on. After initialiseData it is never
     * reassigned, only cleared and refilled in place by resetResults and updateResults, so the
     * adapter keeps seeing it. onCreate may load it from shared preferences first. filteredResults
     * keeps the last list handed to showHotelResults.
     */
    private List<HotelSearchResultsData> hotelResults, filteredResults;
    /**
     * Page size sent as the offset parameter. It is static, so a remote-config override in
     * onActivityCreated lasts for the process and reaches later instances. That override runs
     * after the first search is built, so the very first request of the first instance still sends
     * 10.
     */
    private static int defaultOffset = 10;
    private ListView resultsListView;

    /**
     * Inflated in onCreateView without a parent. The pay-per-use header views and the weekend
     * container are looked up inside it, so bindPayPerUseViews and setWeekendVisibility depend on
     * this inflation having happened.
     */
    private View emptyHeaderView;
    public static final String FROM_FULL_DAY_SEARCH_KEY = "IS_FROM_FULL_DAY_SEARCH";

    private HotelSearchResultsAdapter hotelAdapter;
    /**
     * Host callbacks cast from the context in onAttach. hotelSelectListener is also handed to the
     * similar-hotels adapter, and hotelLoadListener receives every response that is not the id
     * lookup.
     */
    private OnHotelSortClickListener sortClickListener;
    private OnHotelSelectClickListener hotelSelectListener;
    private HotelSearchResultsAdapter.ShortlistClickListener adapterListener;
    private OnFilterResetClickListener filterResetListener;
    private OnHotelLoad hotelLoadListener;
    private LinearLayout sortLayout;
    private LinearLayout preloaderLayout, shimmerLayout;
    private View sortFilterView;
    /**
     * The sort tab currently highlighted. Its view id alone decides getSelectedSortType and
     * therefore the sortBy JSON; while it is null, getSortParam yields an empty string. It is set
     * by restoreSortSelection or by tapping a tab.
     */
    private View selectedSortView;
    private boolean cameFromLastMinuteDeals;
    private boolean fromFullDaySearch;
    private boolean isRatingSortEnabled;
    private View emptyView, errorView, noHotelFoundView;
    private TextView emptyTextView, resetFilterButton;
    private boolean isNearMe = false;
    private boolean omnitureEnabled;
    private View errorFooterView, loadingFooterView, payPerUseFooterView;
    private TextView payPerUseTextView, fullDayTextView;
    private TextView checkInView, checkOutView, hoursCountView;
    /**
     * Direction of the active sort. Re-tapping the active tab flips it. Switching tabs resets it
     * from the sort type's isLowerTop, except the suggested tab, which forces false.
     */
    private boolean sortAscending = true;
    private boolean isInternational;
    /**
     * Stay details read from preferences in onCreate and again in setProperties. Its dates, rooms
     * and location feed request params, empty-state texts and analytics. The pay-per-use dialog
     * and the same-day date fix write back into it.
     */
    private HotelBookingRequestObject bookingRequest;
    private HotelSearchResultsData selectedHotel;
    /**
     * Last id filter JSON built from a REQUEST_CODES_FIFTEEN response, wrapped in square brackets.
     */
    private String smartDataJson;
    /**
     * Text prepended to the id filter JSON when a REQUEST_CODES_FIFTEEN response arrives;
     * searchWithFilter sets it from its displayName argument.
     */
    private String filterPrefix = "";
    /**
     * When true, the item click handler ignores header-adjusted positions 0 and 1. The value is
     * also passed to the adapter constructor, so it must be set before initialiseData runs.
     */
    private boolean hasHeaderItem;
    /**
     * Set from the homeStayLob argument. It changes the property type sent for international
     * searches, the empty-state texts and the analytics category.
     */
    private boolean isHomeStayLob;
    /**
     * Current filter JSON sent as filterBy on later page loads. onActivityCreated seeds it from
     * the booking star rating, and applyFilter and searchWithFilter replace it.
     */
    private String filterQuery = "";


    /**
     * Set from outside through setLastPageReached. While it is true, scroll-driven loads stop and
     * the pay-per-use footer is appended instead.
     */
    private boolean lastPageReached = false;
    /**
     * Checked by refreshIfIdle. A REQUEST_CODES_NINE success sets it and an error for that code
     * clears it, both only for the homestay type.
     */
    private boolean hasPendingSearch;

    /**
     * Byte state of the first-page search: 1 from reloadAndFetchFirstPage, 2 after a
     * REQUEST_CODES_NINE success and 4 after its error. It is created in onActivityCreated, so it
     * is null before then.
     */
    private ServiceState serviceState;

    /**
     * The single Request every search builds on. buildSearchRequest writes into its parameter map
     * and hands back the same object, so page, sort, filter and extras such as ratePlanType carry
     * over into the next request, including the footer retry.
     */
    private Request searchRequest;

    /**
     * HOTELS_TYPE or HOME_STAYS_TYPE from the arguments, or null when the TYPE argument is missing
     * or different. Many methods call equalsIgnoreCase on it and need it set.
     */
    private String searchType;

    /**
     * Offset and limit key
     */
    public final String offsetLimitKey = "hotel_off_set_limit";
    /**
     * Shared parameter map for dispatched user properties. Each use clears it first so keys from a
     * previous event do not leak into the next.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();
    /**
     * Created the first time showHotelResults gets hotels and afterwards only updated, so its
     * arguments reflect the first list it received.
     */
    private WeekendGatewayFragment weekendFragment;
    private ImageView bannerImage;
    /**
     * Logs the tap, then asks the host to switch between map and list. The logging sits in its own
     * try because requireActivity throws when the fragment is detached; the toggle then runs only
     * if getActivity is not null.
     */
    private View.OnClickListener mapViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                ((HotelSearchResultsActivity) requireActivity()).logEvent("Map View", "Button", "HotelSearchResultsActivity", "Home Screen");
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            if (getActivity() != null)
                ((HotelSearchResultsActivity) getActivity()).toggleMapListView();
        }

    };
    /**
     * Same shape as the map listener: the filter event is sent inside a try, then the host opens
     * its filter drawer if the fragment is still attached.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                trackFilterInteraction("Filter", "Button", "Open Filter", "HotelSearchResultsActivity", "Home Screen");
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            if (getActivity() != null)
                ((HotelSearchResultsActivity) getActivity()).openFilterDrawer();
        }
    };
    /**
     * Handles every sort tab. Re-tapping the active tab flips direction, except the suggested and
     * distance tabs, which return without searching. Tapping another tab unstyles the old one,
     * styles the new one and takes its default direction. Both paths then clear the list, rebuild
     * page 1 with the new sortBy and search with REQUEST_CODES_ELEVEN. Each tab's label and arrow
     * are found by tag: the label is tagged t plus the tab's tag, the arrow i plus it.
     */
    private View.OnClickListener sortViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                ((HotelSearchResultsActivity) requireActivity()).logEvent("Sort Clicked", "Button", "HotelSearchResultsActivity", "Home Screen");
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // Same tab as the active one, compared by view id.
            if (selectedSortView != null && v.getId() == selectedSortView.getId()) {
                TextView temp = selectedSortView.findViewWithTag("t" + selectedSortView.getTag());
                String s = temp.getText().toString();
                // Suggested and distance orders have no direction to flip, so the tap is ignored
                // and no new search starts.
                if (s.contains("Suggested")) {
                    return;
                } else if (s.contains("Distance")) {
                    return;
                } else {
                    sortAscending = !sortAscending;
                }
                // Each re-tap flips the tab's selected state.
                v.setSelected(!selectedSortView.isSelected());
                // The arrow shows the new direction; the spoken hint names the order that the next
                // tap will switch to.
                if (sortAscending) {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setImageResource(R.drawable.ic_sort_up);
                    TalkBackUtils.setupAccessibility(selectedSortView, "sort in descending order");
                } else {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setImageResource(R.drawable.ic_sort_down);
                    TalkBackUtils.setupAccessibility(selectedSortView, "sort in ascending order");

                }
                if (s.contains("Suggested")) {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setVisibility(View.GONE);
                }
            } else if (selectedSortView != null) {
                selectedSortView.setSelected(false);
                selectedSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background));
                ((TextView) selectedSortView.findViewWithTag("t" + selectedSortView.getTag()))
                        .setTextColor(getResources().getColor(R.color.srp_sort_unselected_text));
                selectedSortView.findViewWithTag("i" + selectedSortView.getTag())
                        .setVisibility(View.GONE);
                selectedSortView = v;
                TextView temp = selectedSortView.findViewWithTag("t" + selectedSortView.getTag());
                String s = temp.getText().toString();
                // selectedSortView was just set to v, so getSelectedSortType reads the new tab.
                // For example, moving to the price tab gives sortAscending = PRICE.isLowerTop().
                if (s.contains("Suggested")) {
                    sortAscending = false;
                } else {
                    sortAscending = getSelectedSortType().isLowerTop();
                }
                v.setSelected(true);
                v.setBackgroundColor(getResources().getColor(R.color.srp_sort_background_selected));
                ((TextView) v.findViewWithTag("t" + v.getTag()))
                        .setTextColor(getResources().getColor(R.color.srp_sort_selected_text));
                if (sortAscending) {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setImageResource(R.drawable.ic_sort_up);
                    TalkBackUtils.setupAccessibility(selectedSortView, "sort in descending order");
                } else {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setImageResource(R.drawable.ic_sort_down);
                    TalkBackUtils.setupAccessibility(selectedSortView, "sort in ascending order");

                }
                // The arrow is made visible for every newly chosen tab and hidden again only when
                // its label holds Suggested.
                v.findViewWithTag("i" + v.getTag())
                        .setVisibility(View.VISIBLE);
                if (s.contains("Suggested")) {
                    ((ImageView) v.findViewWithTag("i" + v.getTag()))
                            .setVisibility(View.GONE);
                }
            }
            // Clears the list and shows the shimmer before the request goes out, and replaces the
            // scroll listener with a new PaginatedScroll for the new order.
            resetResults(true);
            // sortBy is recomputed after sortAscending changed, and page 1 is requested. For
            // example, price descending gives {"name":"pr","value":"desc"}, which is then
            // URL-encoded.
            sort = getSortParam();
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
            searchHotelsWithListener(searchRequest, REQUEST_CODES_ELEVEN);
            // Analytics run after the search is sent and inside a try, so a cast or null failure
            // here cannot stop the sort.
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "hotels");
                analyticsParams.put("activity_name", "HotelSearchResultsActivity");
                if (((HotelSearchResultsActivity) getActivity()).isViaHomeStay()) {
                    analyticsParams.put("method_name", "Hotels Home Stay Sort Click");
                } else {
                    analyticsParams.put("method_name", "Hotel Sort Click");
                }
                // The label sent follows the tapped view id. sortAscending is already updated, so
                // the direction recorded is the new one.
                if (v.getId() == R.id.sort_recommended_layout) {
                    trackSortOmniture("Suggested");
                    analyticsParams.put("param1", "Suggested");
                } else if (v.getId() == R.id.sort_star_layout) {
                    trackSortOmniture("Stars");
                    analyticsParams.put("param1", "Stars");
                } else if (v.getId() == R.id.sort_rating_layout) {
                    trackSortOmniture("Rating");
                    analyticsParams.put("param1", "Rating");
                } else if (v.getId() == R.id.sort_price_layout) {
                    trackSortOmniture("Price");
                    analyticsParams.put("param1", "Price");
                }
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(TAG, e.getMessage());
            }

        }
    };
    /**
     * Last sortBy JSON built. Pay-per-use searches and searchHotels reuse it without recomputing.
     */
    private String sort = "";

    /**
     * Created only when StayTimeManager is ready at setup time, so otherwise the date-time dialog
     * is given no listener.
     */
    private PayPerUseDialogListener payPerUseDialogListener;
    /**
     * Banner settings read from remote config in onActivityCreated before the adapter is built.
     * bannerImageUrl, bannerPosition and bannerClickUrl go to the adapter; stickyBannerImageUrl
     * goes to loadBannerImage.
     */
    private String bannerImageUrl = null;
    private String stickyBannerImageUrl = null;
    private String bannerPosition = "";
    private String bannerClickUrl = null;
    private final String BANNER_IMG_KEY = "hotel_srp_banner_img_url";
    private final String STICKY_BANNER_IMG_KEY = "hotel_srp_sticky_banner_img_url";
    private final String BANNER_POS_KEY = "hotel_srp_banner_img_pos";
    private final String BANNER_CLICK_KEY = "hotel_srp_banner_click_url";
    /**
     * The host's bottom bar, fetched in onActivityCreated. It is hidden while results reload or
     * fail and shown again by showResultsList.
     */
    private LinearLayout stickyHeaderLayout;
    /**
     * True for the homestay tab. The first search in onActivityCreated is skipped for it unless
     * isHomeStayLob is set.
     */
    private boolean isHomeStay = false;
    private static final String TAG = "HotelSearchResultsFragment";
    private CardView payPerUseHeader;
    /**
     * Smart items passed to the adapter by updateSmartObjects.
     */
    private ArrayList<YatraSmartObject> smartObjects;
    private static final boolean isNewScheme = true;

    /**
     * Every state change goes through serviceState, which exists only after onActivityCreated.
     */
    private void setServiceState(byte state) {
        serviceState.setState(state);
    }

    /**
     * Adds stay dates, and hourly times when StayTimeManager is ready, to domestic hotel searches
     * only; homestays and international searches pass through unchanged. Dates use
     * day/month/four-digit-year with Locale.US so the digits do not follow the device locale. When
     * the manager is not ready the three hourly keys are removed, so hourly values from an earlier
     * search on the same map do not linger.
     */
    private Request applyDateParams(Request request) {
        if (request == null || request.getRequestParams() == null) return request;

        if (!searchType.equalsIgnoreCase("homeStays") && !isInternational) {
            final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            final String checkIn = format.format(bookingRequest.getCheckInDate());
            final String checkOut = format.format(bookingRequest.getCheckOutDate());

            request.getRequestParams().put("checkInDate", checkIn);
            request.getRequestParams().put("checkOutDate", checkOut);

            final StayTimeManager manager = StayTimeManager.getInstance();
            if (manager.isReady()) {
                request.getRequestParams().put("payPerUse", "true");
                request.getRequestParams().put("checkInTime", manager.getCheckInTimeString());
                request.getRequestParams().put("checkOutTime", manager.getCheckOutTimeString());
            } else {
                request.getRequestParams().remove("payPerUse");
                request.getRequestParams().remove("checkInTime");
                request.getRequestParams().remove("checkOutTime");
            }
        }

        return request;
    }

    /**
     * Used before restarting the results screen for a full-day stay. When Utils.isEquals reports
     * check-in and check-out equal, check-out moves one day later and the booking request is saved
     * back to preferences. The hourly keys are stripped and both dates are written as
     * day/month/year using the default locale, unlike applyDateParams.
     */
    private Request prepareRequestWithDates(Request request) {
        if (Utils.isEquals(bookingRequest.getCheckInDate(), bookingRequest.getCheckOutDate())) {
            final Date dtTmrw = Utils.increamentDateByOne(bookingRequest.getCheckInDate());
            bookingRequest.setCheckOutDate(dtTmrw);
            HotelSharedPreferenceUtils.storeBookingRequest(bookingRequest, getContext());
        }
        final Request req = removeTimeParams(request);
        final String format = "dd/MM/yyyy";
        final SimpleDateFormat formatter = new SimpleDateFormat(format);

        final String checkIn = Utils.formatDate(bookingRequest.getCheckInDate(), formatter);
        final String checkOut = Utils.formatDate(bookingRequest.getCheckOutDate(), formatter);

        req.getRequestParams().put("checkInDate", checkIn);
        req.getRequestParams().put("checkOutDate", checkOut);

        return req;
    }

    /**
     * True only for domestic hotel tabs while StayTimeManager is ready; searchType must be
     * non-null here.
     */
    private boolean isPayPerUseHotels() {
        final StayTimeManager manager = StayTimeManager.getInstance();
        return manager.isReady() && !isInternational && searchType.equalsIgnoreCase("hotels");
    }

    /**
     * Drops the three hourly keys where present; a null request or null map is returned untouched.
     */
    private Request removeTimeParams(Request request) {
        if (request != null && request.getRequestParams() != null) {
            if (request.getRequestParams().containsKey("checkInTime"))
                request.getRequestParams().remove("checkInTime");
            if (request.getRequestParams().containsKey("checkOutTime"))
                request.getRequestParams().remove("checkOutTime");
            if (request.getRequestParams().containsKey("payPerUse"))
                request.getRequestParams().remove("payPerUse");
        }
        return request;
    }

    /**
     * Copies the response's international flag into a static global and into shared preferences.
     * onServiceSuccess and buildOmnitureMap then read the global, which can differ from the
     * isInternational field derived from the booking location in onCreate.
     */
    private void storeInternationalFlag(HotelSearchResponseContainer hotelListContainer) {
        if (hotelListContainer.getHotelSearchResponse().isInternational()) {
            AppCommonsConstants2.IS_INTERNATIONAL = true;
            HotelSharedPreferenceUtils.storeIfHotelInternational(true, getActivity());
        } else {
            AppCommonsConstants2.IS_INTERNATIONAL = false;
            HotelSharedPreferenceUtils.storeIfHotelInternational(false, getActivity());
        }
    }

    /**
     * Refreshes the hourly check-in, check-out and hours texts from StayTimeManager. The views
     * exist only after bindPayPerUseViews, so the null checks make this a no-op otherwise.
     */
    private void updateCheckInOutViews() {
        if (isDetached()) return;
        if (checkInView != null && checkOutView != null && hoursCountView != null) {
            checkInView.setText(StayTimeManager.getInstance().getCheckInDisplayTime());
            checkOutView.setText(StayTimeManager.getInstance().getCheckOutDisplayTime());
            final String hours = Utils.getDisplayHours(StayTimeManager.getInstance().getStayHours());
            hoursCountView.setText(hours);
        }
    }

    /**
     * The header shows only when asked and the tab is hotels; any other searchType hides it.
     */
    private void setPayPerUseHeaderVisible(boolean visible) {
        if (payPerUseHeader != null)
            payPerUseHeader.setVisibility(visible && searchType.equalsIgnoreCase("hotels") ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the pay-per-use header and footer in step.
     */
    private void setPayPerUseVisible(boolean visible) {
        setPayPerUseFooterVisible(visible);
        setPayPerUseHeaderVisible(visible);
    }

    /**
     * Toggles both the footer and its inner pay-per-use block by the same rule as the header.
     * Before onActivityCreated inflates the footer, this does nothing.
     */
    private void setPayPerUseFooterVisible(boolean visible) {
        if (payPerUseFooterView != null) {
            payPerUseFooterView.setVisibility(visible && searchType.equalsIgnoreCase("hotels") ? View.VISIBLE : View.GONE);
            payPerUseFooterView.findViewById(R.id.ll_lay_pay_per_use_search).setVisibility((visible && searchType.equalsIgnoreCase("hotels")) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Year-month-day text for the date-time dialog arguments, formatted with the default locale.
     */
    private String formatIsoDate(final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Restarts the results screen for a full-day stay. prepareRequestWithDates fixes the dates and
     * strips the hourly keys, the request travels as an intent extra with the full-day flag set
     * true, and the current activity finishes before the new one starts with a fade.
     */
    private void launchSearchResults(Request req) {
        final Request request = prepareRequestWithDates(req);
        final Intent intent = new Intent(getActivity(), HotelSearchResultsActivity.class);
        intent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", request);
        intent.putExtra(FROM_FULL_DAY_SEARCH_KEY, true);

        getActivity().finish();
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Rebuilds page 1 with the current sort and filter and searches with REQUEST_CODES_NINE, whose
     * response updates serviceState. The built request is the same object as searchRequest.
     */
    private void reloadWithSort() {
        sort = getSortParam();
        final Request request = buildSearchRequest(searchRequest, 1, sort, filterQuery);
        searchHotelsWithListener(request, REQUEST_CODES_NINE);
    }

    /**
     * Marks state 1 after the search is sent, which makes refreshIfIdle skip until a
     * REQUEST_CODES_NINE response moves it to 2 or 4.
     */
    private void reloadAndFetchFirstPage() {
        reloadWithSort();
        setServiceState((byte) 1);
    }

    /**
     * The two guards are independent: the pending flag is only toggled for homestays, while state
     * 1 can be set for either tab.
     */
    private void refreshIfIdle() {
        // Skip while a search is pending or the service is already running
        if (hasPendingSearch()) return;
        if (serviceState.getCurrentState() == 1) return;

        // Otherwise reload with sort and fetch first page results
        reloadAndFetchFirstPage();
    }

    /**
     * Sends a pay-per-use search in place. applyDateParams adds dates and hourly times, the
     * request goes out with REQUEST_CODES_NINE and this fragment as the callback, and the shimmer
     * shows after dispatch.
     */
    private void fetchWithLoader(Request request) {
        final Request req = buildRequest(request);
        searchHotelsWithCallback(req, REQUEST_CODES_NINE, this);
        showLoadingShimmer();
    }


    /**
     * pos arrives already reduced by the list header count. When the host shows the e-cash strip,
     * one more row is subtracted; otherwise the index must fall inside the adapter's count. A
     * found hotel goes to the host's select listener, then analytics follow. trackItemClick runs
     * even when no hotel was found.
     */
    private void onHotelItemClicked(AdapterView<?> parent, View view, int pos, long id) {
        HotelSearchResultsData selHotel = null;
        if (((HotelSearchResultsActivity) this.getActivity()).showEcashStrip) {
            selHotel = hotelAdapter.getItem(pos - 1);
        } else if (pos >= 0 && pos < hotelAdapter.getCount()) {
            selHotel = hotelAdapter.getItem(pos);
        }
        if (selHotel != null) {
            hotelSelectListener.onHotelSelectClick(selHotel, view, pos, false);

            //Analytics logic starts here

            try {
                // Guests are summed over all rooms. For rooms with 2 and 1 adults and 1 and 0
                // children, the event carries 3 adults and 1 child.
                int adults = 0, children = 0;

                Iterator<RoomData> it = bookingRequest.getRoomDetailList().iterator();
                while (it.hasNext()) {
                    RoomData temp = it.next();
                    adults += temp.getAdtCount();
                    children += temp.getChdCount();
                }


                final SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                String checkInDate;
                String checkOutDate;

                final HotelSearchResultsActivity activity = (HotelSearchResultsActivity) getActivity();

                checkInDate = format.format(activity.getCheckInDate());

                checkOutDate = format.format(activity.getCheckOutDate());

                // The stored rank is one-based, so the first row is rank 1.
                HotelSharedPreferenceUtils.storeHotelSearchRank(String.valueOf(pos + 1), getContext());
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "hotels");
                analyticsParams.put("activity_name", "HotelSearchResultsActivity");
                if (selHotel.getPropertyType() != null && selHotel.getPropertyType().equalsIgnoreCase("HomeStay")) {
                    analyticsParams.put("method_name", "Hotels Home Stay Select Click");
                } else {
                    analyticsParams.put("method_name", "Hotel Select Click");
                }

                analyticsParams.put("param1", bookingRequest.getLocationInfo().getDisplayName());
                analyticsParams.put("param2", selHotel.getHotelName());
                analyticsParams.put("param3", checkInDate);
                analyticsParams.put("param4", checkOutDate);
                analyticsParams.put("param5", adults);
                analyticsParams.put("param6", children);
                analyticsParams.put("param7", ((HotelSearchResultsActivity) getActivity()).getRoomsCount());
                // position here is the zero-based adjusted index, unlike the one-based rank stored
                // above.
                analyticsParams.put("position", pos);
                analyticsParams.put("price", selHotel.getDisplayPrice());
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged("HotelSearchResultsFragment", e.getMessage());
            }

            //Analytics logic ends here

        }
        trackItemClick(selHotel, pos);

    }


    /**
     * Handles the pay per use search and full day search buttons.
     */
    private class PayPerUseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_pay_per_use_search) {
                //Pay per use search
                ModifyDateTimeFragment modifyDateTimeFragment = new ModifyDateTimeFragment();
                Bundle args = new Bundle();
                String checkInDate = formatIsoDate(bookingRequest.getCheckInDate());
                String checkOutDate = formatIsoDate(bookingRequest.getCheckOutDate());
                args.putString("checkInDate", checkInDate);
                args.putString("checkOutDate", checkOutDate);
                modifyDateTimeFragment.setArguments(args);
                modifyDateTimeFragment.setSearchListener(payPerUseDialogListener);
                modifyDateTimeFragment.show(getActivity().getSupportFragmentManager(), ModifyDateTimeFragment.class.getSimpleName());
            } else if (v.getId() == R.id.txt_full_day_search) {
                //Full day search
                StayTimeManager.getInstance().setConfirmed(false);
                searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
                launchSearchResults(searchRequest);
            }
        }
    }

    /**
     * Null until setupPayPerUseListeners runs. The footer buttons in onActivityCreated receive
     * whatever this field holds at that moment, so outside pay-per-use they get no click listener.
     */
    private PayPerUseClickListener clickListener;

    /**
     * Pay per use search listener for date & time selection.
     */
    private class PayPerUseDialogListener implements ModifyDateTimeFragment.SearchListener {

        @Override
        public void onSearch(TimeSlot pickupTime, TimeSlot dropTime, Date checkInDate, Date checkOutDate) {
            bookingRequest.setCheckInDate(checkInDate);
            bookingRequest.setCheckOutDate(checkOutDate);
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
            // The booking's pay-per-use flag follows the manager's readiness as it stands after
            // the dialog.
            bookingRequest.setPayPerUse(StayTimeManager.getInstance().isReady());
            if (!StayTimeManager.getInstance().isReady()) {
                launchSearchResults(searchRequest);
            } else {
                fetchWithLoader(searchRequest);
            }
        }
    }

    /**
     * Called with emptyHeaderView, so these lookups need that header inflated.
     */
    private void bindPayPerUseViews(View v) {
        payPerUseHeader = (CardView) v.findViewById(R.id.ll_lay_pay_per_use_header);
        checkInView = (TextView) v.findViewById(R.id.txt_view_check_in);
        hoursCountView = (TextView) v.findViewById(R.id.txt_hours_count);
        checkOutView = (TextView) v.findViewById(R.id.txt_view_check_out);
    }

    /**
     * The adapter captures the live hotelResults list, plus isNearMe, hasHeaderItem and the banner
     * settings by value, so those fields must be final before this runs. onActivityCreated reads
     * the banner settings before calling setProperties, which calls this.
     */
    private void initialiseData() {
        if (hotelResults == null) {
            hotelResults = new ArrayList<HotelSearchResultsData>();
        }
        hotelAdapter = new HotelSearchResultsAdapter(getActivity(),
                android.R.id.text1, hotelResults, adapterListener, isNearMe,
                isInternational, bannerImageUrl, bannerPosition, hasHeaderItem, (HotelSearchResultsActivity) getActivity(), bookingRequest, bannerClickUrl
        );
    }

    /**
     * Needs bindSearchButtons to have filled the two text views first; otherwise the
     * setOnClickListener calls fail on null.
     */
    private void setupPayPerUseListeners() {
        clickListener = new PayPerUseClickListener();

        payPerUseTextView.setOnClickListener(clickListener);
        fullDayTextView.setOnClickListener(clickListener);

        final StayTimeManager manager = StayTimeManager.getInstance();
        if (manager.isReady()) {
            payPerUseDialogListener = new PayPerUseDialogListener();
        }
    }

    /**
     * Searches the fragment root, not the list header.
     */
    private void bindSearchButtons(View v) {
        payPerUseTextView = (TextView) v.findViewById(R.id.txt_pay_per_use_search);
        fullDayTextView = (TextView) v.findViewById(R.id.txt_full_day_search);
    }

    /**
     * With true, this empties the shared list, refreshes the adapter, shows the shimmer and hides
     * the bottom bar. Unless the fragment is detached, a new PaginatedScroll is installed for
     * REQUEST_CODES_TWELVE in every case. So searchWithFilter with both flags false keeps the rows
     * but still replaces the scroll listener.
     */
    private void resetResults(boolean callFragmentEnableMethod) {
        if (callFragmentEnableMethod) {
            hotelResults.clear();
            hotelAdapter.notifyDataSetChanged();
            showLoadingShimmer();
            stickyHeaderLayout.setVisibility(View.GONE);
        }
        if (isDetached()) return;
        // isDetached guards the requireContext calls inside attachPaginationScroll.
        attachPaginationScroll(resultsListView, sortFilterView, searchType, REQUEST_CODES_TWELVE);
    }


    /**
     * Builds the search-load action from the host's base object and buildOmnitureMap. Any
     * exception, including casts and nulls, is logged and swallowed so result display continues. A
     * null list marks an empty search in the map.
     */
    private void trackSearchResultsOmniture(
            HotelSearchResponseContainer hotelListContainer, ArrayList<HotelSearchResultsData> hotelSearchResultsData,
            String searchType) {
        try {
            HotelSearchResultsActivity activity = (HotelSearchResultsActivity) getActivity();
            OmniturePOJO omniturePOJO = activity.buildOmniturePojo(searchType);
            HashMap<String, String> map = buildOmnitureMap(hotelListContainer,
                    hotelSearchResultsData);
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("srp load");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Sends a filter_interactions event. The screen name joins the tenant and screenName with
     * pipes; market is dom only for country code IN, and any other code gives int. requireContext
     * throws when the fragment is detached, and the filter button wraps this call in a try.
     */
    public void trackFilterInteraction(String clickText, String filterCategory, String filterAction, String screenName, String previousScreenName) {
        final Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        String tenant = HotelService.getHotelTenant(requireContext());
        String screenNameWithTenant = "Android|B2C|Hotel|" + tenant + "|" + screenName;
        bundle.putString("screen_name", screenNameWithTenant);
        bundle.putString("previous_screen_name", previousScreenName);
        bundle.putString("screen_type", "HotelSearchResultsFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("market", bookingRequest.getLocationInfo().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");
        bundle.putString("lob", "hotels");
        bundle.putString("click_text", clickText);
        bundle.putString("filter_category", filterCategory);
        bundle.putString("filter_action", filterAction);
        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "filter_interactions", bundle);
    }


    /**
     * Records the sort choice. Suggested gives Suggested:Suggested; other labels append ascending
     * or descending from sortAscending, so Price with sortAscending false gives Price:descending.
     * Failures are logged only.
     */
    private void trackSortOmniture(String sortBy) {
        try {
            HotelSearchResultsActivity activity = (HotelSearchResultsActivity) getActivity();
            OmniturePOJO omniturePOJO = activity.buildOmniturePojo(searchType);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.sort", "1");
            if (sortBy.equals("Suggested")) {
                map.put("adobe.sort.sorttype", sortBy + ":" + sortBy);
            } else if (sortAscending) {
                map.put("adobe.sort.sorttype", sortBy + ":ascending");
            } else {
                map.put("adobe.sort.sorttype", sortBy + ":descending");
            }
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Sort");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Sends the banner event with its own name as both parameter key and value.
     */
    public void trackBannerClick() {
        String clevertapEventBannerClick = "tp_banner_click_hotel_srp";
        Bundle params = new Bundle();
        params.putString(clevertapEventBannerClick, clevertapEventBannerClick);
        AnalyticsTracker.Companion.getInstance().logHotelEvent(requireContext(), clevertapEventBannerClick, params);


    }


    /**
     * Entry point for applying filter on results. Sets the filterQuery and resets the sort, page number and starts
     * search with service again.
     * @param filterQuery
     */
    public void applyFilter(String filterQuery) {
        this.filterQuery = filterQuery;
        resetResults(true);
        stickyHeaderLayout.setVisibility(View.GONE);
        sort = getSortParam();
        // Requests page 1 with the new filter under REQUEST_CODES_SIXTEEN. If it returns nothing,
        // handleNoResults routes it to showEmptyState, whose reset button calls the host's
        // onResetFilter.
        searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
        searchHotelsWithListener(searchRequest, REQUEST_CODES_SIXTEEN);
    }

    /**
     * Replaces the shown results with the given list without making a service call.
     * @param hotels List of the hotels to set.
     */
    public void updateResults(List<HotelSearchResultsData> hotels, boolean sortCall) {
        // The pay-per-use header and footer follow whether the new list has rows, but only for
        // domestic hotel tabs while StayTimeManager is ready.
        if (hotels != null && hotels.size() > 0) {
            if (StayTimeManager.getInstance().isReady()) {
                if (isPayPerUseHotels()) {
                    setPayPerUseVisible(true);
                }
            }
        } else {
            if (isPayPerUseHotels()) {
                //If hotels has no elements
                setPayPerUseVisible(false);
            }
        }
        // Refilled in place so the adapter keeps its reference. hotels must not be null here,
        // because addAll throws on null.
        hotelResults.clear();
        hotelResults.addAll(hotels);
        // Only the first two rows are sent, because trackListViewGA stops after index 1.
        trackListViewGA(hotels);
    }

    /**
     * Applies a named filter. displayName becomes filterPrefix and is sent as filterBy now, while
     * loadMore becomes filterQuery for later pages. The list is cleared only when earlyCheckin or
     * amenties is true. earlyCheckin selects REQUEST_CODES_NINE; otherwise amenties false selects
     * TEN and amenties true selects SEVENTEEN, whose empty result offers clearSearchFilter.
     */
    public void searchWithFilter(String displayName, String loadMore, boolean earlyCheckin, boolean amenties) {
        filterPrefix = displayName;
        filterQuery = loadMore;
        sort = getSortParam();

        resetResults(earlyCheckin || amenties ? true : false);
        searchRequest = buildSearchRequest(searchRequest, 1, sort, displayName);
        if (earlyCheckin) {
            searchHotelsWithListener(searchRequest, REQUEST_CODES_NINE);
        } else if (amenties == false) {
            searchHotelsWithListener(searchRequest, REQUEST_CODES_TEN);
        } else if (amenties) {
            searchHotelsWithListener(searchRequest, REQUEST_CODES_SEVENTEEN);
        }
    }

    /**
     * Shows the sticky banner only for domestic searches with a non-empty remote-config URL,
     * loading it into bannerImage through Picasso.
     */
    void loadBannerImage() {
        if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(stickyBannerImageUrl) && !isInternational) {
            bannerImage.setVisibility(View.VISIBLE);
            PicassoUtils.newInstance().loadImage(requireActivity(), stickyBannerImageUrl, bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Writes paging, sort, filter, property type and meta keys into the given request's own map
     * and returns the same object; a null request returns null untouched. A null sort or filter
     * leaves the previous sortBy or filterBy in place. Spaces in the filter become %20 rather than
     * URLEncoder's plus, so a b becomes a%20b. Brackets, braces and quotes are percent-encoded:
     * [{"name":"st" starts %5B%7B%22name%22%3A%22st%22.
     */
    public Request buildSearchRequest(Request request, int pageNo, String sort, String filter) {

        if (request != null) {
            request.getRequestParams().put("isPaginated", String.valueOf(true));
            request.getRequestParams().put("page", String.valueOf(pageNo));
            request.getRequestParams().put("offset", String.valueOf(defaultOffset));
            try {
                if (sort != null)
                    request.getRequestParams().put("sortBy", URLEncoder.encode(sort, "UTF-8"));
                if (filter != null) {
                    request.getRequestParams().put("filterBy", URLEncoder.encode(filter, "UTF-8").replace("+", "%20"));
                }
            } catch (UnsupportedEncodingException e) {
                DebugLog.infoTagged(TAG, e.getMessage());
            }
            // Whether the search is international is read from preferences here, not from the
            // isInternational field. International searches send the homestay tab type only in the
            // homestay LOB, otherwise hotels plus paymentMethod when prepay and postpay is on.
            // Domestic searches send searchType.
            boolean hotelInternational = com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(getActivity());
            if (hotelInternational) {
                if (isHomeStayLob) {
                    request.getRequestParams().put(PROPERTY_TYPE_KEY, searchType);
                } else {
                    if(((HotelSearchResultsActivity) this.getActivity()).isPrepayPostpayEnabled()){
                        request.getRequestParams().put("paymentMethod", ((HotelSearchResultsActivity) this.getActivity()).getPaymentMethod());
                    }
                    request.getRequestParams().put(PROPERTY_TYPE_KEY, HOTELS_TYPE);
                }
            } else {
                request.getRequestParams().put(PROPERTY_TYPE_KEY, searchType);
            }
            // Meta keys apply only while a stored ci exists and the current time is at or before
            // its stored expiry. Homestay or international searches then drop ci and hotelId, and
            // domestic hotels add both. A missing or expired key clears the session flag that
            // buildOmnitureMap reads for the vendor id.
            final String ci = HotelSharedPreferenceUtils.getMetaCiKey(this.getActivity());
            if (ci != null && System.currentTimeMillis() <= HotelSharedPreferenceUtils.getMetaCiKeyTTL(this.getActivity())) {
                if (searchType.equalsIgnoreCase(HOME_STAYS_TYPE) || hotelInternational) {
                    request.getRequestParams().remove("ci");
                    request.getRequestParams().remove("hotelId");
                } else {
                    request.getRequestParams().put("ci", ci);
                    request.getRequestParams().put("hotelId", HotelSharedPreferenceUtils.getMetaHotelId(this.getActivity()));
                }
            } else {
                YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS = false;
            }
        }
        return request;
    }


    /**
     * Maps the active tab to sortBy JSON, with asc or desc taken from sortAscending. Price uses
     * pr, star uses st, the rating tab uses gr, and the recommended tab outside near-me uses re.
     * Distance and no selection give an empty string, which buildSearchRequest still encodes and
     * sends. For example, the star tab ascending gives {"name":"st","value":"asc"}.
     */
    public String getSortParam() {

        return getSelectedSortType() != null && getSelectedSortType() == HotelSortType.PRICE ? (sortAscending ? "{\"name\":\"pr\",\"value\":\"asc\"}"
                : "{\"name\":\"pr\",\"value\":\"desc\"}") : (getSelectedSortType() != null && getSelectedSortType() == HotelSortType.HOTELRATING) ? (sortAscending ? "{\"name\":\"st\",\"value\":\"asc\"}"
                : "{\"name\":\"st\",\"value\":\"desc\"}") :
                (getSelectedSortType() != null && getSelectedSortType() == HotelSortType.YATRARATING) ? (sortAscending ? "{\"name\":\"re\",\"value\":\"asc\"}"
                        : "{\"name\":\"re\",\"value\":\"desc\"}") : (getSelectedSortType() != null && getSelectedSortType() == HotelSortType.TRIPADVISORRATING)
                        ? (sortAscending ? "{\"name\":\"gr\",\"value\":\"asc\"}"
                        : "{\"name\":\"gr\",\"value\":\"desc\"}") : "";
    }

    /**
     * Adds the pay-per-use footer only when the list has no footer at all, so an attached loading
     * or error footer blocks it.
     */
    public void addFooterIfAbsent() {
        if (resultsListView.getFooterViewsCount() == 0) resultsListView.addFooterView(payPerUseFooterView);
    }

    /**
     * Restores a sort tab from a saved value by prefix. Price, TA, YT, Star and DIS select the
     * price, rating, recommended, star and recommended tabs; DIS also relabels the tab Suggested
     * and hides its arrow. The direction then comes from the type's isLowerTop. A null or blank
     * value selects price with its arrow but leaves sortAscending as it was. The fragment view
     * must exist.
     */
    public void restoreSortSelection(String sortParam) {
        if (sortParam != null && !sortParam.trim().isEmpty()) {
            if (sortParam.startsWith("Price", 0)) {
                selectedSortView = getView().findViewById(R.id.sort_price_layout);
                selectedSortView.setSelected(true);
                selectedSortView.findViewWithTag("i4").setVisibility(View.VISIBLE);
            } else if (sortParam.startsWith("TA", 0)) {
                selectedSortView = getView().findViewById(R.id.sort_rating_layout);
                selectedSortView.setSelected(true);
                selectedSortView.findViewWithTag("i2").setVisibility(View.VISIBLE);
            } else if (sortParam.startsWith("YT", 0)) {
                selectedSortView = getView().findViewById(R.id.sort_recommended_layout);
                selectedSortView.setSelected(true);
            } else if (sortParam.startsWith("Star", 0)) {
                selectedSortView = getView().findViewById(R.id.sort_star_layout);
                selectedSortView.setSelected(true);
                selectedSortView.findViewWithTag("i3").setVisibility(View.VISIBLE);
            } else if (sortParam.startsWith("DIS", 0)) {
                selectedSortView = getView().findViewById(R.id.sort_recommended_layout);
                selectedSortView.setSelected(true);
                ((TextView) selectedSortView.findViewWithTag("t1")).setText("Suggested");
                ((ImageView) selectedSortView.findViewWithTag("i1")).setVisibility(View.GONE);
            }
            selectedSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background_selected));
            sortAscending = getSelectedSortType().isLowerTop();
            return;
        }
        selectedSortView = getView().findViewById(R.id.sort_price_layout);
        selectedSortView.setSelected(true);
        selectedSortView.setBackgroundColor(getResources().getColor(R.color.srp_sort_background_selected));
        selectedSortView.findViewWithTag("i4").setVisibility(View.VISIBLE);
    }

    /**
     * true shows the weekend container in the list header and calls setContentVisible(false) on
     * the weekend fragment. false calls setContentVisible(true) and leaves the container as it is.
     */
    public void setWeekendVisibility(boolean visible) {
        if (visible) {
            emptyHeaderView.findViewById(R.id.layout_weekend_gateway).setVisibility(View.VISIBLE);
            if (weekendFragment != null) {
                weekendFragment.setContentVisible(false);
            }
        } else {
            if (weekendFragment != null) {
                weekendFragment.setContentVisible(true);
            }
        }
    }

    /**
     * Needs at least two results. More than four are cut to a copy of the first three, while two
     * to four use the response list itself; five results give three cards and four give four. The
     * heading comes from the response, while the forXNight argument goes to the adapter, which is
     * then refreshed.
     */
    public void addWeekendPreview(HotelSearchResponse hotelSearchResponse, String forXNight) {
        if (hotelSearchResponse.getHotelSearchResults().size() >= 2) {
            ArrayList<HotelSearchResultsData> similarHotelList;
            int similarSize = 0;
            if (hotelSearchResponse.getHotelSearchResults().size() > 4) {
                similarSize = 3;
                similarHotelList = new ArrayList<>(hotelSearchResponse.getHotelSearchResults().subList(0, similarSize));
            } else {
                similarHotelList = hotelSearchResponse.getHotelSearchResults();
            }
            String wontHeadingText = hotelSearchResponse.getForXNight();
            SimilarHotelsAdapter similarHotelsAdapter = new SimilarHotelsAdapter(this.getActivity(), (HotelSearchResultsActivity) this.getActivity(), similarHotelList, wontHeadingText, hotelSelectListener);
            hotelAdapter.setSimilarHotelsConfig(true, forXNight, similarHotelsAdapter);
            hotelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a non-empty hotels tab reaches the weekend section. The first call creates
     * WeekendGatewayFragment with this list, and later calls only update it. filteredResults is
     * set on every call, even to null.
     */
    public void showHotelResults(ArrayList<HotelSearchResultsData> hotelsResultList, boolean isSoldOut, String selectedDate) {
        filteredResults = hotelsResultList;
        if (hotelsResultList != null && hotelsResultList.size() > 0 && searchType.equalsIgnoreCase("hotels")) {
            setWeekendVisibility(true);
            if(weekendFragment == null) {
                showWeekendFragment(hotelsResultList, isSoldOut, selectedDate);
            } else {
                weekendFragment.updateHotels(hotelsResultList);
            }
        }
    }

    /**
     * The converted objects are kept even before the adapter exists; an existing adapter gets them
     * and redraws.
     */
    public void updateSmartObjects(List<YatraSmartResponse> smartResponseList) {
        smartObjects = YatraSmartObject
                .getYatraSmartObject(smartResponseList);

        if (hotelAdapter != null) {
            hotelAdapter.setYatraSmartItems(smartObjects);
            hotelAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds a fixed ratePlanType value to the shared request, where it stays for later builds. The
     * search goes out under REQUEST_CODES_TWELVE, so a failure shows the error footer rather than
     * a message.
     */
    public void fetchPayPerUseRates() {
        setWeekendVisibility(false);
        searchRequest.getRequestParams().put("ratePlanType", "26");
        searchHotelsWithListener(searchRequest, REQUEST_CODES_TWELVE);
    }

    /**
     * Hides every empty and error view and shows the bottom bar, sort row and list.
     */
    public void showResultsList() {
        errorView.setVisibility(View.GONE);
        noHotelFoundView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        stickyHeaderLayout.setVisibility(View.VISIBLE);
        sortLayout.setVisibility(View.VISIBLE);
        resultsListView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only for REQUEST_CODES_TEN, SIXTEEN or SEVENTEEN; other codes leave the screen
     * unchanged. The list, sort row, bar and banner hide and the empty view shows. With TalkBack
     * on, the reset button gets a delayed accessibility event and a spoken label. SEVENTEEN wires
     * the button to clearSearchFilter and the others to onResetFilter, and each call replaces the
     * earlier listener.
     */
    public void showEmptyState(HotelSearchResponseContainer hotelSearchResponseContainer) {
        if (hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_TEN
                || hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_SIXTEEN
                || hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_SEVENTEEN) {
            sortLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            noHotelFoundView.setVisibility(View.GONE);
            stickyHeaderLayout.setVisibility(View.GONE);
            resultsListView.setVisibility(View.GONE);
            resultsListView.setVisibility(View.GONE);
            if(TalkBackUtils.isTalkBackEnabled(requireContext()) ) {
                AppCommonUtils.sendAccessibilityEventWithDelay(emptyView.findViewById(R.id.button_reset_filter));
                AppCommonUtils.setupAccessibility(emptyView.findViewById(R.id.button_reset_filter),
                        "to reset filter");
            }
            bannerImage.setVisibility(View.GONE);
            emptyView.findViewById(R.id.iv_reset_filter).setVisibility(View.INVISIBLE);
            if (hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_SEVENTEEN) {
                emptyView.findViewById(R.id.button_reset_filter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HotelSearchResultsActivity) getActivity()).clearSearchFilter();
                    }
                });
            } else {
                emptyView.findViewById(R.id.button_reset_filter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HotelSearchResultsActivity) getActivity()).onResetFilter();
                    }
                });
            }
        }
    }

    /**
     * For REQUEST_CODES_NINE, fills the no-results texts from the tab, region, LOB and near-me
     * state. For example, domestic hotels not near me show No hotels found in the city name, with
     * a hint toward homestays. The international homestay LOB sets only the header and returns
     * early, leaving the sub-header as it was. SIXTEEN and SEVENTEEN go to showEmptyState; TEN and
     * other codes change nothing here.
     */
    public void handleNoResults(HotelSearchResponseContainer hotelSearchResponseContainer) {
        if (hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_NINE) {
            setPayPerUseHeaderVisible(false);
            sortLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            if (searchType.equals(HOTELS_TYPE)) {
                if (!isInternational) {
                    ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                            .setText("You can also have a look at homestays");
                } else {
                    ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                            .setText("");
                }
                if (!isNearMe) {
                    ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                            .setText("No hotels found in "
                                    + bookingRequest.getLocationInfo().getCityName());
                } else {
                    ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                            .setText("No hotels found nearby");
                }
            } else {
                if (isInternational) {
                    if (isHomeStayLob) {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                                .setText("No homestays found in "
                                        + bookingRequest.getLocationInfo().getCityName());
                        noHotelFoundView.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (!isHomeStay) {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                                .setText("You can also have a look at hotels");
                    } else {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                                .setText("");
                    }
                    if (!isNearMe) {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                                .setText("No hotels found in "
                                        + bookingRequest.getLocationInfo().getCityName());
                    } else {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                                .setText("No hotels found nearby");
                    }
                } else {
                    if (!isHomeStay) {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                                .setText("You can also have a look at hotels");
                    } else {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_sub_header))
                                .setText("");
                    }
                    if (!isNearMe) {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                                .setText("No homestays found in "
                                        + bookingRequest.getLocationInfo().getCityName());
                    } else {
                        ((TextView) noHotelFoundView.findViewById(R.id.no_hotel_found_header))
                                .setText("No homestays found nearby");
                    }
                }
            }
            noHotelFoundView.setVisibility(View.VISIBLE);
        } else if (hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_SIXTEEN
                || hotelSearchResponseContainer.getRequestCode() == REQUEST_CODES_SEVENTEEN) {
            showEmptyState(hotelSearchResponseContainer);
        }

    }

    /**
     * Acts only for response codes 500 to 599, so 503 shows the error view while 404 changes
     * nothing. The list, sort row, bar, banner and pay-per-use views hide.
     */
    public void showServerError(HotelSearchResponseContainer hotelSearchResponseContainer) {
        if (hotelSearchResponseContainer.getResCode() >= 500
                && hotelSearchResponseContainer.getResCode() < 600) {
            sortLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            stickyHeaderLayout.setVisibility(View.GONE);
            resultsListView.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            resultsListView.setVisibility(View.GONE);
            setPayPerUseVisible(false);
        }
    }

    /**
     * The null check matters because preloaderLayout is assigned only in onActivityCreated.
     */
    public void showLoadingShimmer() {
        if (preloaderLayout != null) {
            preloaderLayout.setVisibility(View.VISIBLE);
            AppCommonUtils.showShimmer(shimmerLayout);


        }
    }

    /**
     * Replaces the weekend container through the activity's fragment manager, not a child manager.
     * The hotels, the view-all flag and the selected date are passed as arguments.
     */
    public void showWeekendFragment(ArrayList<HotelSearchResultsData> hotelsResultList, boolean isSoldOut, String selectedDate) {
        weekendFragment = new WeekendGatewayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("weekendHotels", hotelsResultList);
        bundle.putBoolean("showViewAll", isSoldOut);
        bundle.putString("forNight", selectedDate);
        weekendFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentHelper.replaceFragment(weekendFragment, R.id.layout_weekend_gateway, fragmentTransaction, "weekendFragment", false);
    }

    /**
     * Adjusts each result object in place and returns a new list holding the same objects. The
     * image URL comes from the hotel image info, which must be non-null.
     */
    public ArrayList<HotelSearchResultsData> processHotelResults(HotelSearchResponse hotelSearch) {
        final ArrayList<HotelSearchResultsData> dataList = new ArrayList<HotelSearchResultsData>();
        for (int count = 0; count < hotelSearch.getHotelSearchResults().size(); count++) {
            HotelSearchResultsData data = hotelSearch.getHotelSearchResults().get(count);
            data.setImageUrl(data.getHotelImageInfo().getUrl());

            // Negative review ratings are shown as zero.
            if (data.getReviewRating() < 0) {
                data.setReviewRating(0);
            }
            // The first special offer becomes the card text.
            if (data.getSpecialOffersList() != null && !data.getSpecialOffersList().isEmpty()) {
                data.setSpecialOfferText(data.getSpecialOffersList().get(0));
            }
            // Both flags are reset before scanning, so only extras present in this response set
            // them. Code 0 sets wifi and code 1 sets breakfast, so extras 1 and 5 give breakfast
            // only.
            data.setIsFreeWifi(false);
            data.setIsFreeBreakfast(false);
            if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(data.getExtrasList())) {
                for (String extra : data.getExtrasList()) {
                    if (extra.equals("0")) {
                        data.setIsFreeWifi(true);
                    }
                    if (extra.equals("1")) {
                        data.setIsFreeBreakfast(true);
                    }
                }
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * Order matters here. serviceState is created first, and banner settings are read before
     * setProperties builds the adapter. The pay-per-use listener exists before the footer buttons
     * take it, and the bottom bar is fetched before the first pagination attach. The first page is
     * sent before the remote page-size override.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        serviceState = new ServiceState();

        shimmerLayout = (LinearLayout) getView().findViewById(R.id.layout_shimmer_hotel_search);
        preloaderLayout = (LinearLayout) getView().findViewById(R.id.preloader_hotel_list);
        bannerImage = (ImageView) getView().findViewById(R.id.hotel_banner_img);
        bannerImageUrl = FirebaseRemoteConfigSingleton.getTag(BANNER_IMG_KEY);
        stickyBannerImageUrl = FirebaseRemoteConfigSingleton.getTag(STICKY_BANNER_IMG_KEY);
        bannerPosition = FirebaseRemoteConfigSingleton.getTag(BANNER_POS_KEY);
        bannerClickUrl = FirebaseRemoteConfigSingleton.getTag(BANNER_CLICK_KEY);
        setProperties();
        // The pay-per-use views live in the list header and the fragment root. The footer is not
        // inflated yet at this point, so only the header visibility changes.
        if (isPayPerUseHotels()) {
            bindPayPerUseViews(emptyHeaderView);
            bindSearchButtons(getView());
            setupPayPerUseListeners();
            setPayPerUseVisible(StayTimeManager.getInstance().isReady());
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        // Footers are inflated without a parent, then added to or removed from the list as loads
        // start, finish or fail.
        this.loadingFooterView = inflater.inflate(R.layout.hotel_list_view_footer, null, false);
        payPerUseFooterView = inflater.inflate(R.layout.modify_search_pay_per_use, null, false);
        payPerUseFooterView.setVisibility(View.GONE);
        payPerUseFooterView.findViewById(R.id.ll_lay_pay_per_use_search).setVisibility(View.GONE);
        payPerUseFooterView.findViewById(R.id.txt_pay_per_use_search).setOnClickListener(clickListener);
        payPerUseFooterView.findViewById(R.id.txt_full_day_search).setOnClickListener(clickListener);
        errorFooterView = inflater.inflate(R.layout.error_footer_view, null, false);
        // Retry after a failed page: the error footer is swapped for the loading footer and
        // searchRequest is sent again with its last built page.
        errorFooterView.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultsListView.removeFooterView(loadingFooterView);
                resultsListView.removeFooterView(errorFooterView);
                resultsListView.addFooterView(loadingFooterView);
                searchHotelsWithListener(searchRequest, REQUEST_CODES_TWELVE);
            }
        });
        // Fetched before resetResults or attachPaginationScroll can pass it to PaginatedScroll or
        // hide it.
        stickyHeaderLayout = ((HotelSearchResultsActivity) getActivity()).getBottomBarLayout();
        showLoadingShimmer();
        loadBannerImage();
        // A preset star rating becomes the first filter: star 4 gives
        // [{"name":"st","value":["4"]}].
        if (bookingRequest != null && bookingRequest.getStarRating() != 0)
            filterQuery = "[{\"name\":\"st\",\"value\":[\"" + bookingRequest.getStarRating() + "\"]}]";
        // The first search runs for the homestay LOB or for any tab not flagged homestay; a
        // homestay tab outside that LOB does not search here.
        if (isHomeStayLob) {
            sort = getSortParam();
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
            searchHotelsWithListener(searchRequest, REQUEST_CODES_NINE);
        } else if (!isHomeStay) {
            sort = getSortParam();
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterQuery);
            searchHotelsWithListener(searchRequest, REQUEST_CODES_NINE);
        }
        // The sort row slides as the quick-return footer while scrolling. isAdded guards the
        // requireContext calls inside attachPaginationScroll.
        sortFilterView = getView().findViewById(R.id.sort_linearlayout);
        if (isAdded())
            attachPaginationScroll(resultsListView, sortFilterView, searchType, REQUEST_CODES_TWELVE);
        // A remote page size is used only when it parses to a positive integer that differs from
        // the current one; parse failures are logged.
        if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(FirebaseRemoteConfigSingleton.getTag(offsetLimitKey))) {
            try {
                int limit = Integer.parseInt(FirebaseRemoteConfigSingleton.getTag(offsetLimitKey));
                if (limit > 0 && limit != defaultOffset)
                    defaultOffset = limit;
            } catch (Exception e) {
                DebugLog.infoTagged(TAG, e.getMessage());
            }
        }
    }

    /**
     * The host must implement all five interfaces; a missing one throws ClassCastException at
     * attach time with a message. Other methods also cast the host to HotelSearchResultsActivity.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            sortClickListener = (OnHotelSortClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHotelSortClickListener");
        }

        try {
            hotelSelectListener = (OnHotelSelectClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHotelSelectClickListener");
        }

        try {
            adapterListener = (HotelSearchResultsAdapter.ShortlistClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFlightStatsClickListener");
        }

        try {
            filterResetListener = (OnFilterResetClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onFilterResetClickListener");
        }

        try {
            hotelLoadListener = (OnHotelLoad) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onHotelLoadListener");
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isInternational is false for country codes IN or IND in any letter case and true for any
        // other code. It stays false when the location is missing.
        bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(getContext());
        if (bookingRequest.getLocationInfo() != null) {
            if ("IN".equalsIgnoreCase(bookingRequest.getLocationInfo().getCountryCode()) || "IND".equalsIgnoreCase(bookingRequest.getLocationInfo().getCountryCode())) {
                isInternational = false;
            } else {
                isInternational = true;
            }
        }

        // Missing intent extras raise an exception that is logged, leaving the flag false.
        try {
            cameFromLastMinuteDeals = getActivity().getIntent().getExtras().getBoolean("cameFromLastMinuteDeals");
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }


        if (getArguments() != null) {
            isRatingSortEnabled = getArguments().getBoolean("is_rating_sort_enabled");
        }


        // A saved result list, when present, seeds hotelResults before initialiseData wraps it.
        if (HotelSharedPreferenceUtils.getHotelsearchDataList(getContext()) != null) {
            hotelResults = HotelSharedPreferenceUtils.getHotelsearchDataList(getContext());
        }
        // searchType is set only for exact matches; anything else leaves it null.
        if (getArguments() != null && getArguments().getString(TYPE_KEY) != null && getArguments().getString(TYPE_KEY).equals(HOTELS_TYPE)) {
            searchType = HOTELS_TYPE;
        } else if (getArguments() != null && getArguments().getString(TYPE_KEY) != null && getArguments().getString(TYPE_KEY).equals(HOME_STAYS_TYPE)) {
            searchType = HOME_STAYS_TYPE;
        }

        // isHomeStay mirrors searchType and stays false when searchType is null.
        if (searchType != null) {
            if (searchType.equalsIgnoreCase(HOME_STAYS_TYPE)) {
                isHomeStay = true;
            } else if (searchType.equalsIgnoreCase(HOTELS_TYPE)){
                isHomeStay = false;
            }
        }


        // The request from the arguments becomes the shared searchRequest. Without it, builds
        // return null and searchHotelsWithListener sends nothing.
        if (getArguments() != null && getArguments().getParcelable(SEARCH_REQUEST_KEY) != null)
            searchRequest = getArguments().getParcelable(SEARCH_REQUEST_KEY);
        smartObjects = new ArrayList<>();
        if (getArguments() != null) {
            isHomeStayLob = getArguments().getBoolean("homeStayLob", false);
        }


    }


    /**
     * Inflates the layout without a parent and only looks up views here; data binding waits for
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.hotel_search_fragment_layout, null);
        emptyHeaderView = inflater.inflate(R.layout.hotel_srp_list_empty_header, null);

        emptyView = view.findViewById(R.id.include_empty_view);
        errorView = view.findViewById(R.id.error_msg_view);
        noHotelFoundView = view.findViewById(R.id.no_hotel_found);
        emptyTextView = (TextView) view.findViewById(R.id.tv_empty);
        resetFilterButton = (TextView) view.findViewById(R.id.button_reset_filter);
        sortLayout = (LinearLayout) view.findViewById(R.id.sort_linearlayout);
        emptyView.setVisibility(View.GONE);
        sortLayout.setVisibility(View.VISIBLE);
        // The full-screen retry clears the list and leaves the new search to the host's scheduled
        // refresh.
        errorView.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetResults(true);
                ((HotelSearchResultsActivity) getActivity()).scheduleHotelsRefresh();
            }
        });
        return view;
    }

    @Override
    public void onResume() {


        super.onResume();

        // The hourly texts refresh only for domestic hotel tabs while StayTimeManager is ready.
        if (StayTimeManager.getInstance().isReady() && searchType.equalsIgnoreCase("hotels") && !isInternational) {
            updateCheckInOutViews();
        }
    }



    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCode) {
        // A failed first-page search sets state 4; for home stays it also clears the pending flag,
        // so refreshIfIdle can run again.
        if (container.getRequestCode() == REQUEST_CODES_NINE) {
            setServiceState((byte) 4);
            if (searchType == HOME_STAYS_TYPE) {
                setPendingState(false);
            }
        }
        // A failed page load removes both footers before adding the error footer, so repeated
        // failures leave one error footer. Other failures refresh the host's tab count and show a
        // message only for no network or timeout; other codes stay silent.
        if (container.getRequestCode() == REQUEST_CODES_TWELVE) {
            resultsListView.removeFooterView(loadingFooterView);
            resultsListView.removeFooterView(errorFooterView);
            resultsListView.addFooterView(errorFooterView);
        } else {
            if (HOTELS_TYPE.equalsIgnoreCase(searchType)) {
                ((HotelSearchResultsActivity) getActivity()).refreshTabCount(searchType);
            } else if (HOME_STAYS_TYPE.equalsIgnoreCase(searchType)) {
                ((HotelSearchResultsActivity) getActivity()).refreshTabCount(searchType);
            }
            if (container.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(
                        getActivity(),
                        AppCommonUtils.getNetworkErrorMessage(getActivity(),
                                ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), true);
            } else if (container.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(
                        getActivity(),
                        AppCommonUtils.getNetworkErrorMessage(getActivity(),
                                ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), true);
            }
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        // This response only provides hotel ids. They become an id filter JSON prefixed by
        // filterPrefix, and a page-1 search follows under REQUEST_CODES_NINE. For example, ids H1
        // and TGR-55 give [{"name":"id","value":["H1","55"]}].
        if (container.getRequestCode() == REQUEST_CODES_FIFTEEN) {
            HotelSearchResponseContainer hotelSearchResponseContainer = (HotelSearchResponseContainer) container;
            smartDataJson = "[" + buildHotelIdJson(hotelSearchResponseContainer.getHotelSearchResponse().getHotelSearchResults()) + "]";
            sort = getSortParam();
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterPrefix + smartDataJson);
            searchHotelsWithListener(searchRequest, REQUEST_CODES_NINE);
        } else {
            // A successful first-page search sets state 2; for home stays it also sets the pending
            // flag, and refreshIfIdle then does nothing until an error clears it.
            if (container.getRequestCode() == REQUEST_CODES_NINE) {
                setServiceState((byte) 2);
                if (searchType == HOME_STAYS_TYPE) {
                    setPendingState(true);
                }
            }
            // Both footers go as soon as any page returns. The container is handed to the host
            // through onHotelsLoaded; this method does not add hotels to hotelResults itself.
            resultsListView.removeFooterView(loadingFooterView);
            resultsListView.removeFooterView(errorFooterView);
            HotelSearchResponseContainer hotelSearchResponseContainer = (HotelSearchResponseContainer) container;
            hotelLoadListener.onHotelsLoaded(hotelSearchResponseContainer, searchType);
            // The shimmer hides after the host has the container, for every response that is not
            // the id lookup.
            hideLoadingShimmer();
            if (hotelSearchResponseContainer.getHotelSearchResponse() != null) {
                storeInternationalFlag(hotelSearchResponseContainer);
                // Reads the global that storeInternationalFlag just wrote; international results
                // drop the list margins.
                if (AppCommonsConstants2.IS_INTERNATIONAL) {
                    RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) resultsListView.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    resultsListView.setLayoutParams(params);
                }
                // The rating tab follows the response's showTA flag on every load.
                if (hotelSearchResponseContainer.getHotelSearchResponse().getHotelFilterDetails().isShowTA() == true) {
                    getView().findViewById(R.id.sort_rating_layout).setVisibility(View.VISIBLE);
                } else {
                    getView().findViewById(R.id.sort_rating_layout).setVisibility(View.GONE);
                }
                ArrayList<HotelSearchResultsData> dataList = processHotelResults(hotelSearchResponseContainer.getHotelSearchResponse());


                // The list is shown only for a non-empty page; an empty one still reports a
                // null-result search.
                if (dataList.size() != 0) {
                    showResultsList();
                    trackSearchResultsOmniture(hotelSearchResponseContainer, dataList, searchType);
                } else {
                    trackSearchResultsOmniture(hotelSearchResponseContainer, null, searchType);
                }
            } else {
                trackSearchResultsOmniture(null, null, searchType);
            }
        }
    }

    /**
     * Same routing as onServiceSuccess, but without serviceState, the pending flag,
     * showResultsList or analytics. processHotelResults is called only for its in-place edits, and
     * its returned list is not kept.
     */
    public void onSuccess(ResponseContainer container) {

        if (container.getRequestCode() == REQUEST_CODES_FIFTEEN) {
            HotelSearchResponseContainer hotelSearchResponseContainer = (HotelSearchResponseContainer) container;
            smartDataJson = "[" + buildHotelIdJson(hotelSearchResponseContainer.getHotelSearchResponse().getHotelSearchResults()) + "]";
            sort = getSortParam();
            searchRequest = buildSearchRequest(searchRequest, 1, sort, filterPrefix + smartDataJson);
            searchHotelsWithListener(searchRequest, REQUEST_CODES_NINE);
        } else {
            resultsListView.removeFooterView(loadingFooterView);
            resultsListView.removeFooterView(errorFooterView);
            HotelSearchResponseContainer hotelSearchResponseContainer = (HotelSearchResponseContainer) container;
            hotelLoadListener.onHotelsLoaded(hotelSearchResponseContainer, searchType);
            hideLoadingShimmer();
            if (hotelSearchResponseContainer.getHotelSearchResponse() != null) {
                storeInternationalFlag(hotelSearchResponseContainer);
                if (AppCommonsConstants2.IS_INTERNATIONAL) {
                    RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) resultsListView.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    resultsListView.setLayoutParams(params);
                }
                if (hotelSearchResponseContainer.getHotelSearchResponse().getHotelFilterDetails().isShowTA() == true) {
                    getView().findViewById(R.id.sort_rating_layout).setVisibility(View.VISIBLE);
                } else {
                    getView().findViewById(R.id.sort_rating_layout).setVisibility(View.GONE);
                }
                processHotelResults(hotelSearchResponseContainer.getHotelSearchResponse());
            }
        }
    }

    /**
     * Mirrors the footer and message handling of onServiceError without touching serviceState or
     * the pending flag.
     */
    public void handleError(ResponseContainer container, RequestCodes requestCode) {
        if (container.getRequestCode() == REQUEST_CODES_TWELVE) {
            resultsListView.removeFooterView(loadingFooterView);
            resultsListView.removeFooterView(errorFooterView);
            resultsListView.addFooterView(errorFooterView);
        } else {
            if (HOTELS_TYPE.equalsIgnoreCase(searchType)) {
                ((HotelSearchResultsActivity) getActivity()).refreshTabCount(searchType);
            } else if (HOME_STAYS_TYPE.equalsIgnoreCase(searchType)) {
                ((HotelSearchResultsActivity) getActivity()).refreshTabCount(searchType);
            }
            if (container.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(
                        getActivity(),
                        AppCommonUtils.getNetworkErrorMessage(getActivity(),
                                ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), true);
            } else if (container.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(
                        getActivity(),
                        AppCommonUtils.getNetworkErrorMessage(getActivity(),
                                ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), true);
            }
        }
    }

    /**
     * Re-reads the booking request from preferences, replacing the copy from onCreate, then builds
     * the adapter and wires the list and sort tabs. It needs the fragment view and the host's
     * bottom_mapview_layout and bottom_filter_layout views.
     */
    public void setProperties() {
        bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(getContext());
        initialiseData();
        bookingRequest.setPayPerUse(StayTimeManager.getInstance().isReady());
        getView().findViewById(R.id.sort_linearlayout).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.lyt_hotel_search_result_list).setVisibility(View.VISIBLE);

        resultsListView = (ListView) getView().findViewById(R.id.hotel_search_result_list_view);
        resultsListView.setAdapter(hotelAdapter);
        resultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each click first syncs StayTimeManager's confirmed flag with the booking's
                // pay-per-use state. The header count is subtracted, and with hasHeaderItem the
                // adjusted positions 0 and 1 are ignored. With one header, a tap on row 3 passes
                // position 2.
                StayTimeManager.getInstance().setConfirmed(bookingRequest.isPayPerUse());
                position = position - resultsListView.getHeaderViewsCount();
                if (hasHeaderItem) {
                    if (position == 0) return;
                    if (position <= 1) return;
                }

                onHotelItemClicked(parent, view, position, id);
            }

        });

        // In near-me mode the four tabs get fixed layout weights in place of the layout's own.
        RelativeLayout recomendedSort = (RelativeLayout) getView().findViewById(R.id.sort_recommended_layout);
        recomendedSort.setOnClickListener(sortViewClickListener);
        recomendedSort.setContentDescription("suggested button");
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) recomendedSort.getLayoutParams();
        if (isNearMe) {
            params1.weight = 1.33f;
            recomendedSort.setLayoutParams(params1);
        }


        RelativeLayout ratingSort = (RelativeLayout) getView().findViewById(R.id.sort_rating_layout);
        ratingSort.setOnClickListener(sortViewClickListener);
        ratingSort.setContentDescription("rating button");
        if (isNearMe) {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ratingSort.getLayoutParams();
            params2.weight = 1.04f;
            ratingSort.setLayoutParams(params2);
        }

        RelativeLayout starSort = (RelativeLayout) getView().findViewById(R.id.sort_star_layout);
        starSort.setContentDescription("star button");
        starSort.setOnClickListener(sortViewClickListener);
        if (isNearMe) {
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) starSort.getLayoutParams();
            params3.weight = 0.75f;
            starSort.setLayoutParams(params3);
        }


        RelativeLayout priceSort = (RelativeLayout) getView().findViewById(R.id.sort_price_layout);
        priceSort.setOnClickListener(sortViewClickListener);
        priceSort.setContentDescription("price button");
        if (isNearMe) {
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) priceSort.getLayoutParams();
            params4.weight = 0.89f;
            priceSort.setLayoutParams(params4);
        }
        // The map button hides for hotel tabs while pay-per-use is ready and for international
        // searches with prepay and postpay on. The map and filter listeners are set either way.
        Boolean isPayPerUse = StayTimeManager.getInstance().isReady();
        if (searchType != null && searchType.equalsIgnoreCase(HOTELS_TYPE) == true && isPayPerUse != null && isPayPerUse == true) {
            getActivity().findViewById(R.id.bottom_mapview_layout).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.bottom_mapview_layout).setVisibility(View.VISIBLE);
        }
        getActivity().findViewById(R.id.bottom_mapview_layout).setOnClickListener(mapViewClickListener);
        getActivity().findViewById(R.id.bottom_filter_layout).setOnClickListener(filterClickListener);
        if (isInternational && ((HotelSearchResultsActivity) getActivity()).isPrepayPostpayEnabled()) {
            getActivity().findViewById(R.id.bottom_mapview_layout).setVisibility(View.GONE);
        }
        /*
         * for international hotels prepaypostpay enabled start
         */
        if (isInternational && ((HotelSearchResultsActivity) getActivity()).isPrepayPostpayEnabled()) {
            // International prepay and postpay searches show the star and rating tabs; otherwise
            // the homestay tab hides both.
            getView().findViewById(R.id.sort_star_layout).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.sort_rating_layout).setVisibility(View.VISIBLE);
        }
        /*
         * for international hotels prepaypostpay enabled end
         */
        /*
         * To control the homestays view.
         */
        else if (!TextUtils.isEmpty(searchType) && searchType.equalsIgnoreCase(HOME_STAYS_TYPE)) {
            getView().findViewById(R.id.sort_star_layout).setVisibility(View.GONE);
            getView().findViewById(R.id.sort_rating_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Unlike searchHotelsWithListener, this rebuilds page 1 with the current sort and filterQuery
     * before sending; a null request sends nothing.
     */
    public void searchHotels(final Request request, final RequestCodes requestCode) {
        if (request == null) {
            return;
        }
        final Request req = buildSearchRequest(request, 1, sort, filterQuery);
        HotelService.searchHotels(req, requestCode, getActivity(), this, ClientInfo.getClientId());
    }

    /**
     * Builds {"name":"id","value":[...]} from the result ids in order, with commas between them.
     * Ids containing TGR keep only their second hyphen-separated segment, so they must contain a
     * hyphen. An empty list gives an empty value array.
     */
    public String buildHotelIdJson(ArrayList<HotelSearchResultsData> hotelSearchedResult) {
        Iterator<HotelSearchResultsData> it = hotelSearchedResult.iterator();
        StringBuilder json = new StringBuilder("{\"name\":\"id\",\"value\":[");

        while (it.hasNext()) {
            json.append("\"");
            String id = it.next().getHotelId();
            if (id.contains("TGR")) {
                String[] splitString = id.split("-");
                id = splitString[1];
            }
            json.append(id);
            json.append("\"");
            if (it.hasNext()) {
                json.append(",");
            }
        }
        json.append("]}");
        return json.toString();
    }


    /**
     * A local booking request re-read from preferences shadows the field. City and the null-search
     * location come from it, while rooms, nights, guests and dates come from this.bookingRequest.
     * A null list marks no-room and null-search; otherwise the location comes from the first
     * result and the count is sent. hotelListContainer must be non-null for the weekend check.
     */
    public HashMap<String, String> buildOmnitureMap(
            HotelSearchResponseContainer hotelListContainer, ArrayList<HotelSearchResultsData> hotelSearchResultsData) {
        HotelBookingRequestObject bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(getContext());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("adobe.event.hsearch", "1");
        map.put("adobe.hsearch.city", bookingRequest.getLocationInfo().getCityName());
        map.put("adobe.hsearch.name", "");
        map.put("adobe.hsearch.rooms", String.valueOf(this.bookingRequest.getRoomsCount()));
        String numOfDays = HotelOmnitureHelper.noOfDaysBetweenDates(this.bookingRequest.getCheckInDate(), this.bookingRequest.getCheckOutDate());
        map.put("adobe.hsearch.nights", numOfDays);

        map.put("adobe.hsearch.adults", HotelOmnitureHelper.getAdultCount(this.bookingRequest));
        map.put("adobe.hsearch.child", HotelOmnitureHelper.getChildCount(this.bookingRequest));
        map.put("adobe.hsearch.totalguest", HotelOmnitureHelper.getTotalGuest(this.bookingRequest));
        if (hotelSearchResultsData == null) {
            map.put("adobe.hsearch.noroom", "1");
            map.put("adobe.hsearch.hnullsearch", "1");
            map.put("adobe.hsearch.loc", bookingRequest.getLocationInfo().getLocationType());
        } else {
            // Only the first result's location is recorded for the whole search.
            map.put("adobe.hsearch.loc", hotelSearchResultsData.get(0).getLocation());
            map.put("adobe.hsearch.result", String.valueOf(hotelSearchResultsData.size()));
        }
        // The search method follows the near-me flag stored in preferences, not isNearMe.
        if (HotelSharedPreferenceUtils.getIsHotelTonight(getContext()) == true) {
            map.put("adobe.hsearch.searchmethod", "Hotels Near Me");
        } else {
            map.put("adobe.hsearch.searchmethod", "Normal");
        }

        String type = HotelSharedPreferenceUtils.getLocationType(getContext());
        map.put("adobe.hsearch.searchtype", type);
        // The vendor id is b2c without a stored ci key; with one, the key is sent only while the
        // session flag that buildSearchRequest may clear is on.
        if (TextUtils.isEmpty(HotelSharedPreferenceUtils.getMetaCiKey(getContext())))
            map.put("adobe.review.vendorid", "b2c");
        else {
            map.put("adobe.review.vendorid", YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS
                    ? HotelSharedPreferenceUtils.getMetaCiKey(getContext())
                    : "b2c");
        }
        map.put("adobe.hsearch.checkin", CommonUtils.getDateFormat(this.bookingRequest.getCheckInDate().getTime()));
        map.put("adobe.hsearch.checkout", CommonUtils.getDateFormat(this.bookingRequest.getCheckOutDate().getTime()));
        map.put("adobe.hdp.dtci", HotelCommonUtils.getNoOfDaysRemaining(this.bookingRequest.getCheckInDate().getTime()));
        map.put("adobe.hsearch.domestic", AppCommonsConstants2.IS_INTERNATIONAL ? "International" : "Domestic");
        map.put("adobe.hsearch.searchview", "List view");

        if (hotelListContainer.getHotelSearchResponse().getWeekendGateWayArrayList() != null && hotelListContainer.getHotelSearchResponse().getWeekendGateWayArrayList().size() > 0) {
            map.put("adobe.event.weekendshown", "1");
        }

        return map;
    }

    /**
     * Sends a search-result list event. The loop stops after index 1, so at most two items go out;
     * a five-hotel list sends indexes 1 and 2. A null entry still adds an empty item bundle, and
     * any exception is logged.
     */
    public void trackListViewGA(List<HotelSearchResultsData> list) {

        try {

            final Bundle bundle = new Bundle();
            bundle.putString("item_list_name", "Search Results|All");

            bundle.putString("channel", "B2C");
            String tenant = HotelService.getHotelTenant(requireContext());
            String screenNameClass = "Android|B2C|Hotel|" + tenant + "com/zalritro/hotels/activity/HotelSearchResultsActivity";
            bundle.putString("screen_name", screenNameClass);
            bundle.putString("previous_screen_name", "HomeActivity");
            bundle.putString("screen_type", "HotelSearchResultsActivity");
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
            bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
            if (isHomeStayLob) {
                bundle.putString("lob", "homestay");
            } else {
                bundle.putString("lob", "hotels");
            }

            bundle.putString("market", bookingRequest.getLocationInfo().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");

            ArrayList<Bundle> items = new ArrayList<>();

            for (int count = 0; count < list.size(); count++) {

                HotelSearchResultsData data = list.get(count);

                Bundle products = new Bundle();

                if (data != null) {

                    products.putString("item_id", data.getHotelId());
                    products.putString("item_name", data.getHotelName());
                    products.putString("affiliation", "Yatra Android App");
                    products.putString("coupon", "NA");
                    products.putString("discount", "NA");
                    if (isHomeStayLob) {
                        products.putString("item_category","Homestay");
                    } else {
                        products.putString("item_category", com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(getActivity()) ? "INT Hotels" : "DOM Hotels");
                    }
                    products.putDouble("price", data.getDisplayPrice());
                    products.putString("item_list_id", "NA");
                    products.putString("item_list_name", "search list");
                    products.putString("currency", "INR");
                    products.putString("item_brand", bookingRequest.getLocationInfo().getCityName() + " | " + bookingRequest.getLocationInfo().getCountryCode());
                    products.putString("item_variant", data.getLocation() + " | " + bookingRequest.getLocationInfo().getCityName());
                    products.putLong("index", count + 1);
                    products.putString("item_category2", data.getComfortRating() + " Star");
                    products.putLong("quantity", 1);
                }

                items.add(products);

                if (count == 1) {
                    break;
                }

            }
            bundle.putParcelableArrayList("items", items);
            AnalyticsTracker.Companion.getInstance().logHotelEvent(getActivity(), "hotel_lob_search_result", bundle);


        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Sends one item-click event. With null data the bundle carries no items, and the index sent
     * is position + 1.
     */
    public void trackItemClick(HotelSearchResultsData data,int position) {
        try {

            final Bundle bundle = new Bundle();
            bundle.putString("item_list_name", "Search Results|All");

            bundle.putString("channel", "B2C");
            String tenant = HotelService.getHotelTenant(requireContext());
            String screenNameClass = "Android|B2C|Hotel|" + tenant + "com/zalritro/hotels/fragments/HotelSearchResultsFragment";
            bundle.putString("screen_name", screenNameClass);
            bundle.putString("previous_screen_name", "HomeActivity");
            bundle.putString("screen_type", "HotelSearchResultsFragment");
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));

            bundle.putString("market", bookingRequest.getLocationInfo().getCountryCode().equalsIgnoreCase("IN") ? "dom" : "int");

            if (isHomeStayLob) {
                bundle.putString("lob", "homestay");
            } else {
                bundle.putString("lob", "hotels");
            }
            bundle.putString("userType", SharedPreferenceForLogin.getGAUserType(getActivity()));
            Bundle products = new Bundle();
            if (data != null) {
                products.putString("item_id", data.getHotelId());
                products.putString("item_name", data.getHotelName());
                products.putString("affiliation", "Yatra Android App");
                products.putString("coupon", "NA");
                products.putString("discount", "NA");
                if (isHomeStayLob) {
                    products.putString("item_category", "Homestay");
                } else {
                    products.putString("item_category", com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(getActivity()) ? "INT Hotels" : "DOM Hotels");
                }
                products.putDouble("price", data.getDisplayPrice());
                products.putString("currency", "INR");
                products.putString("item_list_id", "NA");
                products.putString("item_list_name", "Search Results");
                products.putString("item_brand", bookingRequest.getLocationInfo().getCityName() + " | " + bookingRequest.getLocationInfo().getCountryCode());
                products.putString("item_variant", data.getLocation() + " | " + bookingRequest.getLocationInfo().getCityName());
                products.putLong("index", position + 1);
                products.putString("item_category2", data.getComfortRating() + " Star");
                products.putLong("quantity", 1);
                bundle.putBundle("items", products);

            }

            AnalyticsTracker.Companion.getInstance().logHotelEvent(getActivity(), "hotel_lob_search_result_item_click", bundle);



        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * isNearMe is read live by getSelectedSortType, but the adapter and the tab weights copy it in
     * setProperties. It must be set before onActivityCreated for those to follow it.
     */
    public void setNearMe(boolean b) {
        isNearMe = b;
    }

    /** Set by the parent page: the results hold all hotels of the search (no tab narrowed them). */
    public void setOmnitureEnabled(boolean allHotelsContained) {
        omnitureEnabled = allHotelsContained;
    }

    public void setFromFullDaySearch(boolean fromFullDaySearch) {
        this.fromFullDaySearch = fromFullDaySearch;
    }

    /**
     * Maps the selected tab's id to a sort type; the recommended tab means distance in near-me
     * mode. Returns null when no tab is selected or the id matches none.
     */
    public HotelSortType getSelectedSortType() {
        if (selectedSortView != null) {
            if (selectedSortView.getId() == R.id.sort_price_layout) {
                return HotelSortType.PRICE;
            } else if (selectedSortView.getId() == R.id.sort_star_layout) {
                return HotelSortType.HOTELRATING;
            } else if (selectedSortView.getId() == R.id.sort_rating_layout) {
                return HotelSortType.TRIPADVISORRATING;
            } else if (selectedSortView.getId() == R.id.sort_recommended_layout) {
                if (isNearMe) {
                    return HotelSortType.DISTANCE;
                } else {
                    return HotelSortType.YATRARATING;
                }

            }
        }
        return null;
    }

    /**
     * Updates the host sub-header with the row count only when the list has rows.
     */
    public void updateResultCount(ListView listView) {
        if (hotelResults != null && hotelResults.size() > 0) {

           ((HotelSearchResultsActivity) getActivity()).updateSubHeader(hotelResults.size(), false, isHomeStay);
        }
    }

    /**
     * Hides the shimmer and refreshes the hourly texts for domestic hotel tabs while
     * StayTimeManager is ready.
     */
    public void onResumeRefresh() {
        hideLoadingShimmer();
        if (StayTimeManager.getInstance().isReady() && searchType.equalsIgnoreCase("hotels") && !isInternational) {
            updateCheckInOutViews();
        }
    }

    /**
     * Read live by the click handler, but copied into the adapter when it is built.
     */
    public void setHasHeaderItem(boolean hasHeaderItem) {
        this.hasHeaderItem = hasHeaderItem;
    }

    public void setLastPageReached(boolean lastPageReached) {
        this.lastPageReached = lastPageReached;
    }

    /**
     * Installs a PaginatedScroll on listView with the sort row as the quick-return footer. Before
     * the last page, each load-more requests the given page with the current sort and filter under
     * requestCode, taking the pay-per-use footer out and putting the loading footer in. After the
     * last page, it appends the pay-per-use footer when ready. Footers always go on
     * resultsListView, not the listView argument, and the method returns true.
     */
    public void attachPaginationScroll(ListView listView, View quickReturnView, final String searchType,
            final RequestCodes requestCode) {
        listView.setOnScrollListener(new PaginatedScroll(
                QuickReturnViewType.FOOTER,
                quickReturnView,
                requireContext().getResources().getDimensionPixelSize(R.dimen.new_hotel_sort_filter_height),
                stickyHeaderLayout,
                requireContext().getResources().getDimensionPixelSize(R.dimen.actionbar_height),
                true) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // lastPageReached is only read here; another caller sets it through
                // setLastPageReached.
                if (!lastPageReached) {
                    DebugLog.debugTagged(searchType + " Pagination",
                            "Loaded results for page : " + page + " Total item count : " + totalItemsCount);
                    // The pay-per-use footer leaves while more pages load, so the loading footer
                    // sits at the end.
                    if (StayTimeManager.getInstance().isReady())
                        resultsListView.removeFooterView(payPerUseFooterView);
                    resultsListView.addFooterView(loadingFooterView);
                    sort = getSortParam();
                    searchRequest = buildSearchRequest(searchRequest, page, sort, filterQuery);
                    searchHotelsWithListener(searchRequest, requestCode);
                } else {
                    DebugLog.debugTagged(searchType + " Pagination", "Last page received");
                    if (StayTimeManager.getInstance().isReady())
                        resultsListView.addFooterView(payPerUseFooterView);
                }
                return true;
            }
        });
    }

    public void setSelectedHotel(HotelSearchResultsData hotelResult) {
        this.selectedHotel = hotelResult;
    }

    /**
     * Opens the date picker from the activity with both booking dates as year-month-day text.
     * Because the activity starts it, the result goes to the activity's onActivityResult under the
     * fixed request code.
     */
    public void openDatePicker() {
        Intent checkInIntent = new Intent(getActivity(), HotelDatePickerActivity.class);

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

        HotelSearchResultsActivity activity = (HotelSearchResultsActivity) getActivity();


        checkInIntent.putExtra("checkInDate", dateformat.format(activity.getCheckInDate()));
        checkInIntent.putExtra("checkOutDate", dateformat.format(activity.getCheckOutDate()));
        checkInIntent.putExtra("isCheckIn", true);
        checkInIntent.putExtra("isViaHomeStay", false);
        getActivity().startActivityForResult(checkInIntent, 1020);
    }

    /**
     * Sends the request exactly as built, and this fragment receives the callbacks; a null request
     * sends nothing.
     */
    public void searchHotelsWithListener(final Request request, final RequestCodes requestCode) {
        if (request == null) return;
        HotelService.searchHotels(request, requestCode, getActivity(), this, ClientInfo.getClientId());
    }

    /**
     * Same as above, but with a callback chosen by the caller.
     */
    public void searchHotelsWithCallback(final Request request, final RequestCodes requestCode, final CallbackObject callbackObject) {
        if (request == null) {
            return;
        }
        HotelService.searchHotels(request, requestCode, getActivity(), callbackObject, ClientInfo.getClientId());
    }

    public void hideLoadingShimmer() {
        if (preloaderLayout != null) {
            AppCommonUtils.clearShimmer(shimmerLayout);
            preloaderLayout.setVisibility(View.GONE);
        }
    }

    public ListView getListView() {
        return resultsListView;
    }


    public HotelSearchResultsAdapter getHotelAdapter() {
        return hotelAdapter;
    }

    public List<HotelSearchResultsData> getHotelResults() {
        return hotelResults;
    }

    private boolean hasPendingSearch() {
        return hasPendingSearch;
    }

    private void setPendingState(boolean b) {
        hasPendingSearch = b;
    }

    /**
     * Only adds the date and hourly params; paging and sort must already be in the request.
     */
    private Request buildRequest(Request request) {
        final Request req = applyDateParams(request);
        return req;
    }

    public boolean isAscending() {
        return sortAscending;
    }

    /**
     * Public entry to refreshIfIdle; reloadAndFetch below skips its guards.
     */
    public void applySortRefresh() {
        refreshIfIdle();
    }

    public void reloadAndFetch() {
        reloadAndFetchFirstPage();
    }

    /**
     * Two callbacks for choosing between an hourly search and a full-day search.
     */
    public interface PayPerUseCallback {
        public void onPayPerUseSearch();

        public void onFullDaySearch();
    }

}
