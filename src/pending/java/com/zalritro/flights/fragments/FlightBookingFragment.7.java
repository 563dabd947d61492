package com.zalritro.flights.fragments;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import app.analytics.flight.FlightOmnitureTracker;
import app.logging.DebugLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.ToggleButton;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.RecentSearchAdapter;
import com.zalritro.flights.adapters.TravelClassAdapter;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Flight search form. Airport lookups return through onTaskSuccess: TASKCODE_ONE for the origin,
 * TASKCODE_TWO for the destination, and TASKCODE_THREE for the country codes of both.
 */
public class FlightBookingFragment extends BaseSearchFragment implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch, RecentSearchAdapter.RecentSearchListener {


    /**
     * Implemented by the host activity, which is told of date taps. onAttach requires it.
     */
    public interface DateClickListener {

        void onDateClicked(boolean isDepartDate, boolean isCallCalendar, boolean isCallCalendarV2);
    }

    private DateClickListener dateClickListener;

    private OnRecentSearchClickListener recentSearchClickListener;

    private OnQueryCompleteListener queryCompleteListener;

    private SwitchListener switchListener;

    private AirportSelectionListener locationChangeListener;

    private PlaceSelectionListener placeSelectionListener;

    private NestedScrollView scrollView;

    private ConstraintLayout departureLayout, originContainer, recentSearchLayout;

    private TextView originCityText, destinationCityText, originCodeText, destinationCodeText;

    private ImageView originIcon;

    private ImageView calendarIcon;

    private Context context;

    AirportLocation originAirport = null;
    AirportLocation destinationAirport = null;

    private Bundle arguments = null;

    private Spinner travelClassSpinner;

    private TravelClassAdapter travelClassAdapter;

    private TitleSelectionView titleSelectionView;

    public RadioGroup tripTypeRadioGroup;

    private int childCount;

    private View swapAnimatedView;

    private Date departureDate2;

    private QueryResultTask airportQueryTask;
    private Dao<AirportLocation, Integer> airportLocationDao = null;

    private View dividerView;
    private View destinationLayout;

    /**
     * The host activity must implement every listener below. A host that does not fails here with
     * a ClassCastException naming it, instead of later on first use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            dateClickListener = (DateClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDateClickListener");
        }

        try {
            switchListener = (SwitchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnTripChangedClickListener");
        }

        try {
            locationChangeListener = (AirportSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOriginAndDestPlaceChangeListener");
        }
        try {
            placeSelectionListener = (PlaceSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOriginAndDestPlaceChangeListener");
        }
        try {
            recentSearchClickListener = (OnRecentSearchClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onRecentFlightClickListner");
        }

        try {
            queryCompleteListener = this;
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implement OnQueryCompleteListener");
        }
    }

    /**
     * Applies dates chosen in the calendar. In multi-city mode only the departure date is applied
     * and nothing is stored.
     */
    public void onDateSelect(Intent dateIntent, boolean isFromMMTDate) {
        Date newDepartureDate = ValidationUtils.convertFromStandardFormatToDate(dateIntent.getExtras().getString("depart_date_key"));
        Date newReturnDate = ValidationUtils.convertFromStandardFormatToDate(dateIntent.getExtras().getString("return_date_key"));

        setDepartDate3(newDepartureDate);
        if (tripTypeRadioGroup != null && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city) {
            return;
        }
        // Get return layout visibility status
        boolean isReturnLayoutShow = dateIntent.getExtras().getBoolean("is_return_layout_show");
        FlightSharedPreferenceUtils.setReturnLayoutVisibility(requireContext(), isReturnLayoutShow);

        // With the return row hidden, the stored return date is cleared to 0, which here means no
        // return.
        if (!isReturnLayoutShow) {
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
            flightSearchQueryObject.setReturnDate(0);
            SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
        }

        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
        flightSearchQueryObject.setDepartDate(newDepartureDate.getTime());
        // The return date is applied only while the return row is shown; otherwise 0 is stored.
        if (isReturnLayoutShow) {
            updateReturnDate(newReturnDate);
            flightSearchQueryObject.setReturnDate(newReturnDate.getTime());
        } else {
            flightSearchQueryObject.setReturnDate(0);
        }

        SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
        FlightOmnitureTracker.trackCampaignEntry(requireContext(), requireActivity().getIntent());
        if (isFromMMTDate) {
            hasTripTypeSelected();
        }
        // The trip type is checked only after the dates are stored, so anything reacting to the
        // check reads the new values.
        if (!isReturnLayoutShow) {
            tripTypeRadioGroup.check(R.id.rb_one_way);
        } else {
            tripTypeRadioGroup.check(R.id.rb_round_trip);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(false) does not interrupt a query already running. Clearing the field lets a
        // later lookup start a fresh task.
        if (airportQueryTask != null) {
            airportQueryTask.cancel(false);
            airportQueryTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Multi-city hides recent searches. For the other types the return row follows the stored
        // flight type, and a round trip restores the stored return date.
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {
            if (FlightSharedPreferenceUtils.getFlightTypePref(context) == FlightType.TWO_WAY) {
                setReturnDateVisible(true);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, true);
                updateReturnDate(FlightSharedPreferenceUtils.getFlightBookingReturnDate(context));
            } else {
                setReturnDateVisible(false);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
            }
            loadRecentSearches();
        } else {
            setRecentSearchVisibility(View.GONE);
        }

        // Toggle View Function onResume
        AppCommonUtils.intiateClickToggleBusinessPersonal((ToggleButton) getView().findViewById(R.id.switch_business_personal), getView().findViewById(R.id.ll_toggle_view), this, getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The header is set only when the host has a support action bar.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            AppCommonUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Book a Flight");
        }
    }


    @Override
    public void onTaskSuccess(final List<Responsible> dataObj, int taskCode) {

        // Any non-empty result, whatever its task code, is first handed to onRecentSearchesLoaded,
        // so the airport lookups below also pass through it.
        if (dataObj.size() > 0) {
            onRecentSearchesLoaded(dataObj);
        }

        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            if (dataObj.size() == 0) {
                CommonUtils.displayErrorMessage(context,
                        "No match found for your search", false);
                return;
            } else {
                try {
                    originAirport = (AirportLocation) dataObj.get(0);
                    if (null != originAirport) {
                        String destination = arguments.getString("destination");
                        // Without a destination only the origin is filled in here
                        if (CommonUtils.isNullOrEmpty(arguments.getString("destination"))) {

                            searchFrom = originAirport.getLocationCode();
                            originCodeText.setText("(" + searchFrom.toUpperCase(Locale.US) + ")");
                            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(originAirport.getCityName()));
                            searchTo = originAirport.getCountryCode();

                            // The code is read back from the view so searchFrom holds the
                            // upper-case form: "del" is shown as "(DEL)" and read back as "DEL".
                            // cabinClass then holds the origin city name as shown.
                            searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                            cabinClass = CommonUtils.getTextFromView(originCityText);
                            boolean isDirectFlight = SharedPreferenceUtils.getFlightSearchQueryObject(context).isDirectOnly();
                            if (!isDirectFlight) {
                                isDirectFlight = FlightSharedPreferenceUtils.getDirectFlightPref(context);
                            }
                            FlightSharedPreferenceUtils.storeOrigin(searchFrom, cabinClass, searchTo, context);

                            String travelClass = arguments.getString("travelClass");
                            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(travelClass, context);
                            populateTravelClassesFor(travelClass);
                            // Both selectors are reset to the first entry and then moved to the
                            // entry whose text equals travelClass. With no match, or a null
                            // travelClass, the first entry stays selected.
                            travelClassSpinner.setSelection(0);
                            titleSelectionView.setSelection(0);
                            for (int index = 0; index < travelClassAdapter.getCount(); index++) {
                                if (travelClassAdapter.getItem(index).toString().equals(travelClass)) {
                                    travelClassSpinner.setSelection(index);
                                    break;
                                }
                            }
                            for (int index = 0; index < titleSelectionView.getTitleCount(); index++) {
                                if (titleSelectionView.getTitleAt(index).toString().equals(travelClass)) {
                                    titleSelectionView.setSelection(index);
                                    break;
                                }

                            }
                            // The three dates are set to midnight so the before() checks below
                            // compare calendar days, not times of day.
                            departureDate2 = CommonUtils.setMidnight(departureDate2);
                            departureDate = CommonUtils.setMidnight(departureDate);
                            returnDate = CommonUtils.setMidnight(returnDate);

                            // Latest allowed return date is midnight one year from now. For a
                            // search made on 10 March it is 10 March of the next year at 00:00.
                            Calendar upperLimit = Calendar.getInstance();
                            upperLimit.add(Calendar.YEAR, 1);
                            upperLimit.setTime(CommonUtils.setMidnight(upperLimit.getTime()));
                            Calendar current = Calendar.getInstance();
                            Calendar dateIterator = Calendar.getInstance();
                            CommonUtils.setMidnight(current);
                            CommonUtils.setMidnight(dateIterator);
                            // departureDate2 becomes today at midnight, and dateIterator then
                            // moves on to tomorrow, which is the fallback departure.
                            departureDate2 = dateIterator.getTime();
                            dateIterator.add(Calendar.DATE, 1);
                            Date departDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("departDate"));
                            if (departDate != null) {
                                // A departure date already in the past is replaced with tomorrow,
                                // so a stale argument still gives a search from tomorrow on.
                                if (departDate.before(current.getTime())) {
                                    departDate = dateIterator.getTime();
                                }
                                dateIterator.add(Calendar.DATE, 2);
                                setDepartDate3(departDate);
                            }

                            if (arguments.getBoolean("isRoundTrip", false)) {
                                Date returnDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("returnDate"));
                                if (returnDate != null) {
                                    // A return earlier than departure is moved to two days after
                                    // departure, at midnight, and capped at the one-year limit.
                                    // Departure 20 May with return 15 May gives 22 May; if 22 May
                                    // lies past the limit, the limit is used instead.
                                    if (null != departureDate && returnDate.before(departureDate)) {
                                        Calendar modifiedDate = Calendar.getInstance();
                                        modifiedDate.setTime(departureDate);
                                        modifiedDate.add(Calendar.DATE, 2);
                                        returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                        if (returnDate.getTime() > upperLimit.getTime().getTime()) {
                                            returnDate = upperLimit.getTime();
                                        }
                                    }
                                    updateReturnDate(returnDate);
                                } else if (this.returnDate.before(departureDate)) {
                                    Calendar modifiedDate = Calendar.getInstance();
                                    modifiedDate.setTime(departureDate);
                                    modifiedDate.add(Calendar.DATE, 2);
                                    returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                    if (returnDate.getTime() > upperLimit.getTime().getTime()) {
                                        returnDate = upperLimit.getTime();
                                    }
                                    updateReturnDate(returnDate);
                                }
                            }

                            return;
                        }
                        // A destination was given, so it is looked up by CityCode. Its result
                        // comes back here with TASKCODE_TWO, where origin and destination are both
                        // filled in and the dates applied.
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", destination);
                        airportQueryTask = new QueryResultTask(context, this,
                                AsyncTaskCodes.TASKCODE_TWO.ordinal(), true);
                        airportQueryTask.execute(queryBuilder);
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                return;
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            if (dataObj.size() == 0) {
                CommonUtils.displayErrorMessage(context,
                        "No match found for your search", false);
                return;
            } else {
                try {

                    destinationAirport = (AirportLocation) dataObj.get(0);


                    if (null != destinationAirport) {
                        // The origin found by the earlier TASKCODE_ONE lookup is applied only now,
                        // together with the destination.
                        if (originAirport != null) {
                            searchFrom = originAirport.getLocationCode();
                            originCodeText.setText("(" + searchFrom.toUpperCase(Locale.US) + ")");
                            originCityText.setText(TextFormatter.capitaliseFirstLetter(originAirport.getCityName()));
                            searchTo = originAirport.getCountryCode();

                            searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                            cabinClass = CommonUtils.getTextFromView(originCityText);

                            FlightSharedPreferenceUtils.storeOrigin(searchFrom, originAirport.getCityName(), searchTo, context);
                        }

                        // Destination values are kept in searchDepartDate (code), travellerSummary
                        // (city) and searchReturnDate (country). swapOriginAndDestination reads
                        // them back from these same fields.
                        searchDepartDate = destinationAirport.getLocationCode();
                        destinationCodeText.setText("(" + searchDepartDate.toUpperCase(Locale.US) + ")");
                        destinationCityText.setText(TextFormatter.capitaliseFirstLetter(destinationAirport.getCityName()));
                        searchReturnDate = destinationAirport.getCountryCode();


                        searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                        travellerSummary = CommonUtils.getTextFromView(destinationCityText);

                        FlightSharedPreferenceUtils.storeDestination(searchDepartDate, travellerSummary, searchReturnDate, context);

                    }
                    String travelClass = arguments.getString("travelClass");
                    FlightSharedPreferenceUtils.storeFlightBookingTravelClass(travelClass, context);
                    populateTravelClassesFor(travelClass);
                    travelClassSpinner.setSelection(0);
                    titleSelectionView.setSelection(0);
                    for (int index = 0; index < travelClassAdapter.getCount(); index++) {
                        if (travelClassAdapter.getItem(index).toString().equals(travelClass)) {
                            travelClassSpinner.setSelection(index);
                            break;
                        }
                    }
                    for (int index = 0; index < titleSelectionView.getTitleCount(); index++) {
                        if (titleSelectionView.getTitleAt(index).toString().equals(travelClass)) {
                            titleSelectionView.setSelection(index);
                            break;
                        }

                    }

                    departureDate2 = CommonUtils.setMidnight(departureDate2);
                    departureDate = CommonUtils.setMidnight(departureDate);
                    returnDate = CommonUtils.setMidnight(returnDate);

                    Calendar upperLimit = Calendar.getInstance();
                    upperLimit.add(Calendar.YEAR, 1);
                    upperLimit.setTime(CommonUtils.setMidnight(upperLimit.getTime()));
                    Calendar current = Calendar.getInstance();
                    Calendar dateIterator = Calendar.getInstance();
                    CommonUtils.setMidnight(current);
                    CommonUtils.setMidnight(dateIterator);
                    departureDate2 = dateIterator.getTime();
                    dateIterator.add(Calendar.DATE, 1);
                    Date departDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("departDate"));
                    if (departDate != null) {
                        if (departDate.before(current.getTime())) {
                            departDate = dateIterator.getTime();
                        }
                        dateIterator.add(Calendar.DATE, 2);
                        setDepartDate3(departDate);
                    }

                    if (arguments.getBoolean("isRoundTrip", false)) {
                        Date returnDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("returnDate"));
                        if (returnDate != null) {
                            if (null != departureDate && returnDate.before(departureDate)) {
                                Calendar modifiedDate = Calendar.getInstance();
                                modifiedDate.setTime(departureDate);
                                modifiedDate.add(Calendar.DATE, 2);
                                returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                if (returnDate.getTime() > upperLimit.getTime().getTime())
                                    returnDate = upperLimit.getTime();
                            }

                            updateReturnDate(returnDate);
                        } else if (this.returnDate.before(departureDate)) {
                            Calendar modifiedDate = Calendar.getInstance();
                            modifiedDate.setTime(departureDate);
                            modifiedDate.add(Calendar.DATE, 2);
                            returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                            if (returnDate.getTime() > upperLimit.getTime().getTime())
                                returnDate = upperLimit.getTime();
                            updateReturnDate(returnDate);
                        }
                    }
                    return;
                } catch (Exception e) {
                }

            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            // Fewer than two locations cannot give both ends of the route, so the result is
            // ignored.
            if (dataObj.size() < 2) {
                return;
            } else {
                try {
                    String searchFromCode = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                    String searchToCode = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                    AirportLocation firstLocation = (AirportLocation) dataObj.get(0);
                    AirportLocation secondLocation = (AirportLocation) dataObj.get(1);

                    // Rows may come back in either order. They are ordered so the first matches
                    // the origin code on screen, and if neither matches nothing is changed.
                    if (searchFromCode.equalsIgnoreCase(firstLocation.getCityCode())) {
                        // already in origin, destination order
                    } else if (searchFromCode.equalsIgnoreCase(secondLocation.getCityCode())) {
                        AirportLocation tempLocation = firstLocation;
                        firstLocation = secondLocation;
                        secondLocation = tempLocation;

                    } else {
                        return;
                    }
                    // Only country codes are taken from this result: the origin's into searchTo
                    // and the destination's into searchReturnDate.
                    searchTo = firstLocation.getCountryCode();


                    searchReturnDate = secondLocation.getCountryCode();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

            }
        }
    }

    /**
     * Swaps origin and destination in the fields and writes both to preferences before any
     * animation runs. The four text views and the swap icon are then animated, and each new text
     * is set as its animation starts.
     */
    public void swapOriginAndDestination() {


        cabinClass = destinationCityText.getText().toString();

        searchFrom = destinationCodeText.getText().toString().replace("(", "").replace(")", "");
        // The origin country is held aside before searchTo is overwritten with the destination
        // country.
        String tempCountry = searchTo;
        searchTo = searchReturnDate;
        travellerSummary = originCityText.getText().toString();
        searchDepartDate = originCodeText.getText().toString().replace("(", "").replace(")", "");
        searchReturnDate = tempCountry;

        FlightSharedPreferenceUtils.storeOrigin(searchFrom, cabinClass, searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(searchDepartDate, travellerSummary, searchReturnDate, context);

        // Springing of from City Text
        float fromCityStartPos = originContainer.getY();
        float toCityStartPos = departureLayout.getY();
        float toCityEndPos = departureLayout.getBottom() - departureLayout.getTop();
        float fromCityEndPos = originContainer.getBottom() - originContainer.getTop();

        // The origin views start shifted down by the destination row's top minus the origin row's
        // height, plus 9 dp, and slide up to rest. With the destination row at y 80 px, origin
        // height 60 px and dpToPx(9) = 18, they start 38 px lower.
        fromCityStartPos = toCityStartPos - fromCityEndPos;
        fromCityEndPos = 0;

        TranslateAnimation animationTop = new TranslateAnimation(0, 0, fromCityStartPos + dpToPx(9), fromCityEndPos);
        animationTop.setDuration(500);
        // Fill after keeps the view at its resting offset once the slide ends. The new text is set
        // in onAnimationStart, so it already shows as the slide begins.
        animationTop.setFillAfter(true);
        animationTop.setFillBefore(false);
        animationTop.setFillEnabled(true);
        animationTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getFromCityText(FlightBookingFragment.this).setText(TextFormatter.capitaliseFirstLetterNimble(cabinClass));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The destination views mirror this. With the same numbers they start 38 px higher (-80 +
        // 60 - 18) and slide down to rest.
        toCityStartPos = -toCityStartPos + toCityEndPos;
        toCityEndPos = 0;

        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, toCityStartPos - dpToPx(9), toCityEndPos);
        animationBottom.setDuration(500);
        animationBottom.setFillAfter(true);
        animationBottom.setFillBefore(false);
        animationBottom.setFillEnabled(true);
        animationBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getToCityText(FlightBookingFragment.this).setText(TextFormatter.capitaliseFirstLetterNimble(travellerSummary));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Springing of from City code

        fromCityStartPos = originContainer.getY();
        toCityStartPos = departureLayout.getY();
        toCityEndPos = departureLayout.getBottom() - departureLayout.getTop();
        fromCityEndPos = originContainer.getBottom() - originContainer.getTop();

        fromCityStartPos = toCityStartPos - fromCityEndPos;
        fromCityEndPos = 0;

        // The code views use the same offsets as the city texts, so each code moves together with
        // its city.
        TranslateAnimation animationTop1 = new TranslateAnimation(0, 0, fromCityStartPos + dpToPx(9), fromCityEndPos);
        animationTop1.setDuration(500);
        animationTop1.setFillAfter(true);
        animationTop1.setFillBefore(false);
        animationTop1.setFillEnabled(true);
        animationTop1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getFromCodeText(FlightBookingFragment.this).setText("(" + searchFrom + ")");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        toCityStartPos = -toCityStartPos + toCityEndPos;
        toCityEndPos = 0;

        TranslateAnimation animationBottom1 = new TranslateAnimation(0, 0, toCityStartPos - dpToPx(9), toCityEndPos);
        animationBottom1.setDuration(500);
        animationBottom1.setFillAfter(true);
        animationBottom1.setFillBefore(false);
        animationBottom1.setFillEnabled(true);
        animationBottom1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getToCodeText(FlightBookingFragment.this).setText("(" + searchDepartDate + ")");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // One full turn of the swap icon about its centre, lasting 500 ms like the slides so all
        // five finish together.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, swapAnimatedView.getWidth() / 2, swapAnimatedView.getHeight() / 2);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        rotateAnimation.setFillEnabled(true);

        originCityText.startAnimation(animationTop);
        destinationCityText.startAnimation(animationBottom);
        originCodeText.startAnimation(animationTop1);
        destinationCodeText.startAnimation(animationBottom1);
        swapAnimatedView.startAnimation(rotateAnimation);

    }

    /**
     * Trip type kept in preferences; onResume branches on it.
     */
    public enum FlightType {
        ONE_WAY,
        TWO_WAY,
        MULTI_CITY;

        /**
         * A null or unknown name falls back to ONE_WAY, since valueOf throws for both.
         */
        public static FlightType toFlightTypeEnum(String flightType) {
            try {
                return FlightType.valueOf(flightType);
            } catch (Exception e) {
                return FlightType.ONE_WAY;
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach requires it.
     */
    public interface SwitchListener {
        void onSwitched(final boolean isLastAlwaysActionSwitched);
    }

    /**
     * Implemented by the host activity; onAttach requires it.
     */
    public interface AirportSelectionListener {
        void onAirportSelected(boolean fromList, String locationCode, String cityName, String country);
    }

    /**
     * Implemented by the host activity; onAttach requires it.
     */
    public interface PlaceSelectionListener {
        void onPlacesSelected(String fromCode, String fromCity, String fromCountry, String toCode, String toCity, String toCountry);
    }


}
