/*
 * Shows a train's live running status, one date at a time. onCreate sets up the toolbar and views,
 * then calls fetchLiveStatus for today, which sends a GET request carrying the train number and
 * date. The reply arrives in onServiceSuccess or onServiceError. Those callbacks use a ViewFlipper
 * to switch between content, error and loading. On success, findStationsOfInterest sets the shared
 * fromStation, toStation and currentStation fields, and updateStatusViews then reads them, so that
 * order must be kept. Picking another date in the popup, or pressing retry, runs the same fetch
 * again.
 */
package com.zalritro.train.runningstatus.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.model.LiveTrainRunningStatus;
import com.zalritro.train.runningstatus.model.Station;
import com.zalritro.train.runningstatus.ui.adapter.LiveTrainStatusAdapter;
import com.zalritro.train.runningstatus.util.CommonUtils2;
import com.zalritro.train.runningstatus.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import appconfig.ClientInfo;

public class LiveTrainRunningStatusActivity extends BaseActivity {

    public static final String TAG = "LiveTrainRunningStatusActivity";
    /**
     * These are child indexes passed to ViewFlipper.setDisplayedChild, so each value must match
     * the position of the matching child inside the flipper.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_ERROR = 1;
    private static final int VIEW_LOADING = 2;

    TextView trainDetails,sourceStation,destinationStation,miscDetails,dateSpinner,placeStatus,timeStatus;
    RecyclerView stationList;
    LiveTrainStatusAdapter stationAdapter;
    List<String> dateOptions;
    /**
     * findStationsOfInterest resets and fills these on each successful response, and
     * updateStatusViews picks its status message by which of them are non-null.
     */
    Station fromStation,toStation,currentStation;
    private ViewFlipper viewFlipper;
    private TextView retryButton;
    private TextView errorMessage;

    /**
     * Splits milliseconds into whole hours and leftover minutes, but only prints them when at
     * least one hour has passed. For example, 9,000,000 ms gives hour=2, min=30 and "2h 30m",
     * while 7,200,000 ms gives "2h " with a trailing space. Anything under an hour, including
     * negative values, returns "-".
     */
    public static String formatDuration(long duration){
        String durationText="-";
        long hour = TimeUnit.MILLISECONDS.toHours(duration);
        long min= TimeUnit.MILLISECONDS.toMinutes(duration-TimeUnit.HOURS.toMillis(hour));
        StringBuilder timeDiffBuilder=new StringBuilder();
        if (hour > 0) {
            if (min == 0)
                timeDiffBuilder.append(hour+"h ");
            else
                timeDiffBuilder.append(hour+"h ").append(min+"m");

                durationText = timeDiffBuilder.toString();
        }

       return durationText;
    }

    /**
     * Measures the time from the first station's scheduled departure to the last station's
     * scheduled arrival, both parsed as "dd-MMM-yyyy hh:mm a". For example, a 10:00 PM departure
     * on one day and a 06:30 AM arrival on the next gives 8.5 hours, which is "8h 30m". An empty
     * list or any parse failure returns "-".
     */
    private String calculateJourneyDuration(List<Station> trainDetails){
        String durationText="-";

        if(trainDetails.size()<1)
           return durationText;
        // If the first station has no date, the date shown in the picker is used instead; it is
        // set in the same dd-MMM-yyyy form by onCreate and showDatePicker.
        String startStationDate=(trainDetails.get(0).date != null? trainDetails.get(0).date :dateSpinner.getText().toString().trim())+" "+trainDetails.get(0).scDp;
        // The last station gets no such fallback: a null date turns into the text "null", parsing
        // fails, and the catch below leaves the result as "-".
        String endStationDate=(trainDetails.get(trainDetails.size()-1).date)+" "+trainDetails.get(trainDetails.size()-1).scAr;

        SimpleDateFormat formater = null;
        try {
            formater = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
            Date start=formater.parse(startStationDate);
            Date end=formater.parse(endStationDate);

            long difference = end.getTime() - start.getTime();
            durationText = formatDuration(difference);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return durationText;
    }

    /**
     * Finds the popup's content width by inflating every adapter row into a throwaway FrameLayout
     * and measuring it with no size limit. It returns the widest measured width, or 0 for an empty
     * adapter.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final ListAdapter adapter = listAdapter;
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view can only be reused as convertView for rows of the same view type, so the
            // cached view is dropped whenever the type changes.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(this);
            }

            // The FrameLayout is created once, lazily; it serves only as the parent that getView
            // needs to build layout params.
            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Fills the screen from a response that already has at least one station, as onServiceSuccess
     * ensures. It needs findStationsOfInterest to have run first for the same response.
     */
    private void updateStatusViews(LiveTrainRunningStatus status){
        stationAdapter = new LiveTrainStatusAdapter(this, status.stations);
        stationList.setAdapter(stationAdapter);

        // If the train name is only digits, it adds nothing, so just the train number is shown.
        if(CommonUtils2.isNumeric(status.trainName)){
            trainDetails.setText(status.trainNo);
        }else{
            trainDetails.setText(status.trainNo + " - " + status.trainName);
        }

        // The station count comes from the response's total field, not from the size of the
        // station list.
        int numberOfStations = status.total;
        String stations = getString(R.string.lb_stations);
        String journeyDuration=calculateJourneyDuration(status.stations);
        miscDetails.setText(numberOfStations+" "+stations+" | "+journeyDuration);
        if(status.stations.size()>0)
            sourceStation.setText(status.stations.get(0).stnName);

        // The destination is set only when there are two or more stations; with a single station
        // the view keeps whatever text it had.
        if(status.stations.size()>1)
            destinationStation.setText(status.stations.get(status.stations.size()-1).stnName);


        // Three cases, from most specific to least. First, the train is waiting at currentStation.
        // Second, it is between fromStation and toStation, or has not yet left the origin. Third,
        // only fromStation is known, which is read as reached. Each case colours the badge the
        // same way: "Waiting for Update" or "no delay" (ignoring case) means on time, a status
        // containing "Before" (case-sensitive) means ahead of time, and anything else is shown as
        // a delay.
        if(currentStation!=null) {
            placeStatus.setText("Currently @ " + currentStation.stnName);
            if (currentStation.status.equalsIgnoreCase("Waiting for Update") || currentStation.status.equalsIgnoreCase("no delay")) {
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_ontime);
                timeStatus.setText(R.string.lb_on_time);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yatra_green));
            } else if(currentStation.status.contains("Before")){
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_before_time);
                timeStatus.setText(currentStation.status);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            }
            else {
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_delay);
                timeStatus.setText(currentStation.status);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.error_red));
            }
        }else if(fromStation!=null && toStation !=null ){
            // When the station before the first estimated arrival is the origin, the train has not
            // departed yet, so its scheduled departure is shown in 24-hour form.
            if (fromStation.stnCode.equalsIgnoreCase(status.stations.get(0).stnCode)) {
                placeStatus.setText("Start from " + fromStation.stnName + " @ " + DateUtils2.to24HourTime(fromStation.scDp));
                if (fromStation.status.equalsIgnoreCase("Waiting for Update") || fromStation.status.equalsIgnoreCase("no delay")) {
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_ontime);
                    timeStatus.setText(R.string.lb_on_time);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yatra_green));
                }else if(fromStation.status.contains("Before")){
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_before_time);
                    timeStatus.setText(fromStation.status);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                }
                else {
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_delay);
                    timeStatus.setText(fromStation.status);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.error_red));
                }
            } else {
                placeStatus.setText("En route from " + fromStation.stnName + " to " + toStation.stnName);
                if (fromStation.status.equalsIgnoreCase("Waiting for Update") || fromStation.status.equalsIgnoreCase("no delay")) {
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_ontime);
                    timeStatus.setText(R.string.lb_on_time);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yatra_green));
                }else if(fromStation.status.contains("Before")){
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_before_time);
                    timeStatus.setText(fromStation.status);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                } else {
                    CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_delay);
                    timeStatus.setText(fromStation.status);
                    timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.error_red));
                }
            }
        }else if(fromStation!= null) {
            // The actual arrival time of fromStation is shown here, because this branch covers the
            // case where no estimated arrival was found.
            placeStatus.setText("Reached " + fromStation.stnName + " @ " + DateUtils2.to24HourTime(fromStation.acAr));
            if (fromStation.status.equalsIgnoreCase("Waiting for Update") || fromStation.status.equalsIgnoreCase("no delay")) {
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_ontime);
                timeStatus.setText(R.string.lb_on_time);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yatra_green));
            }else if(fromStation.status.contains("Before")){
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_before_time);
                timeStatus.setText(fromStation.status);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            } else {
                CommonUtils2.setBackgroundResource(timeStatus, R.drawable.bg_delay);
                timeStatus.setText(fromStation.status);
                timeStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.error_red));
            }
        }
    }

    /**
     * Finds the first station whose actual-arrival text contains "E.T.A", meaning the train has
     * not yet reached it. If the station before it still shows an "E.T.D" departure, the train is
     * waiting there and that station becomes currentStation. Otherwise the train is running
     * between that station and the next, which become fromStation and toStation. All three fields
     * are cleared first so nothing from an earlier date carries over.
     */
    private void findStationsOfInterest(LiveTrainRunningStatus train){
        toStation = null;
        fromStation = null;
        currentStation = null;
        for (int i = 0; i < train.stations.size(); i++) {
           if(train.stations.get(i).acAr.contains("E.T.A")){
               if(train.stations.get(i-1).acDp.contains("E.T.D"))
                   currentStation = train.stations.get(i-1);
               else {
                   toStation = train.stations.get(i);
                   fromStation = train.stations.get(i-1);
               }
               break;
           }
        }

        // If no estimated arrival exists, the last station is taken as reached. This also runs
        // when currentStation was found, but updateStatusViews checks currentStation first.
        if(fromStation == null){
            fromStation = train.stations.get(train.stations.size()-1);
        }
    }

    /**
     * Binds the views, loads the week's dates for the picker, and wires the date row and retry
     * button. Retry reads the date back from the picker text and converts it from dd-MMM-yyyy to
     * the yyyyMMdd form the request uses.
     */
    private void initViews(){
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper_live_train_running);
        retryButton = (TextView) findViewById(R.id.text_button_retry);
        errorMessage = (TextView) findViewById(R.id.text_error_message);
        trainDetails = (TextView) findViewById(R.id.tv_train_details);
        sourceStation = (TextView) findViewById(R.id.tv_source);
        destinationStation = (TextView) findViewById(R.id.tv_destination);
        miscDetails = (TextView) findViewById(R.id.tv_misc_details);
        dateSpinner = (TextView) findViewById(R.id.tv_date_spinner);
        dateOptions = DateUtils2.getWeekDates();
        findViewById(R.id.lin_date_spinner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        CommonUtils2.tintCompoundDrawable(dateSpinner, 2, R.color.black_opac);

        placeStatus = (TextView) findViewById(R.id.tv_place_status);
        timeStatus = (TextView) findViewById(R.id.tv_time_status);
        stationList = (RecyclerView) findViewById(R.id.recycler_view_train_status);
        stationList.setLayoutManager(new LinearLayoutManager(this));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLiveStatus(DateUtils2.convertDateFormatOrNull(dateSpinner.getText().toString(),
                        "dd-MMM-yyyy","yyyyMMdd"));
            }
        });
    }

    /**
     * A null message leaves the error text from the previous failure in place.
     */
    private void showErrorMessage(String message) {
        showViewState(VIEW_ERROR);
        if (message != null) {
            errorMessage.setText(message);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.title_live_train_running_status);
        toolbar.setSubtitle(R.string.sub_title_live_train_running_status);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Switches to the loading view before doing any checks, so every exit path must replace it
     * with the error view or wait for a service callback. A "trainNum" extra that is missing or
     * not a number makes Integer.parseInt throw NumberFormatException, so tram_num stays -1 and
     * the offline message is shown. When the request is sent, the reply is parsed into
     * LiveTrainRunningStatus and handed back to this activity's onServiceSuccess or
     * onServiceError.
     */
    public void fetchLiveStatus(String date) {

        showViewState(VIEW_LOADING);
        int tram_num= -1;
        try{
            tram_num =Integer.parseInt(getIntent().getStringExtra("trainNum"));
        }catch (NumberFormatException e){
            DebugLog.infoTagged(TAG, "exception during parse train number"+e);
        }

        if (tram_num == -1) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }

        if (!CommonUtils2.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }

        Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("trainNo", String.valueOf(tram_num));
        // Callers pass the date as yyyyMMdd; onCreate uses DateUtils2.formatCompactDate, and the
        // picker and retry convert the displayed text.
        requestParams.put("jDate", date);
        request.setRequestParams(requestParams);
        YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE, this,
                "train2/mtrainandroid/TrainsInfo/trainandroidb2c/", "liveStatus/params.htm", LiveTrainRunningStatus.class,this,false,ClientInfo.get());
    }

    /**
     * Opens a modal list of the week's dates, anchored to the date row and sized to its widest
     * row. Choosing a date updates the shown text and fetches that date's status.
     */
    public void showDatePicker(){
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAnchorView(findViewById(R.id.lin_date_spinner));
        popup.setModal(true);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.row_item_spinner, dateOptions);
        popup.setAdapter(adapter);

        int contentW = measureContentWidth(adapter);
        popup.setContentWidth(contentW);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                popup.dismiss();
                dateSpinner.setText(dateOptions.get(position));
                fetchLiveStatus(DateUtils2.convertDateFormatOrNull(dateOptions.get(position),
                        "dd-MMM-yyyy","yyyyMMdd"));
            }
        });

        // Handler() with no arguments binds to the calling thread's looper, here the main thread,
        // so show() runs on the UI thread about 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.show();
            }
        },100);
    }

    /**
     * initViews must run before fetchLiveStatus, because the fetch immediately uses viewFlipper
     * and may use errorMessage. The picker text is set to today so that retry and the duration
     * fallback read the same date that was fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_train_running_status);
        setUpToolbar();
        initViews();
        fetchLiveStatus(DateUtils2.formatCompactDate(new Date()));
        dateSpinner.setText(DateUtils2.formatDate(new Date(),"dd-MMM-yyyy"));
    }

    /**
     * A cancelled request always reports no status found. Other failures are split into offline
     * and no status found, based on whether the network is up now.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.debugTagged(TAG, "onError");
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCodes) {
            showErrorMessage(getResources().getString(R.string.error_no_live_status_found));
            return;
        }
        if (!CommonUtils2.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            showErrorMessage(getResources().getString(R.string.error_no_live_status_found));
        }
    }

    /**
     * A BLOCKED result code, a null station list or an empty one all lead to the no-status error.
     * Otherwise the content view is shown and the stations of interest are found before the views
     * are filled, because updateStatusViews reads the fields that findStationsOfInterest sets.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        if (responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            showErrorMessage(getResources().getString(R.string.error_no_live_status_found));
        } else {
            // The cast relies on the response class passed in fetchLiveStatus, which is
            // LiveTrainRunningStatus.
            LiveTrainRunningStatus liveTrainRunningStatus = (LiveTrainRunningStatus) responseContainer;
            if (liveTrainRunningStatus.stations == null) {
                showErrorMessage(getResources().getString(R.string.error_no_live_status_found));
                return;
            }
            // No stations in the response
            if (liveTrainRunningStatus.stations.size() == 0) {
                showErrorMessage(getResources().getString(R.string.error_no_live_status_found));
                return;
            }

            showViewState(VIEW_CONTENT);

            DebugLog.debugTagged(TAG, liveTrainRunningStatus.toString());
            findStationsOfInterest(liveTrainRunningStatus);
            updateStatusViews(liveTrainRunningStatus);
        }
    }

    private void showViewState(int viewToDisplay) {
        viewFlipper.setDisplayedChild(viewToDisplay);
    }

    /**
     * Shows the message in a snackbar attached to the view with id container, with the action flag
     * false and a null action.
     */
    public void showSnackbar(String message) {
        CommonUtils2.showSnackBarWithAction(getApplicationContext(), findViewById(R.id.container), message, false, null);
    }
}
