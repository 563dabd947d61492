/*
 * Looks up a flight's status by airline code, flight number and one of five days centred on today,
 * and lists past searches below the form. onCreate builds the views through initViews, which
 * starts an asynchronous airline query answered in onTaskSuccess, builds the date strip,
 * preselects today and sets up the history list; an intent that carries both an airline code and a
 * flight number starts a search at once. searchFlights checks the form and calls
 * requestFlightStatus, whose answer arrives in onServiceSuccess and leads to a no-result dialog,
 * the results list screen or the single-result screen. The departure and arrival codes stored by
 * requestFlightStatus are read back in onServiceSuccess, and the last response is kept in a static
 * field. Analytics events are sent on start, resume, pause and each search.
 */
package com.zalritro.flightstatus.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.domains.flightstats.FlightStatsHistoryItem;
import com.zalritro.appcommons.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.appcommons.domains.flightstats.Response;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.adapter.RecentSearchAdapter;
import com.zalritro.flightstatus.utils.FlightStatusQueryTask;
import com.zalritro.flightstatus.utils.FlightStatusUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StatusByFlightNoActivity extends BaseDrawerActivity implements OnQueryCompleteListener {

    /**
     * Request code for the airline picker screen; onActivityResult acts only on results that carry
     * this code and non-null data.
     */
    public static final int REQUEST_CODE_POPULAR_AIRLINE = 201;

    private LinearLayout datesLayout;
    private View dateItemView;
    private TextView dateText;
    private TextView dayText;
    private TextView monthText;

    /*search*/
    public ArrayList<View> calendarItemViews = new ArrayList<>();
    /**
     * Parallel to calendarItemViews: index i holds the two-digit day of month shown on chip i, for
     * example "07", which prefillSearch compares against its date argument.
     */
    public ArrayList<String> dateLabels = new ArrayList<>();

    /**
     * Date sent as the "date" request parameter, formatted year/month/day with slashes; it stays
     * null until a date chip is clicked, which initViews does for today.
     */
    private String selectedDate;
    private String airlineCode;
    private String flightNumber;
    TextView selectAirlineText;
    TextView flightCodeText;
    private EditText flightNumberInput;
    private TextView airlineNameText;
    private TextView getStatusButton;

    /*history*/
    private ArrayList<FlightStatsHistoryItem> historyItems;
    private RecyclerView historyRecyclerView;
    private RecentSearchAdapter historyAdapter;
    private RelativeLayout emptyHistoryLayout;
    private ArrayList<Airline> airlines;

    /**
     * Same day as selectedDate but as a Date, used to build the "dd MMM" extra for the results
     * list screen.
     */
    private Date selectedDateValue;

    /*explicit airports*/
    private String departureFsCode = "", arrivalFsCode = "";

    /**
     * The five date chips in display order: index 0 is two days ago, index 2 is today and index 4
     * is two days ahead.
     */
    private ArrayList<View> dateViews;
    /**
     * Static, so it outlives this activity instance and holds whatever response arrived last,
     * including one with no flights.
     */
    public static FlightStatsResponseContainer lastResponseContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the stored flight locale is "hi", the app locale is switched before setContentView
        // so the layout inflates with the matching resources; onBackPressed switches it back to
        // the default.
        if(AppCommonsSharedPreference.getAppLocaleFlight(this).equalsIgnoreCase("hi")) {
            AppCommonsSharedPreference.updateAppLocaleToHindi(this);
            onConfigurationChanged(new Configuration(getBaseContext().getResources().getConfiguration()));
        }
        setContentView(R.layout.activity_status_by_flight_no);
        setNavDrawerMode(-1);
        initViews();
        // Both extras must be non-null to prefill the form. The search runs after initViews, which
        // has already selected today's chip, so selectedDate is set.
        if (null != getIntent().getStringExtra("airlineCode") && null != getIntent().getStringExtra("flightNumber")) {
            flightCodeText.setText(getIntent().getStringExtra("airlineCode"));
            selectAirlineText.setText(getIntent().getStringExtra("airlineName"));
            flightNumberInput.setText(getIntent().getStringExtra("flightNumber"));
            if ((!TextUtils.isEmpty(getIntent().getStringExtra("flightNumber"))) || (!TextUtils.isEmpty(getIntent().getStringExtra("flightNumber")))) {
                searchFlights();
            }
        }
        // Forwards whatever extras launched the screen, which may be null, as a notification click
        // event.
        if (getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }
    }

    /* Setup the history list */
    private void setupHistoryList(Context context) {
        // The adapter keeps a reference to historyItems, so refreshHistory must change this same
        // list in place rather than replace it. This runs last in initViews and therefore before
        // the first onResume calls refreshHistory.
        historyItems = new ArrayList<>();
        historyAdapter = new RecentSearchAdapter(context, historyItems);
        historyRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_history);
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(gridLayoutManager);
        historyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        historyRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void onBackPressed() {
        // Restores the default locale before leaving, undoing the switch made in onCreate.
        AppCommonsSharedPreference.updateAppLocaleToDefault(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads stored history each time the screen returns to the foreground.
        refreshHistory();
        AnalyticsDispatcher.dispatchActivityStopped(this);
        if (getIntent().getExtras() != null) {
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), StatusByFlightNoActivity.this);
        } else {
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    /**
     * Step order matters: setupCalendar must fill dateViews before index 2 is clicked, and the
     * history list must exist before onResume uses it.
     */
    private void initViews() {
        setupToolbar();
        datesLayout = (LinearLayout) findViewById(R.id.dates_layout);
        emptyHistoryLayout = (RelativeLayout) findViewById(R.id.empty_history_layout);
        emptyHistoryLayout.setVisibility(View.GONE);
        airlineNameText = (TextView) findViewById(R.id.txt_airline);
        flightNumberInput = (EditText) findViewById(R.id.et_flight_no);
        getStatusButton = (TextView) findViewById(R.id.tv_get_flight_status);
        selectAirlineText = (TextView) findViewById(R.id.txt_select_airline);
        flightCodeText = (TextView) findViewById(R.id.txt_flight_code);
        findViewById(R.id.ll_airline_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(StatusByFlightNoActivity.this, PopularAilineActivity.class), REQUEST_CODE_POPULAR_AIRLINE);
            }
        });
        loadAirlines();
        getStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFlights();
            }
        });

        setupCalendar();
        // Clicking chip 2 runs the shared date listener, which highlights it and calls
        // selectDateOffset(2), giving an offset of zero, which is today.
        dateViews.get(2).performClick();
        setupHistoryList(this);
    }

    /**
     * offset is the chip index from 0 to 4. Subtracting 2 maps it to a day shift: index 0 gives
     * two days back and index 4 gives two days ahead, matching the labels built in setupCalendar.
     */
    private void selectDateOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset - 2);
        selectedDate = new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
        selectedDateValue = calendar.getTime();
    }

    /**
     * Checks run in order and only the first failure is shown. A flight number of "7" fails the
     * length check, and "71" passes.
     */
    private void searchFlights() {
        if (selectAirlineText.getText().length() == 0) {
            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.error_invalid_airline), false);
        }  else if (flightNumberInput.getText().length() < 2) {
            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.error_invalid_flight_number), false);
        } else if (selectedDate == null) {
            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.error_select_date), false);
        } else {
            FlightStatusUtils.hideKeyboard(this);
            // An offline device gets an error message, and no tracking or request happens.
            if (!CommonUtils.hasInternetConnection(this)) {
                CommonUtils.displayErrorMessage(this, getString(R.string.offline_error_message), false);
                return;
            }

            trackCheckFlightStatus();
            flightNumber = flightNumberInput.getText().toString().trim();
            // The request uses the code held in flightCodeText, not the airline name shown in
            // selectAirlineText. Trimming removes any space left by splitting the picker result.
            airlineCode = flightCodeText.getText().toString().trim();
            // Empty departure and arrival codes make onServiceSuccess treat a result with several
            // flights as having no explicit airports, so it opens the list screen.
            requestFlightStatus(this, airlineCode, flightNumber, selectedDate, "", "",  ClientInfo.getClientKey());
            trackSearchClick(flightNumber+" : "+selectAirlineText.getText().toString());
        }
    }

    /**
     * A null or empty stored list only makes the empty-state layout visible; historyItems and the
     * adapter are left as they were.
     */
    private void refreshHistory() {
        ArrayList<FlightStatsHistoryItem> statusList = FlightStatusUtils.getFlightStatsHistory(this);
        if (statusList != null && statusList.size() > 0) {
            emptyHistoryLayout.setVisibility(View.GONE);
            historyItems.clear();
            historyItems.addAll(statusList);
            historyAdapter.notifyDataSetChanged();
        } else {
            emptyHistoryLayout.setVisibility(View.VISIBLE);
        }
    }

    private void trackCheckFlightStatus() {
        // Tracking failures are logged and caught here, so they never stop the search that
        // follows.
        try {
            OmniturePOJO omniturePOJO = createOmniturePojo();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.checkflightstatus", "1");
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Check Flight Status");
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO,this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setupCalendar() {
        final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        LayoutInflater inflater = LayoutInflater.from(this);

        dateViews = new ArrayList<>();

        // One listener is shared by all five chips. On each click it restyles every chip,
        // highlighting the clicked one and resetting the rest, and derives the selected date from
        // the clicked chip's index in dateViews. It reuses the activity's dateText, dayText and
        // monthText fields as scratch variables.
        final View.OnClickListener dateLayoutClickListener = new View.OnClickListener() {
            public LinearLayout dateLayout;

            @Override
            public void onClick(View v) {
                // The keyboard is hidden only when some view has focus. The flight number field's
                // window token is used for this.
                if (StatusByFlightNoActivity.this.getCurrentFocus() != null) {
                   /* hide the keyboard */
                    InputMethodManager inputManager = (InputMethodManager) StatusByFlightNoActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(flightNumberInput.getWindowToken(), 0);
                }
                for (View dateView : dateViews) {
                    dateText = (TextView) dateView.findViewById(R.id.tv_date);
                    dayText = (TextView) dateView.findViewById(R.id.tv_day);
                    monthText = (TextView) dateView.findViewById(R.id.tv_month);
                    dateLayout = (LinearLayout) dateView.findViewById(R.id.ll_date);
                    if (v.equals(dateView)) {
                        dateText.setTextColor(getResources().getColor(R.color.white));
                        dayText.setTextColor(getResources().getColor(R.color.grey_500));
                        monthText.setTextColor(getResources().getColor(R.color.grey_500));
                        dateLayout.setBackgroundResource(R.drawable.shape_bg_selected_date);
                        selectDateOffset(dateViews.indexOf(v));
                    } else {
                        dateText.setTextColor(Color.parseColor("#8A000000"));
                        dayText.setTextColor(getResources().getColor(R.color.grey_500));
                        monthText.setTextColor(getResources().getColor(R.color.grey_500));
                        dateLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                }
            }
        };

        // Builds exactly five chips, from indx - 2 = -2 to +2 days around now, in the same order
        // selectDateOffset assumes.
        for (int indx = 0; indx < 5; indx++) {
            Calendar calendar = Calendar.getInstance();
            dateItemView = inflater.inflate(R.layout.item_calendar_layout, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // All chips get the same weight and so share the strip's width equally.
            params.weight = 0.3f;

            dateItemView.setLayoutParams(params);
            dateText = (TextView) dateItemView.findViewById(R.id.tv_date);
            dayText = (TextView) dateItemView.findViewById(R.id.tv_day);
            monthText = (TextView) dateItemView.findViewById(R.id.tv_month);
            calendar.add(Calendar.DATE, indx - 2);
            dateText.setText(dateFormat.format(calendar.getTime()));
            dayText.setText(dayFormat.format(calendar.getTime()));
            monthText.setText(monthFormat.format(calendar.getTime()));
            calendarItemViews.add(dateItemView);
            // The label is read back from the view after it is set, so it always equals the shown
            // day text used by prefillSearch.
            dateLabels.add(dateText.getText().toString());

            datesLayout.addView(dateItemView);
            dateItemView.setOnClickListener(dateLayoutClickListener);
            dateViews.add(dateItemView);
        }
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.check_flight_status));
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Only flight status responses are handled. A null response returns silently, an empty
        // flight list shows the no-result dialog, one flight opens its result at index 0, and
        // several flights open the list screen unless both airport codes were given.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_GET_OFFERS)) {
            lastResponseContainer = (FlightStatsResponseContainer) responseContainer;
            try {
                Response response = lastResponseContainer.getResponse();
                if (lastResponseContainer.getResponse() == null) {
                    return;
                }
                List<FlightStatus> flightStatusList = response.getFlightStatuses();
                if (flightStatusList == null || flightStatusList.size() == 0) {
                    showNoFlightFoundDialog();
                } else if (flightStatusList.size() > 1) {
                    // multiple flight instances
                    if (departureFsCode.equals("") || arrivalFsCode.equals("")) {
                        openStatusResults(getStatusButton, lastResponseContainer);
                    } else {
                        //airports are explicit
                        for (FlightStatus flightStatus : flightStatusList) {
                            // With explicit airports, each flight whose departure and arrival
                            // codes both match opens the result screen at that flight's index. If
                            // none match, nothing opens.
                            if (flightStatus.getDepartureAirportFsCode().equals(departureFsCode) && flightStatus.getArrivalAirportFsCode().equals(arrivalFsCode))
                                FlightStatusUtils.goToResultActivity(this, null, flightStatusList.indexOf(flightStatus));
                        }
                    }
                } else if (flightStatusList.size() == 1) {
                    FlightStatusUtils.goToResultActivity(this, null, 0);
                }
            } catch (Exception e) {
                // Any exception while routing, such as a flight with a null airport code, ends
                // handling without a message.
                return;
            }
        }
    }

    private void showNoFlightFoundDialog() {
        // Refreshes the history list before the dialog appears.
        historyAdapter.notifyDataSetChanged();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.dialog_no_flight_found_header))
                .setMessage(getResources().getString(R.string.dialog_no_flight_found_msg))
                .setPositiveButton(getResources().getString(R.string.dialog_no_flight_found_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog currentDialog = dialog.create();
        currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button is recoloured in onShow because an AlertDialog creates its
                // buttons only when it is shown; getButton returns null before that.
                currentDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(StatusByFlightNoActivity.this.getResources().getColor(R.color.yatra_blue));
            }
        });
        currentDialog.show();
    }

    private void trackSearchClick(String label) {
        // evtActions is shared with the base class and cleared first, so keys from an earlier
        // event are not sent again.
        evtActions.clear();
        evtActions.put("prodcut_name", "flight_status");
        evtActions.put("activity_name", "statusByFlightNoActivity");
        evtActions.put("method_name", "Flight_status_search_click");
        evtActions.put("param1", label);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = createOmniturePojo();
            // Campaign ids are added only when both are non-empty. The app index URL key is added
            // whenever extras exist, even if its value is null. Without extras, the page data is
            // sent with no extra map.
            if (getIntent().getExtras() != null) {
                String dId = getIntent().getExtras().getString("campaignID");
                String _mId = getIntent().getExtras().getString("_mId");
                HashMap<String, String> map = new HashMap<String, String>();
                if (!TextUtils.isEmpty(dId) && !TextUtils.isEmpty(_mId)) {
                    map.put("adobe.campaign.did", dId);
                    map.put("adobe.campaign.mid", _mId);
                }
                map.put("adobe.content.appindexurl", getIntent().getExtras().getString("appindexUrl"));
                omniturePOJO.setMap(map);
            }
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:flight:check flight status:listing");
        omniturePOJO.setLob("flight");
        // A user id of "guest", in any case, counts as not logged in. The same check sends an
        // empty user id below.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setAddCid(true);
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSection("flight check status");
        omniturePOJO.setSiteSubsectionLevel1("listing");
        omniturePOJO.setSiteSubsectionLevel2(" ");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /*Move to Status SRP Activity*/
    private void openStatusResults(View view, FlightStatsResponseContainer responseContainer) {
        Intent intent = new Intent(this, StatusSrpActivity.class);
        // The response is passed as a Parcelable extra, together with the date formatted like "05
        // Mar" and the flight as code-number, for example "XY" and "101" giving "XY-101".
        intent.putExtra("status_response_container", (android.os.Parcelable) responseContainer);
        intent.putExtra("date", new SimpleDateFormat("dd MMM").format(selectedDateValue));
        intent.putExtra("flight", airlineCode + "-" + flightNumber);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_POPULAR_AIRLINE && data != null) {
            String info = data.getStringExtra("selected_flight_info");
            // The picker result is expected as name-code. "Foo Air - FA" sets the name "Foo Air"
            // and the code " FA", and the leading space is trimmed later in searchFlights. In both
            // branches the flight number is cleared and focused so the user types a new one.
            if (info.contains("-")) {
                String[] airline = info.split("-");
                selectAirlineText.setText(airline[0].trim());
                flightCodeText.setText(airline[1]);
                flightNumberInput.setText("");
                flightNumberInput.requestFocus();
            } else {
                flightNumberInput.setText("");
                flightNumberInput.requestFocus();
            }
        }
    }

    @Override
    public void onTaskSuccess(List<Responsible> objects, int requestCode) {
        // Only the airline query started by loadAirlines uses this request code. The list is
        // emptied and refilled on each result, and a null or empty result leaves it empty but
        // non-null.
        if (requestCode == RequestCodes.REQUEST_CODE_ONE.ordinal()) {
            if (airlines != null) airlines.clear();
            else airlines = new ArrayList<>();
            if (objects != null && objects.size() > 0) {
                for (int indx = 0; indx < objects.size(); indx++) {
                    airlines.add((Airline) objects.get(indx));
                }
            }
        }
    }

    @Override
    public void onTaskError(String responseErrorMsg, int requestCode) {

    }

    /**
     * Fills the form without starting a search. The airline is split as name-code as in
     * onActivityResult, and the date must equal a two-digit chip label such as "07"; a matching
     * chip is clicked so its listener sets selectedDate. A date outside the five shown days leaves
     * the selection unchanged.
     */
    public void prefillSearch(String airline, String messageText, String date) {
        if (airline.contains("-")) {
            String[] airlineCode_name = airline.split("-");
            selectAirlineText.setText(airlineCode_name[0]);
            flightCodeText.setText(airlineCode_name[1]);
        }
        flightNumberInput.setText(messageText);
        selectAirlineText.setSelected(true);
        flightNumberInput.setSelection(flightNumberInput.length());
        for (int i = 0; i < calendarItemViews.size(); i++) {
            if (dateLabels.get(i).equals(date)) {
                calendarItemViews.get(i).performClick();
            }
        }
    }

    /**
     * Runs the airline query off the main thread and delivers the rows to onTaskSuccess. A failure
     * to get the DAO is only logged, and airlines stays null.
     */
    public void loadAirlines() {
        try {
            Dao<Airline, Integer> airlineDao = null;
            airlineDao = getHelper().getAirlineDao();
            FlightStatusQueryTask task = new FlightStatusQueryTask(this, this, RequestCodes.REQUEST_CODE_ONE.ordinal());
            task.execute(airlineDao);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * The airport codes are stored before the connectivity check, so they change even when no
     * request is sent. The request is keyed by flight number, airline code and date, and its
     * result is delivered to onServiceSuccess or onServiceError with REQUEST_CODE_GET_OFFERS.
     */
    public void requestFlightStatus(Context context, String airlineCode, String flightNumber, String date, String departureCode, String arrivalCode, String clientKey) {
        departureFsCode = departureCode;
        arrivalFsCode = arrivalCode;
        if (CommonUtils.hasInternetConnection(context)) {
            HashMap param = new HashMap<String, String>();
            param.put("flightnumber", flightNumber);
            param.put("sc", airlineCode);
            param.put("date", date);

            // The cast requires context to be a FragmentActivity. Callers in this class pass the
            // activity itself.
            YatraService.getFlightStatus(RequestBuilder.buildGetFlightStatsRequest(context, param), RequestCodes.REQUEST_CODE_GET_OFFERS, (FragmentActivity)context, this, true, clientKey);
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // A failed request only refreshes the history list and shows no message.
        historyAdapter.notifyDataSetChanged();
    }
}
