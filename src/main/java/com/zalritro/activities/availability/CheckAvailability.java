/*
 * Lets the user pick a date and traveller counts for one activity, check them, and request the
 * product types for that choice. onCreate reads the activity id, age bands and traveller limits
 * from the launching Intent, builds one number picker per age band and a 13-page month pager, then
 * fetches the price calendar for the current month. Each price response (fetched, or reused from
 * mCalendarPriceCache) is turned into allAvailableDatesList and selectableDays, which the
 * mController calendar callbacks read when drawing. Tapping Book now checks the shared mDepartDay
 * and picker totals, saves a product-type request in ServicesPrefStorage, posts it, and on success
 * opens TourGradeActivity. Every network reply comes back through onServiceSuccess or
 * onServiceError, which branch on the RequestCodes value.
 */
package com.zalritro.activities.availability;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.activities.R;
import com.zalritro.activities.activitydetails.AgeBandModel;
import com.zalritro.activities.landingpage.slider.ZoomOutPageTransformerReverse;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.tourgrade.ProductTypeRequestModel;
import com.zalritro.activities.tourgrade.ProductTypesResponseContainer;
import com.zalritro.activities.tourgrade.TourGradeActivity;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.activities.widgets.FlingRecyclerViewPager.ViewUtils;
import com.zalritro.activities.widgets.SeatsNumberPicker;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.DatePickerController;
import com.zalritro.toolkit.calendar.newcalendar.FareDate;
import com.zalritro.toolkit.calendar.newcalendar.MonthAdapter;

import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the seat pickers, the calendar pager and the service callbacks, so
 * control returns here after every picker change, page swipe and network reply.
 */
public class CheckAvailability extends BaseActivity
        implements SeatsNumberPicker.OnValueChangeListener, OnQueryCompleteListener, ViewPager.OnPageChangeListener {

    /**
     * Number of month pages in the calendar pager; onPageSelected counts month offsets from the
     * current month, so page 12 is the last one.
     */
    private static final int NO_OF_MONTHS_TO_TRACK = 13;
    private static final String TAG = CheckAvailability.class.getSimpleName();
    protected static ORMDatabaseHelper databaseHelper;
    SeatsNumberPicker adult_seats;
    SeatsNumberPicker child_seats;
    Button book_now;
    TextView total_seats;
    List<AgeBandView> ageBandViewList;
    List<AgeBandModel> ageBandList = null;
    /**
     * Price responses keyed by "month_year", using the 1-based month sent to the server, so
     * revisiting a month skips the network call; cleared in onDestroy.
     */
    HashMap<String, CalendarPriceResponseContainer> mCalendarPriceCache = new HashMap<>();
    String activity_id;
    String city;
    private ViewPager mCalendarViewPager;
    private View mAvailabilityScrollView;
    private ImageView mPreviousButton;
    private ImageView mNextButton;
    private CalendarPagerAdapter mCalendarPagerAdapter;
    private ProgressDialog progressDialog;
    private AlertDialog messageDialog;
    private ActivitiesService activitiesService;
    private Snackbar mSnackbar;
    /**
     * Future dates from the latest price response, each parsed from "yyyy-MM-dd" and so set to
     * local midnight; Book now accepts mDepartDay only if its millis equal one of these.
     */
    private ArrayList<Calendar> allAvailableDatesList = new ArrayList<>();
    /**
     * Array copy of allAvailableDatesList handed to the calendar through mController; stays null
     * until the first price response that has at least one future date.
     */
    private Calendar[] selectableDays = null;
    private int minPax = 1;
    private int maxPax = 9;
    /**
     * Human-readable date and traveller summary built by the Book now handler and passed as extras
     * to TourGradeActivity.
     */
    private String selectedDateStringForTourGrade = "";
    private String paxDetailsString = "";
    /**
     * Month and year of the most recent price request, kept so onServiceSuccess can build the
     * cache key once the response arrives.
     */
    private int monthForCalendarPrice = -1;
    private int yearForCalendarPrice = -1;
    /**
     * The selected day, shared by the calendar callbacks, processServiceResponse and the Book now
     * handler.
     */
    private Calendar mDepartDay = Calendar.getInstance();
    /**
     * Calendar configuration read by the month pages: Monday starts the week, dates run from today
     * to the same day one year later, and most return-trip and fare features are switched off with
     * fixed values.
     */
    private DatePickerController mController = new DatePickerController() {

        @Override
        public int getFirstDayOfWeek() {
            return Calendar.MONDAY;
        }

        @Override
        public int getMinYear() {
            return Calendar.getInstance().get(Calendar.YEAR);
        }

        @Override
        public int getMaxYear() {
            return Calendar.getInstance().get(Calendar.YEAR) + 1;
        }

        @Override
        public Calendar getMinDate() {
            return Calendar.getInstance();
        }

        // Keeps today's month and day and adds one year, so the last selectable date is exactly
        // one year ahead.
        @Override
        public Calendar getMaxDate() {
            Calendar maxDateCalendar = Calendar.getInstance();
            maxDateCalendar.set(maxDateCalendar.get(Calendar.YEAR) + 1,
                    maxDateCalendar.get(Calendar.MONTH),
                    maxDateCalendar.get(Calendar.DAY_OF_MONTH));

            return maxDateCalendar;
        }

        // Returns whatever processServiceResponse last built, so the calendar only reflects
        // availability after a price response has been processed.
        @Override
        public Calendar[] getSelectableDays() {
            return selectableDays;
        }

        @Override
        public List<Calendar> getHighlightedDays() {
            return allAvailableDatesList;
        }

        @Override
        public List<String> getHolidays(int month, int year) {
            return null;
        }

        @Override
        public int getMaxLimitForReturn() {
            return 0;
        }

        @Override
        public boolean isReturnTrip() {
            return false;
        }

        @Override
        public boolean isReturnDateSelected() {
            return false;
        }

        @Override
        public void tryVibrate() {


        }

        @Override
        public Calendar getCalendarDepartDay() {
            return Calendar.getInstance();
        }

        @Override
        public Calendar getCalendarReturnDay() {
            return Calendar.getInstance();
        }

        @Override
        public boolean isPayPerUse() {
            return false;
        }

        @Override
        public boolean isRounTrip() {
            return false;
        }

        // Stores the tapped day at midnight with zero milliseconds; without this the exact millis
        // comparison against allAvailableDatesList in the Book now handler would never match.
        @Override
        public void onDayOfMonthSelected(int year, int month, int day) {
            mDepartDay = Calendar.getInstance();
            mDepartDay.set(year, month, day, 0, 0, 0);
            mDepartDay.set(Calendar.MILLISECOND, 0);
        }

        @Override
        public void onYearSelected(int year) {

        }

        @Override
        public void setReturnDate(Calendar calendar) {

        }

        @Override
        public boolean isDepart() {
            return false;
        }

        // Wraps mDepartDay fresh on every call, so a change made by processServiceResponse shows
        // up the next time a page redraws.
        @Override
        public MonthAdapter.CalendarDay getSelectedDay() {
            return new MonthAdapter.CalendarDay(mDepartDay);
        }

        @Override
        public MonthAdapter.CalendarDay getReturnDay() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            return new MonthAdapter.CalendarDay(calendar);
        }

        @Override
        public boolean isThemeDark() {
            return false;
        }

        @Override
        public boolean isFareCalendar() {
            return false;
        }

        @Override
        public FareDate getFareDate(String date, boolean depart) {
            return null;
        }

        @Override
        public boolean isRequestFromFlightLOB() {
            return false;
        }

        @Override
        public void registerOnDateChangedListener(CalendarPickerFragment.OnDateChangedListener onDateChangedListener) {
        }

        @Override
        public void unregisterOnDateChangedListener(CalendarPickerFragment.OnDateChangedListener onDateChangedListener) {
        }
    };
    /**
     * Closes this screen when a local "Activity_booking_successful" broadcast arrives; registered
     * at the end of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("Activity_booking_successful")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }
        }
    };
    /**
     * Shared action handler for showSnackbar; it dismisses whichever snackbar is currently stored
     * in mSnackbar.
     */
    private View.OnClickListener mSnackbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
    };

    /**
     * Sets up the views and listeners, then sends the first price calendar request for the current
     * month. The steps run in order because the seat pickers, dialogs and pager must exist before
     * any response can reach onServiceSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_availability);

        mAvailabilityScrollView = findViewById(R.id.availability_scroll_view);
        // Kept hidden until the first service response; onServiceSuccess makes it visible,
        // together with the Book now button.
        mAvailabilityScrollView.setVisibility(View.INVISIBLE);

        Toolbar activityBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(activityBar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        activitiesService = new ActivitiesService(CheckAvailability.this, this);

        activity_id = getIntent().getStringExtra("activityId");
        // Falls back to a fixed activity id when the Intent carries none, so the requests below
        // always have an id to send.
        activity_id = (activity_id == null) ? "viator_2382SC1" : activity_id;
        city = getIntent().getStringExtra("city");
        final String ageBands_str = getIntent().getStringExtra("agebandWSOs");
        String gallery_title = getIntent().getStringExtra("ActivityTitleForGallery");

        TextView toolbarTitle = (TextView) activityBar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(gallery_title);

        activityBar.setNavigationIcon(R.drawable.ic_up);
        activityBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("");

        Gson gson = new Gson();
        // Without an age band JSON, ageBandList stays null and initSeatPickerViews builds no
        // pickers, which makes updateTotalSeats return 0.
        if (ageBands_str != null) {
            Type type = new TypeToken<List<AgeBandModel>>() {
            }.getType();
            ageBandList = gson.fromJson(ageBands_str, type);
        }


        // Values below 1 are replaced: a minimum of 0 or less becomes 1 and a maximum of 0 or less
        // becomes 9.
        minPax = getIntent().getIntExtra("minPax", 1);
        maxPax = getIntent().getIntExtra("maxPax", 9);
        minPax = (minPax < 1) ? 1 : minPax;
        maxPax = (maxPax < 1) ? 9 : maxPax;

        // Only the year is changed, so the day of month stays at today's value;
        // processServiceResponse looks for an available date with that day number before it falls
        // back to the first available date.
        mDepartDay.set(Calendar.YEAR, 2000);

        initSeatPickerViews();
        // One progress dialog is reused for both the price and product requests; its message is
        // changed to suit the request before it is shown.
        progressDialog = new ProgressDialog(CheckAvailability.this);
        AppCommonUtils.colorProgressBarInProgressDialog(this,progressDialog, R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Fetching availability details...");

        // Dialog shown by onServiceSuccess when the product-type reply has the top-level result
        // code 109.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                messageDialog.dismiss();
            }
        });

        messageDialog = builder.create();
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setMessage("No product types available." +
                " Select a different date or traveller combination.");

        mCalendarViewPager = (ViewPager) findViewById(R.id.calendar_viewpager);
        mCalendarViewPager.setVisibility(View.VISIBLE);

        // An offscreen limit equal to the page count keeps every month page alive, so swiping back
        // does not rebuild pages.
        mCalendarViewPager.setOffscreenPageLimit(NO_OF_MONTHS_TO_TRACK);
        // A negative margin of 22dp makes neighbouring pages overlap for the zoom-out page
        // transformer.
        mCalendarViewPager.setPageMargin(-(int) ViewUtils.dipToPixels(this, 22));
        mCalendarViewPager.setPageTransformer(true, new ZoomOutPageTransformerReverse());


        mCalendarPagerAdapter = new CalendarPagerAdapter(this,
                mController, NO_OF_MONTHS_TO_TRACK);
        mCalendarViewPager.setAdapter(mCalendarPagerAdapter);
        mCalendarViewPager.addOnPageChangeListener(this);

        mPreviousButton = (ImageView) findViewById(R.id.calendar_previous);
        mNextButton = (ImageView) findViewById(R.id.calendar_next);

        // The arrows only move the pager; loading prices and updating the arrow state happen in
        // onPageSelected.
        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mCalendarViewPager.getCurrentItem();
                mCalendarViewPager.setCurrentItem(position - 1);
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mCalendarViewPager.getCurrentItem();
                mCalendarViewPager.setCurrentItem(position + 1);
            }
        });


        // Page 0 is shown first, so only the forward arrow starts enabled; setNextPreviousEnabled
        // then greys the back arrow to match.
        mPreviousButton.setEnabled(false);
        mNextButton.setEnabled(true);
        setNextPreviousEnabled();


        book_now = (Button) findViewById(R.id.book_now);
        // Checks run in this order: a date was picked, the date is in allAvailableDatesList, the
        // total is within minPax..maxPax, and at least one adult band has a count. The first check
        // that fails shows a snackbar and stops the handler before any request is built.
        book_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductTypeRequestModel productTypeReqModel = new ProductTypeRequestModel();
                productTypeReqModel.setActivityId(activity_id);

                Calendar nowCal = Calendar.getInstance();
                int currentYear = nowCal.get(Calendar.YEAR);

                if (mDepartDay.get(Calendar.YEAR) < currentYear)  // year 2000 marks that no date was picked yet
                {
                    showSnackbar("No date selected", "DISMISS", false);
                    return;
                }

                // Two formats of the same day: "yyyy-MM-dd" goes to the server, and "dd MMMM,
                // yyyy" is shown on the next screen.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String selectedDateStr = simpleDateFormat.format(mDepartDay.getTime());

                SimpleDateFormat simpleDateFormatForActivityModule = new SimpleDateFormat("dd MMMM, yyyy");
                selectedDateStringForTourGrade = simpleDateFormatForActivityModule.format(mDepartDay.getTime());

                paxDetailsString = "";

                productTypeReqModel.setSelectedDate(selectedDateStr);
                List<ProductTypeRequestModel.AgeBandItemCount> reqList = new ArrayList<ProductTypeRequestModel.AgeBandItemCount>();

                boolean foundAdult = false;
                // Only bands with a count above zero go into the request. For example, counts of 2
                // and 1 for bands titled Adult and Child give paxDetailsString "2 Adult(s), 1
                // Child(s)".
                for (int i = 0; ageBandViewList != null && i < ageBandViewList.size(); i++) {
                    int count = ageBandViewList.get(i).getSeatsNumberPicker().getValue();
                    if (count > 0) {
                        ProductTypeRequestModel.AgeBandItemCount ageBandItemCount = productTypeReqModel.new AgeBandItemCount();
                        if (ageBandViewList.get(i).getAgeBandInfo().isAdult())
                            foundAdult = true;

                        ageBandItemCount.setBandId(ageBandViewList.get(i).getAgeBandInfo().getBandId());
                        ageBandItemCount.setCount(count);
                        reqList.add(ageBandItemCount);

                        if (!paxDetailsString.isEmpty()) {
                            paxDetailsString += ", ";
                        }

                        paxDetailsString += count + " " + ageBandViewList.get(i).getAgeBandInfo().getTitle() + "(s)";
                    }
                }

                // Exact millis equality works because both sides are set to local midnight, one by
                // onDayOfMonthSelected or processServiceResponse and the other by parsing
                // "yyyy-MM-dd".
                boolean validSelectedDate = false;

                long departDayTimeMillis = mDepartDay.getTimeInMillis();
                for (Calendar calenderObject : allAvailableDatesList) {
                    if (departDayTimeMillis == calenderObject.getTimeInMillis()) {
                        validSelectedDate = true;
                        break;
                    }
                }


                if (!validSelectedDate) {
                    showSnackbar("Please select a valid booking date from available dates", "DISMISS", false);
                    return;
                }


                // updateTotalSeats also refreshes the total label. With minPax 2 and one adult
                // picked, 1 < 2 stops the booking with this message.
                if (updateTotalSeats() < minPax) {
                    showSnackbar("Total travellers cannot be less than " + minPax, "DISMISS", false);
                    return;
                }

                if (updateTotalSeats() > maxPax) {
                    showSnackbar("The total travellers cannot be more than " + maxPax, "DISMISS", false);
                    return;
                }

                // Counts above zero still fail here if none of them belong to a band whose
                // isAdult() is true.
                if (!foundAdult) {
                    showSnackbar(getResources().getString(R.string.no_adult_message), "DISMISS", false);
                    return;
                }
                // The request is stored as JSON under "product_types" and read back by
                // makeProductsServiceRequest, so it must be saved before that call.
                productTypeReqModel.setAgeBandCounts(reqList);
                ServicesPrefStorage deParser = new ServicesPrefStorage(CheckAvailability.this);
                deParser.saveRequestString("product_types", gson.toJson(productTypeReqModel));
                makeProductsServiceRequest();
            }
        });
        // Hidden until onServiceSuccess reveals it after the first reply.
        book_now.setVisibility(View.INVISIBLE);
        updateTotalSeats();
        // The server takes 1-based months, so Calendar's zero-based month is shifted up by one.
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        int year = today.get(Calendar.YEAR);
        makePriceCalendarServiceRequest(activity_id, month, year);

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("Activity_booking_successful"));
    }

    /**
     * Adds one table row per age band after the table's first child and records each band with its
     * picker in ageBandViewList. It returns early, leaving ageBandViewList null, when there are no
     * bands.
     */
    private void initSeatPickerViews() {
        total_seats = (TextView) findViewById(R.id.total_seats);
        if (ageBandList == null) return;
        if (ageBandList.size() == 0) return;

        TableLayout seatPickerTableView = (TableLayout) findViewById(R.id.seat_number_picker_table);
        ageBandViewList = new ArrayList<>();

        for (int i = 0; i < ageBandList.size(); i++) {
            AgeBandModel ageBand = ageBandList.get(i);
            LayoutInflater inflater = getLayoutInflater();
            View rowView = inflater.inflate(R.layout.check_availability_age_band_layout, null, false);
            TextView textView = (TextView) rowView.findViewById(R.id.age_band_label);
            final String lbl_str;

            String lbl_ageband = ageBand.getTitle();
            // The age range is shown only when both bounds exist and are not both 0; for example,
            // bounds 3 and 11 give "Child (Age 3 to 11)".
            if (ageBand.getAgeFrom() == null || ageBand.getAgeTo() == null ||
                    (ageBand.getAgeFrom() == 0 && ageBand.getAgeTo() == 0)) {
                lbl_str = lbl_ageband;
            } else {
                lbl_str = lbl_ageband + " (Age " + ageBand.getAgeFrom() + " to " + ageBand.getAgeTo() + ")";
            }
            textView.setText(lbl_str);

            SeatsNumberPicker seatsNumberPicker = (SeatsNumberPicker) rowView.findViewById(R.id.age_band_number_picker);
            // Each band allows 0 to 9 travellers on its own; the overall minPax/maxPax limits are
            // checked only when Book now is tapped.
            seatsNumberPicker.setMinValue(0);
            seatsNumberPicker.setMaxValue(9);

            seatsNumberPicker.setValueChangeListener(this);

            TextView valueTextView = (TextView) rowView.findViewById(R.id.valueTextView);
            valueTextView.setTextColor(Color.parseColor("#ff000000"));

            // Inserting at i + 1 keeps the table's first child at the top and puts the bands below
            // it in list order.
            seatPickerTableView.addView(rowView, i + 1);
            ageBandViewList.add(new AgeBandView(ageBand, seatsNumberPicker));
        }
        seatPickerTableView.setAlpha(1f);
    }

    /**
     * Shows the progress dialog and either requests a month's prices or replays a usable cached
     * response. A cached entry with a null response or null price list counts as missing, so it is
     * fetched again.
     */
    private void makePriceCalendarServiceRequest(String activityId, int month, int year) {
        progressDialog.show();
        monthForCalendarPrice = month;
        yearForCalendarPrice = year;

        // Cache key format, for example month 3 of year Y gives "3_Y".
        String request_params = monthForCalendarPrice + "_" + yearForCalendarPrice;
        CalendarPriceResponseContainer calendarPriceResponseContainer = mCalendarPriceCache.get(request_params);
        if (calendarPriceResponseContainer == null ||
                calendarPriceResponseContainer.getResponse() == null ||
                calendarPriceResponseContainer.getResponse().getPrices() == null) {
            Request request = new Request();
            HashMap<String, String> params = new HashMap<>();
            params.put("activityId", activityId);
            params.put("month", String.valueOf(month));
            params.put("year", String.valueOf(year));
            request.setRequestParams(params);
            request.setRequestMethod(RequestMethod.POST);

            // The reply arrives in onServiceSuccess under REQUEST_CODE_ACTIVITIES_PRICE_CALENDAR;
            // on the cached path processServiceResponse dismisses the dialog shown above.
            activitiesService.searchHotels(request, RequestCodes.REQUEST_CODE_ACTIVITIES_PRICE_CALENDAR,
                    "priceCalendar.htm", CalendarPriceResponseContainer.class, ClientInfo.get());
        } else {
            processServiceResponse(calendarPriceResponseContainer);
        }
    }

    /**
     * Sends the product-type request saved by the Book now handler. If the stored string does not
     * parse, the error is logged and jsonRequest is passed on as null.
     */
    private void makeProductsServiceRequest() {
        progressDialog.setMessage("Fetching Product details...");
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
        String requestString = servicesPrefStorage.getRequestString("product_types");
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject(requestString);
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        progressDialog.show();
        activitiesService.makeJsonPostRequest(jsonRequest, RequestCodes.REQUEST_CODE_TOUR_GRADE, "productType.htm", ProductTypesResponseContainer.class, null, ClientInfo.get());
    }

    /**
     * Rebuilds allAvailableDatesList and selectableDays from one month's prices and picks the
     * selected day. The first future date whose day of month equals mDepartDay's becomes the
     * selection; if none matches, the first available date is used.
     */
    private void processServiceResponse(CalendarPriceResponseContainer calPriceResponseContainer) {
        List<CalendarPriceResponseContainer.Response.CalendarPriceItem> items = calPriceResponseContainer.getResponse().getPrices();
        allAvailableDatesList.clear();
        boolean isSelectedCurrentDate = false;
        for (CalendarPriceResponseContainer.Response.CalendarPriceItem item : items) {
            try {
                // Entries whose date fails to parse are logged and skipped, so one bad entry does
                // not stop the rest of the month.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(item.getDate());
                Date currentDate = Calendar.getInstance().getTime();

                // The comparison is against the current moment, so today's entry, parsed to
                // midnight, is never after it and is left out.
                if (date.after(currentDate)) {
                    Calendar temp = Calendar.getInstance();
                    temp.setTime(date);
                    allAvailableDatesList.add(temp);

                    // Only the first match counts. For example, with the 14th selected and the
                    // 14th available in the new month, the selection moves to the 14th of that
                    // month at midnight.
                    if (!isSelectedCurrentDate) {
                        if (temp.get(Calendar.DAY_OF_MONTH) == mDepartDay.get(Calendar.DAY_OF_MONTH)) {
                            isSelectedCurrentDate = true;
                            mDepartDay = Calendar.getInstance();
                            mDepartDay.set(temp.get(Calendar.YEAR), temp.get(Calendar.MONTH), temp.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                            mDepartDay.set(Calendar.MILLISECOND, 0);
                        }
                    }
                }
            } catch (ParseException e) {
                DebugLog.error(e.getMessage());
            }
        }

        // Dismissed here because this method ends both the cached and network paths of
        // makePriceCalendarServiceRequest.
        progressDialog.dismiss();
        if (allAvailableDatesList.size() > 0) {
            int position = mCalendarViewPager.getCurrentItem();
            View view = mCalendarViewPager.getChildAt(position);
            // Copied into an array because DatePickerController.getSelectableDays returns
            // Calendar[].
            selectableDays = new Calendar[allAvailableDatesList.size()];
            int index = 0;
            for (Calendar calendar : allAvailableDatesList) {
                selectableDays[index++] = calendar;
            }

            // If the month has no future dates, this block is skipped and selectableDays and
            // mDepartDay keep their earlier values.
            if (!isSelectedCurrentDate) {
                mDepartDay = allAvailableDatesList.get(0);// fall back to the first available date

            }
            view.invalidate();
        }
    }

    @Override
    public void onValueChange(int newVal) {
        updateTotalSeats();
    }

    /**
     * Sums the values of all band pickers and writes the sum to total_seats. It returns 0 without
     * touching the label when no bands were built.
     */
    private int updateTotalSeats() {
        int count = 0;
        if (ageBandViewList == null || ageBandViewList.size() == 0) return 0;
        for (int i = 0; i < ageBandViewList.size(); i++) {
            count += ageBandViewList.get(i).getSeatsNumberPicker().getValue();
        }
        total_seats.setText(String.valueOf(count));
        return count;
    }

    @Override
    public void onTaskSuccess(List<Responsible> response, int requestCode) {
    }

    @Override
    public void onTaskError(String error, int requestCode) {
    }

    /**
     * Handles only the GUEST_LOGIN request: a member login goes straight to PassengerActivity,
     * while a mobile guest login first stores a guest user from the returned extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoginEntryPoint loginRequestCode = LoginEntryPoint.GUEST_LOGIN;

        if (requestCode == loginRequestCode.getId()) {
            if (resultCode == LoginEntryCode.GUEST_MEMBER_LOGIN.getId()) {

                Intent intentShareActivityDetail = new Intent(this, PassengerActivity.class);
                startActivity(intentShareActivityDetail);

            } else if (resultCode == LoginEntryCode.GUEST_MOBILE_LOGIN.getId()) {
                String emailId = data.getStringExtra("email");
                String isdCode = data.getStringExtra("isdcode");
                String mobile = data.getStringExtra("mobile");
                proceedAsGuest(emailId, mobile, isdCode);
            }
        }
    }

    /**
     * The toolbar's up button goes back through super.onBackPressed, skipping this class's own
     * onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the progress dialog before leaving, so it is not left open over a finishing activity.
     */
    @Override
    public void onBackPressed() {
        progressDialog.dismiss();
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Turns a page index into a month and year and requests that month's prices, then updates the
     * arrows. For example, a current zero-based month of 10 and position 3 give 13, which wraps to
     * 1 with the year increased, and month 2 is sent.
     */
    @Override
    public void onPageSelected(int position) {
        int curMonth = Calendar.getInstance().get(Calendar.MONTH);
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        // Positions never exceed 12, so adding one year once is enough for the wrap.
        int changeMonth = curMonth + position;
        if (changeMonth >= 12) {
            changeMonth = changeMonth % 12;
            curYear++;
        }
        int month = changeMonth + 1; //add 1 to month to convert month for server
        makePriceCalendarServiceRequest(activity_id, month, curYear);
        // Only the first and last pages disable an arrow; every other page enables both.
        if (position == 0) {
            mPreviousButton.setEnabled(false);
        } else if (position == 12) {
            mNextButton.setEnabled(false);
        } else {
            mPreviousButton.setEnabled(true);
            mNextButton.setEnabled(true);
        }
        setNextPreviousEnabled();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Greys out a disabled arrow with a light gray SRC_IN filter and removes the filter when it is
     * enabled. mutate() gives each icon its own drawable state, so the tint does not spread to
     * other users of the same drawable.
     */
    private void setNextPreviousEnabled() {
        Drawable previousDrawable = mPreviousButton.getDrawable().mutate();
        if (mPreviousButton.isEnabled()) {
            previousDrawable.setColorFilter(null);
        } else {
            previousDrawable.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        }

        Drawable nextDrawable = mNextButton.getDrawable().mutate();
        if (mNextButton.isEnabled()) {
            nextDrawable.setColorFilter(null);
        } else {
            nextDrawable.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Common landing point for both request types. The first reply also reveals the availability
     * section and the Book now button, whatever its result code.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Response=" + responseContainer.toString());
        progressDialog.dismiss();
        mAvailabilityScrollView.setVisibility(View.VISIBLE);
        book_now.setVisibility(View.VISIBLE);
        if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            ErrorTemplate.dismissNetworkError();
        }

        // The response is cached and processed only on an OK result code; any other code shows the
        // server message in a snackbar.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ACTIVITIES_PRICE_CALENDAR)) {
            CalendarPriceResponseContainer calendarPriceResponseContainer = (CalendarPriceResponseContainer) responseContainer;
            if (calendarPriceResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + calendarPriceResponseContainer.getResponse().toString());
                // Uses the month and year stored by the most recent
                // makePriceCalendarServiceRequest call.
                String request_params = monthForCalendarPrice + "_" + yearForCalendarPrice;
                mCalendarPriceCache.put(request_params, calendarPriceResponseContainer);
                processServiceResponse(calendarPriceResponseContainer);
            } else {
                showSnackbar(responseContainer.getResMessage(), "DISMISS", false);
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_TOUR_GRADE)) {
            ProductTypesResponseContainer productTypesResponseContainer = (ProductTypesResponseContainer) responseContainer;
            if (productTypesResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + productTypesResponseContainer.getResponse().toString());

                // An OK reply can still carry inner status code 109; that case shows a
                // string-resource snackbar and does not move on.
                if (productTypesResponseContainer.getResponse().getResponseStatus().getCode() == 109) {
                    String queryResultError = getResources().getString(R.string.wrong_paxinfo_combination);
                    final Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), queryResultError, Snackbar.LENGTH_LONG);
                    snackBar.setAction("Dismiss", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackBar.dismiss();
                        }
                    });
                    snackBar.show();
                } else {
                    // The full product-type reply is stored as JSON under "product_types" for the
                    // next screen, which gets the city, activity id and the two summary strings as
                    // extras.
                    progressDialog.dismiss();
                    Gson gson = new Gson();
                    String jsonResponse = gson.toJson(productTypesResponseContainer);
                    ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
                    servicesPrefStorage.saveResponseString("product_types", jsonResponse);

                    Intent tourGradeIntent = new Intent(CheckAvailability.this, TourGradeActivity.class);
                    tourGradeIntent.putExtra("city", city);
                    tourGradeIntent.putExtra("activityId", activity_id);
                    tourGradeIntent.putExtra("selected_date", selectedDateStringForTourGrade);
                    tourGradeIntent.putExtra("pax_string", paxDetailsString);
                    startActivity(tourGradeIntent);
                }
            } else if (responseContainer.getResCode() == 109) {
                messageDialog.show();
            } else {
                showSnackbar(responseContainer.getResMessage(), "DISMISS", false);
            }
        }
    }


    /**
     * Result code 250 shows "Network Error" with an OK action. Otherwise the server message is
     * shown if it is non-empty, or "Network Error" with DISMISS if not.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);
        if (responseContainer.getResCode() == 250) {
            showSnackbar("Network Error", "OK", false);
        } else if (responseContainer.getResMessage() != null && !responseContainer.getResMessage().isEmpty()) {
            showSnackbar(responseContainer.getResMessage(), "DISMISS", false);
        } else {
            showSnackbar("Network Error", "DISMISS", false);
        }
        progressDialog.dismiss();
    }

    /**
     * Replaces mSnackbar with a new long snackbar, using "An Error Occurred" when the message is
     * null or empty. Every call in this class passes false for isSuccess, so the action text is
     * red.
     */
    private void showSnackbar(String message, String actionText, boolean isSuccess) {
        if (message != null && !message.isEmpty())
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        else
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), "An Error Occurred", Snackbar.LENGTH_LONG);
        // The shared click listener dismisses mSnackbar, which at that point is the snackbar
        // created here.
        mSnackbar.setAction(actionText, mSnackbarClickListener);

        if (isSuccess)
            mSnackbar.setActionTextColor(Color.GREEN);
        else
            mSnackbar.setActionTextColor(Color.RED);
        mSnackbar.show();
    }

    /**
     * Unregisters the booking broadcast receiver and clears the price cache. It releases the
     * OpenHelperManager helper only when the static databaseHelper is set, then clears that
     * reference.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        mCalendarPriceCache.clear();
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * The tracking event is sent on every start, including each return to this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    /**
     * Builds page-tracking data for this screen and passes it to CommonUtils.trackOmnitureData.
     * Any exception, such as a missing current user, is only logged, so tracking never blocks the
     * screen.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:check availabilty");
            omniturePOJO.setLob("activity");
            // A user id equal to "guest", in any case, counts as guest; that user's id is sent as
            // an empty string.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("activity check availability");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            omniturePOJO.setSiteSubsectionLevel2("activities in " + city);
            omniturePOJO.setSiteSubsectionLevel3(activity_id);
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Saves a guest UserDetails with the given contact details and guest credentials, marked "SME"
     * when the stored login says so, then opens PassengerActivity.
     */
    public void proceedAsGuest(String emailId, String mobile, String isdcode) {

        UserDetails user = new UserDetails();
        user.setUserId("guest");
        user.setEmailId(emailId);
        user.setFirstName("guest");
        user.setMobileNo(mobile);

        user.setIsdCode(isdcode);
        SharedPreferenceForLogin.storeCurrentUser(user, this);
        SharedPreferenceForLogin.storeAuthCredentials(SharedPreferenceForLogin.isSmeUser(this) ? "SME" : "", "", "guest", false, this);
        LoginDetails loginDetails = new LoginDetails();
        loginDetails.setUserDetails(user);
        startActivity(new Intent(this, PassengerActivity.class));
    }



    /**
     * Pairs an age band with the picker built for it, so the Book now handler can read each count
     * together with the band's id, title and adult flag.
     */
    private class AgeBandView {
        SeatsNumberPicker seatsNumberPicker;
        AgeBandModel ageBandInfo;

        public AgeBandView(AgeBandModel ageBand, SeatsNumberPicker seatNumberPicker) {
            super();
            this.ageBandInfo = ageBand;
            this.seatsNumberPicker = seatNumberPicker;
        }

        public AgeBandModel getAgeBandInfo() {
            return ageBandInfo;
        }

        public SeatsNumberPicker getSeatsNumberPicker() {
            return seatsNumberPicker;
        }

        public void setAgeBandInfo(AgeBandModel ageBand) {
            this.ageBandInfo = ageBand;
        }

        public void setSeatsNumberPicker(SeatsNumberPicker seatsNumberPicker) {
            this.seatsNumberPicker = seatsNumberPicker;
        }

    }
}
