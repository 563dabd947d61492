package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.AppIndexingService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.MultiCityWebViewActivity;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.SpecialFareType;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class FlightBookingFragment extends BaseSearchFragment implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {


    private Context context;

    private TextView travelClassText;
    private RelativeLayout addCityContainer;
    private boolean directFlightsOnly2 = false;
    private LinearLayout multiCityLayout, multiCityLayout2;
    private int adultCount2;
    private RecyclerView specialFareList;
    private String specialFareType;
    private View destinationLayout;
    private RecyclerView recentSearchList;
    private RecyclerView multiCityRecyclerView;
    private RecyclerView.Adapter multiCityAdapter;
    private ConstraintLayout recentSearchLayout;
    private int lastPosition = 0;

    private RecyclerView.LayoutManager multiCityLayoutManager;
    private List<MultiCityItemModel> multiCityItems;
    private ConstraintLayout searchOptionsLayout;
    private QueryResultTask queryTask;
    private RelativeLayout dateContainer;
    private TextView travelClassDivider;


    public enum FlightType {
        ONE_WAY, TWO_WAY, MULTI_CITY;

        public static FlightType toFlightTypeEnum(String status) {
            try {
                return valueOf(status);
            } catch (Exception ex) {
                return ONE_WAY;
            }
        }
    }


    /**
     * Builds the search-results URL by hand. Values are appended without URL encoding, so city
     * codes and the class must already be URL-safe.
     */
    private void launchPwaSearch(final FlightSearchQueryObject flightSearchQueryObject, Date depart, Date arrival) {

        SecureRandom random = new SecureRandom();
        StringBuilder urlString = null;
        try {
            urlString = new StringBuilder();
            urlString.append("https://www.zalritro.com/b2c-flight/pwadom_flight/srp?");
            // A selected trip type means round trip: type=R with 2 segments and an arrivalDate.
            // Otherwise it is one-way: type=O with 1 segment, and only this branch sends
            // specialfaretype.
            if (hasTripTypeSelected()) {
                urlString.append("arrivalDate=" + FlightCommonUtils.convertDateToSearchFlightFormat(arrival));
                urlString.append("&");
                urlString.append("type=R&");
                urlString.append("viewName=normal&");
                urlString.append("flexi=0&");
                urlString.append("noOfSegments=");
                urlString.append("2");
                urlString.append("&");
            } else {
                urlString.append("type=O&");
                urlString.append("viewName=normal&");
                urlString.append("flexi=0&");
                urlString.append("specialfaretype=" + flightSearchQueryObject.getSpecialFareType());
                urlString.append("&");

                urlString.append("noOfSegments=");
                urlString.append("1");
                urlString.append("&");
            }
            urlString.append("origin=" + flightSearchQueryObject.getOriginCityCode());
            urlString.append("&");
            urlString.append("destination=" + flightSearchQueryObject.getDestinationCityCode());
            urlString.append("&");
            urlString.append("originCountry=IN");
            urlString.append("&");

            urlString.append("destinationCountry=IN");
            urlString.append("&");
            urlString.append("flight_depart_date=" + FlightCommonUtils.convertDateToSearchFlightFormat(depart));
            urlString.append("&");
            urlString.append("ADT=");
            urlString.append(flightSearchQueryObject.getNoAdults());
            urlString.append("&");
            urlString.append("CHD=");
            urlString.append(flightSearchQueryObject.getNoChildren());
            urlString.append("&");
            urlString.append("INF=");
            urlString.append(flightSearchQueryObject.getNoInfants());
            urlString.append("&");
            urlString.append("class=");
            urlString.append(flightSearchQueryObject.getTravelClass());
            urlString.append("&");
            urlString.append("source=");
            urlString.append("android");
            urlString.append("&");
            // A fresh random int on every launch, which may be negative, so two identical searches
            // still give different URLs.
            urlString.append("unqvalpwa=");
            urlString.append(random.nextInt());
            urlString.append("&");
            // stops=0 is appended only for direct-only searches. Without it the URL ends in a
            // trailing "&".
            if (flightSearchQueryObject.isDirectOnly()) {
                urlString.append("stops=0");
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            Toast.makeText(requireContext(), "Some Error Occurred! Please try Again.", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(requireContext(), MultiCityWebViewActivity.class);
        intent.putExtra("url", urlString.toString());
        intent.putExtra("title", "");
        intent.putExtra("pwaFlightFlow", true);
        // The traveller count sums all passenger types, e.g. 2 adults, 1 child and 1 infant give
        // "4".
        intent.putExtra("number_of_traveler", Integer.toString(flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants()));
        intent.putExtra("class", flightSearchQueryObject.getTravelClass());
        startActivity(intent);
        DebugLog.infoTagged("PWA URL ::::::::::", urlString.toString());

    }

    /**
     * Logs a "cta_clicks" analytics event. Both login_status and user_type carry the same GA user
     * type value.
     */
    private void trackCtaClick(String clickText, String ctaType) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Home|Common|Home Screen");
        bundle.putString("previous_screen_name", "HomeActivity");
        bundle.putString("screen_type", "FlightBookingFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("lob", "home");
        bundle.putString("click_text", clickText);
        bundle.putString("cta_type", ctaType);

        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "cta_clicks", bundle);
    }

    /**
     * Resets a stored First class selection to Economy. This happens only when the newly picked
     * country is IN and the stored side (destination when isDestination, else origin) is domestic.
     */
    private void resetFirstClassToEconomy(boolean isDestination, String countryCode) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        String bookingTravelerClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        // An empty stored country code leaves this true, so a side with no country yet counts as
        // domestic.
        boolean isDomestic = true;
        if (isDestination) {
            if (!flightSearchQueryObject.getDestinationCountryCode().isEmpty()) {
                isDomestic = flightSearchQueryObject.getDestinationCountryCode().equals("IN");
            }
        } else {
            if (!flightSearchQueryObject.getOriginCountryCode().isEmpty()) {
                isDomestic = flightSearchQueryObject.getOriginCountryCode().equals("IN");
            }
        }

        if (countryCode.equals("IN") && bookingTravelerClass.equals(getString(R.string.traveller_class_first)) && isDomestic) {
            // Persists Economy as well as showing it, so later reads of the stored class agree
            // with the label.
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(getString(R.string.traveller_class_economy), context);
            travelClassText.setText(getString(R.string.traveller_class_economy));
            travelClassDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands an index entry for this route to AppIndexingService. The deep link carries empty
     * depart and return dates and a fixed 1 adult, 0 children, 0 infants.
     */
    private void startAppIndexing(String originCityName, String destCityName, String originCityCode, String
            destCityCode, String returnTrip, String travelClass, String lastSearchTravelerEntityJson) {
        Intent mServiceIntent = new Intent(requireContext(), AppIndexingService.class);
        mServiceIntent.putExtra("index_name", "Book flight from " + originCityName + " to " + destCityName + " for cheapest price");


        // The pattern uses the default locale, e.g. "Mar 05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd");
        String currentDate = simpleDateFormat.format(new Date());
        mServiceIntent.putExtra("index_text", "Last visited on  " + currentDate);
        try {
            // URLEncoder turns spaces into "+". The replaceAll rewrites them as "%20", so "New
            // Delhi" becomes "New%20Delhi".
            mServiceIntent.putExtra("index_url", "yatra://flightBookingNew?departDate=" +
                    "&returnDate=" + "&originCityCode=" + originCityCode +
                    "&destinationCityCode=" + destCityCode + "&originCityName=" + URLEncoder.encode(originCityName, "UTF-16").toString().replaceAll("\\+", "%20") +
                    "&destinationCityName=" + URLEncoder.encode(destCityName, "UTF-16").toString().replaceAll("\\+", "%20") + "&classType=" + travelClass +
                    "&adt=1&chd=0&inf=0&domain=" + lastSearchTravelerEntityJson + "&flightType=" + returnTrip);
            // Reached only if both encodings succeed. An UnsupportedEncodingException skips
            // starting the service.
            requireActivity().startService(mServiceIntent);
        } catch (UnsupportedEncodingException e) {
            DebugLog.infoTagged("TAG", e.getMessage());
        }
    }

    private void addMultiCityItem() {
        MultiCityItemModel item = createDefaultMultiCityItem();
        multiCityItems.add(item);
        // Rebinds every row. This needs the adapter to be set already, which setupMultiCityList
        // does before its first add.
        multiCityRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Switches the form between the one-way/round-trip layout and the multi-city layout. Any
     * exception is only logged, so the steps after the failing one are skipped.
     */
    private void applyFlightType(final FlightType flightType) {
        try {
            String domesticCode = getString(R.string.domestic_countrycode);

            switch (flightType) {
                case ONE_WAY:
                case TWO_WAY:
                    // Only ONE_WAY and TWO_WAY are stored here. MULTI_CITY leaves the stored
                    // flight type unchanged.
                    FlightSharedPreferenceUtils.storeFlightTypePref(flightType, context);
                    multiCityLayout2.setVisibility(View.VISIBLE);
                    multiCityLayout.setVisibility(View.GONE);
                    specialFareList.setVisibility(View.VISIBLE);
                    searchOptionsLayout.setVisibility(View.VISIBLE);
                    specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
                    // Direct-only is on if either the saved query or the separate direct-flight
                    // preference says so.
                    directFlightsOnly2 = SharedPreferenceUtils.getFlightSearchQueryObject(context).isDirectOnly() || FlightSharedPreferenceUtils.getDirectFlightPref(context);

                    if (flightType == FlightBookingFragment.FlightType.TWO_WAY) {
                        // The default return date is two days after departure, e.g. depart on the
                        // 10th gives a return on the 12th.
                        Date newDate = CommonUtils.getModifiedDate(departureDate, Calendar.DATE, 2);
                        Date dateStored = FlightSharedPreferenceUtils.getFlightBookingReturnDate(context);
                        // A stored return date wins only when it exists and differs from that
                        // default.
                        if (dateStored != null && !newDate.equals(dateStored)) {
                            returnDate = dateStored;
                        } else {
                            returnDate = newDate;
                        }
                        Calendar now = Calendar.getInstance();
                        now.add(Calendar.YEAR, 1);
                        // Midnight of the same day one year from now is the latest return date
                        // allowed by the fallback below.
                        Date maxDate = CommonUtils.setMidnight(now.getTime());
                        FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, true);
                        setReturnDateVisible(true);

                        // A return date before departure falls back to the default, capped at one year ahead
                        if (returnDate.before(departureDate)) {
                            returnDate = (newDate.getTime() > maxDate.getTime()) ? maxDate : newDate;
                        }

                        updateReturnDate(returnDate);
                    } else {
                        FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
                        setReturnDateVisible(false);
                    }

                    setRecentSearchVisibility(View.VISIBLE);

                    // The fare check boxes appear only when both searchTo and searchReturnDate
                    // equal the domestic country code. Any other combination hides them.
                    if (BaseSearchFragment.searchTo.equals(domesticCode) && BaseSearchFragment.searchReturnDate.equals(domesticCode)) {
                        setCheckBoxesVisibility(View.VISIBLE);
                    } else {
                        setCheckBoxesVisibility(View.GONE);
                    }

                    break;
                case MULTI_CITY:
                    multiCityLayout2.setVisibility(View.GONE);
                    multiCityLayout.setVisibility(View.VISIBLE);
                    searchOptionsLayout.setVisibility(View.GONE);
                    specialFareList.setVisibility(View.GONE);
                    // Multi-city searches carry no special fare type and never restrict to direct
                    // flights.
                    specialFareType = "";
                    directFlightsOnly2 = false;
                    setRecentSearchVisibility(View.GONE);
                    setCheckBoxesVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Every result must be a FlightRecentSearch, or the cast throws ClassCastException. An empty
     * result still reaches showRecentSearches as an empty list.
     */
    private void onRecentSearchesLoaded(List<Responsible> responsibleQueryResult) {
        List<FlightRecentSearch> recentSearches = new ArrayList<>();
        for (Responsible queryResult : responsibleQueryResult) {
            recentSearches.add((FlightRecentSearch) queryResult);
        }
        showRecentSearches(recentSearches);
    }

    private void setRecentSearchVisibility(int layoutVisiblity) {
        // Does nothing while the list has no adapter or no items. An empty recent-search panel is
        // never switched to visible.
        if (recentSearchLayout != null && recentSearchList != null && recentSearchList.getAdapter() != null && recentSearchList.getAdapter().getItemCount() > 0) {
            recentSearchLayout.setVisibility(layoutVisiblity);
        }
    }


    private int dpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 16dp at density 2.0 gives 32px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private void setupMultiCityList() {
        multiCityLayoutManager = new LinearLayoutManager(context);
        multiCityRecyclerView.setLayoutManager(multiCityLayoutManager);

        multiCityRecyclerView.setHasFixedSize(true);
        multiCityRecyclerView.setItemViewCacheSize(5);

        // The adapter is attached before any item is added, so addMultiCityItem can notify it
        // without a null adapter.
        multiCityAdapter = new MultiCityAdapter(context, multiCityItems, this);
        multiCityRecyclerView.setAdapter(multiCityAdapter);

        // An empty list first gets the Delhi–Mumbai default row.
        if (multiCityItems.size() <= 0) {
            addMultiCityItem();
        }
        // With exactly one row, the add-city click handler runs once, as if the user had tapped
        // it.
        if (multiCityItems.size() == 1) {
            addCityContainer.callOnClick();
        }
    }

    /**
     * Rebuilds the special-fare chips. specialFareType must be non-null here, since
     * equalsIgnoreCase is called on it.
     */
    private void populateSpecialFareList() {

        String domesticCode = getString(R.string.domestic_countrycode);
        FlightType flightTypeEnum = FlightSharedPreferenceUtils.getFlightTypePref(context);
        if (flightTypeEnum != FlightType.MULTI_CITY) {
            List<SpecialFareType> specialFares;
            // The full set of four chips (refundable, armed forces, student, senior citizen, in
            // that order) appears only when searchTo and searchReturnDate both equal the domestic
            // code. In every other case only the refundable chip is shown.
            if (BaseSearchFragment.searchTo.equals(domesticCode) && BaseSearchFragment.searchReturnDate.equals(domesticCode)) {
                specialFares = new ArrayList<>();
                // The refundable chip's selected state follows directFlightsOnly2.
                if (directFlightsOnly2) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
                }
                // Each special-fare chip is marked selected when specialFareType matches its code,
                // ignoring case: MIL, STU or YCD.
                if (specialFareType.equalsIgnoreCase("MIL")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), false));
                }
                if (specialFareType.equalsIgnoreCase("STU")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), false));
                }

                if (specialFareType.equalsIgnoreCase("YCD")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), false));
                }

                specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));
            } else {
                specialFares = new ArrayList<>();
                if (directFlightsOnly2) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
                }
                specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));
            }

        } else {
            List<SpecialFareType> specialFares;

            specialFares = new ArrayList<>();
            if (directFlightsOnly2) {
                specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
            } else {
                specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
            }

            specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));

        }


    }

    /**
     * Single-date picker for departure, limited to today through one year ahead.
     */
    private void showDatePicker() {
        try {
            FlightSearchQueryObject flightSearchQueryObject =
                    SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

            // Define the date range
            final long minDate = MaterialDatePicker.todayInUtcMilliseconds(); // Today
            Calendar maxDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            maxDateCalendar.add(Calendar.YEAR, 1); // One year ahead
            // maxDate is the current instant one year ahead in UTC, not midnight. The picker's
            // midnight-based day one year out still passes the validator.
            final long maxDate = maxDateCalendar.getTimeInMillis();


            // The validator writes nothing to a Parcel, so its bounds come only from the minDate
            // and maxDate captured here.
            CalendarConstraints.DateValidator dateValidator = new CalendarConstraints.DateValidator() {
                @Override
                public boolean isValid(long date) {
                    return date >= minDate && date <= maxDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            };


            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setValidator(dateValidator)
                    .setStart(minDate)
                    .setEnd(maxDate)
                    .build();

            // A missing or non-positive stored depart date opens the picker on today.
            long departDateToSelect = flightSearchQueryObject.getDepartDate() > 0 ?
                    flightSearchQueryObject.getDepartDate() : minDate;
            DebugLog.debug("GET_MILLIS_VALUE:: " + departDateToSelect);


            MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder
                    .datePicker()
                    .setTitleText("Select a date")
                    .setTheme(R.style.DatePickerTheme)
                    .setCalendarConstraints(constraints)
                    .setSelection(CommonUtils.adjustMillisToLocalTimezone(departDateToSelect))
                    .build();

            datePicker.addOnPositiveButtonClickListener(this::onSingleDateSelected);

            // Show the picker
            if (!getParentFragmentManager().I0()) {
                datePicker.show(getParentFragmentManager(), "DATE_PICKER_TAG");
            }

        } catch (Exception e) {
            // Any failure while building or showing the picker is logged and reported with a
            // toast. No date is changed.
            Log.e("DatePicker", "Error showing date picker", e);
            Toast.makeText(getContext(), "Failed to show date picker", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns a Delhi to Mumbai leg, both in IN, departing at the current instant.
     */
    private MultiCityItemModel createDefaultMultiCityItem() {

        MultiCityItemModel item = new MultiCityItemModel();
        //Set default origin data
        item.setOrgCode("DEL");
        item.setOriginCityName("Delhi");
        item.setOriginCountryCode("IN");
        item.setOriginAirportLocation("Indira Gandhi International");

        //Set default Destination data
        item.setDestCode("BOM");
        item.setDestinationCityName("Mumbai");
        item.setDestinationCountryCode("IN");
        item.setDepartDate(new Date());
        item.setDestinationAirportLocation("Chatrapati Shivaji");
        return item;

    }


    /**
     * Range picker for round trips, with the same today-through-one-year bounds as showDatePicker.
     */
    private void showDateRangePicker() {
        try {
            FlightSearchQueryObject flightSearchQueryObject =
                    SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

            // Define valid date range
            final long minDate = MaterialDatePicker.todayInUtcMilliseconds(); // Today
            Calendar maxDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            maxDateCalendar.add(Calendar.YEAR, 1); // One year from today
            final long maxDate = maxDateCalendar.getTimeInMillis();

            CalendarConstraints.DateValidator dateValidator = new CalendarConstraints.DateValidator() {
                @Override
                public boolean isValid(long date) {
                    return date >= minDate && date <= maxDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            };

            // Get depart/return dates from Shared Preferences (depart falls back to minDate if not set)
            long departDateToSelect = flightSearchQueryObject.getDepartDate() > 0 ?
                    flightSearchQueryObject.getDepartDate() : minDate;

            // A missing return date defaults to exactly 24 hours after departure, e.g. depart at
            // 1,000 ms gives a return at 86,401,000 ms.
            long returnDateToSelect = flightSearchQueryObject.getReturnDate() > 0 ?
                    flightSearchQueryObject.getReturnDate() : (departDateToSelect + TimeUnit.DAYS.toMillis(1));

            // A return date before the depart date falls back to one day after departure
            if (returnDateToSelect < departDateToSelect) {
                returnDateToSelect = departDateToSelect + TimeUnit.DAYS.toMillis(1);
            }

            // Convert both dates to the local timezone
            long departDateLocal = CommonUtils.adjustMillisToLocalTimezone(departDateToSelect);
            long returnDateLocal = CommonUtils.adjustMillisToLocalTimezone(returnDateToSelect);

            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setValidator(dateValidator)
                    .setStart(minDate)
                    .setEnd(maxDate)
                    .build();



            // Create the date range picker
            MaterialDatePicker<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder
                    .dateRangePicker()
                    .setTitleText("Select dates")
            .setTheme(R.style.DatePickerTheme)
                    .setCalendarConstraints(constraints)
                    .setSelection(new Pair<>(departDateLocal, returnDateLocal))
                    .build();

            // Handle the selected date range
            dateRangePicker.addOnPositiveButtonClickListener(this::onDateRangeSelected);

            // Show the picker
            if (!getParentFragmentManager().I0()) {
                dateRangePicker.show(getParentFragmentManager(), "DATE_RANGE_PICKER_TAG");
            }

        } catch (Exception e) {
            DebugLog.infoTagged("DateRangePicker", "Error showing date range picker" + e);
            Toast.makeText(getContext(), "Failed to show date range picker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies one visibility value to the four fare check boxes inside dateContainer. Any box not
     * found is skipped, and a box already in that state is left untouched.
     */
    private void setCheckBoxesVisibility(int visibility) {

        View seniorCitizen = dateContainer.findViewById(R.id.senCheckBox);
        if (seniorCitizen != null) {
            if (seniorCitizen.getVisibility() != visibility)
                seniorCitizen.setVisibility(visibility);
        }
        View student = dateContainer.findViewById(R.id.stuCheckBox);
        if (student != null) {
            if (student.getVisibility() != visibility)
                student.setVisibility(visibility);
        }
        View military = dateContainer.findViewById(R.id.milCheckBox);
        if (military != null) {
            if (military.getVisibility() != visibility)
                military.setVisibility(visibility);
        }
        View vacation = dateContainer.findViewById(R.id.vacCheckBox);
        if (vacation != null) {
            if (vacation.getVisibility() != visibility)
                vacation.setVisibility(visibility);
        }
    }

}
