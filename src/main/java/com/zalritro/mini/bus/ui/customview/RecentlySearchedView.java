/*
 * Shows a card of city rows that the hosting LeavingFromGoingToActivity uses for choosing a bus
 * origin or destination. setDataFromDTO posts the list to cityHandler, which rebuilds the rows and
 * makes the card visible. A click on a row records it in selectedCity and, unless the header marks
 * the card as recent searches, stores it through saveRecentSearch. It then sends analytics and
 * passes an intent carrying the city name to the activity's dispatchResult. The context is cast to
 * Activity and to LeavingFromGoingToActivity, and onFinishInflate must run before setCardHeader or
 * any list is drawn, because it looks up citiesLayout and headerView.
 */
package com.zalritro.mini.bus.ui.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.database.CityInfo;
import com.zalritro.mini.appcommon.database.CityRecentSearchDao;
import com.zalritro.mini.appcommon.database.RecentCity;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.Cities;
import com.zalritro.mini.bus.ui.activity.LeavingFromGoingToActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

public class RecentlySearchedView extends CardView {


    private LinearLayout citiesLayout;
    private TextView headerView;
    /**
     * Shared by all row clicks and cleared at the start of each one, so no key from an earlier
     * click survives.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    private Context context;
    /**
     * Holds the divider of the row built most recently, which is all the loop needs to hide the
     * last one.
     */
    private View dividerView;
    private boolean citySelectedFromList = false;
    /**
     * Stays null until a row is clicked, so getSelectedCity and saveRecentSearch need a click
     * first.
     */
    private Cities selectedCity;

    public RecentlySearchedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RecentlySearchedView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Deduplicates by city name only, reading every stored name first. For example, with A, B, C
     * and D stored, choosing B changes nothing, while choosing E calls deleteLatest and then
     * inserts E, so the count stays at four.
     */
    private void saveRecentSearch(Cities selectedCity) {
        ArrayList<String> recentSearchedCityListFromDb = new ArrayList<>();
        CityRecentSearchDao cityRecentSearchDao = new CityRecentSearchDao(context);
        try {
            // The DAO must be opened before findAll, and the finally block releases it even when a
            // query throws.
            cityRecentSearchDao.open();
            List<RecentCity> recentSearchCitiesList = cityRecentSearchDao.findAll(null, null);
            if (recentSearchCitiesList != null) {
                for (RecentCity recentCity : recentSearchCitiesList) {
                    CityInfo cityInfo = recentCity.getCityInfo();
                    recentSearchedCityListFromDb.add(cityInfo.getName());
                }
            }
            DebugLog.debugTagged("RecentlySearchedView", "recentSearchedCityListFromDbSize: " + recentSearchedCityListFromDb.size());
            if (!recentSearchedCityListFromDb.contains(selectedCity.getCityName())) {
                // At most four recent cities are kept; drop one before inserting when full
                if (recentSearchedCityListFromDb.size() >= 4) {
                    DebugLog.debugTagged("GPSActivity", "UpdatedCityName: " + selectedCity);
                    cityRecentSearchDao.deleteLatest();
                    DebugLog.debugTagged("RecentlySearchedView", "InsertedCityName: " + selectedCity);
                    cityRecentSearchDao.insert(new RecentCity(new CityInfo(selectedCity.getCityCode(), selectedCity.getStateName(), selectedCity.getCityName())));
                } else {
                    DebugLog.debugTagged("RecentlySearchedView", "InsertedCityName: " + selectedCity);
                    cityRecentSearchDao.insert(new RecentCity(new CityInfo(selectedCity.getCityCode(), selectedCity.getStateName(), selectedCity.getCityName())));
                }
            }
        } catch (Exception e) {
            // A storage failure is only logged, so the click still goes on to analytics and
            // dispatchResult.
            DebugLog.error(e.getMessage());
        } finally {
            cityRecentSearchDao.release();
        }
    }


    public String getSelectedCity() {
        DebugLog.debugTagged("RecentlySearchedView", "SelectedCity: " + selectedCity);
        return selectedCity.getCityName();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((Activity) context).getLayoutInflater().inflate(R.layout.card_recently_searched, this);
        citiesLayout = (LinearLayout) findViewById(R.id.lin_cities_list);
        headerView = (TextView) findViewById(R.id.tv_header);
    }

    /**
     * The header text also decides whether a clicked row is saved as a recent search: only when it
     * is not R.string.recent_search (a row of the recent searches is stored already).
     */
    public void setCardHeader(String header) {
        headerView.setVisibility(View.VISIBLE);
        headerView.setText(header);
    }

    public void setDataFromDTO(List<Cities> cities) {
        // Dropping pending messages means that when lists arrive faster than the handler runs,
        // only the newest one is drawn.
        cityHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        // The handler casts obj to ArrayList, so callers must pass an ArrayList and not some other
        // List.
        message.obj = cities;
        cityHandler.sendMessage(message);

    }

    /**
     * Created without a Looper, so it runs handleMessage on the looper of the thread that
     * constructs the view.
     */
    @SuppressLint("HandlerLeak")
    private Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rows from the previous list are removed first, so each message replaces the rows
            // instead of appending to them.
            citiesLayout.removeAllViews();
            View view;
            ArrayList<Cities> cities = (ArrayList<Cities>) msg.obj;
            // Show at most 400 rows
            int size = (cities.size() > 400) ? 400 : cities.size();
            for (int index = 0; index < size; index++) {
                view = ((Activity) context).getLayoutInflater().inflate(R.layout.row_searched_city, null, false);
                TextView cityView = (TextView) view.findViewById(R.id.tv_city);
                TextView stateView = (TextView) view.findViewById(R.id.tv_state);
                final Cities city = cities.get(index);
                // A null city or name leaves the row layout's default text in place.
                if (city != null && city.getCityName() != null) {
                    cityView.setText(city.getCityName());
                }
                if (city != null && city.getStateName() != null) {
                    stateView.setText(city.getStateName());
                }
                dividerView = view.findViewById(R.id.divider);
                citiesLayout.addView(view);
                // This compares with the capped size, so the last drawn row loses its divider.
                if (index == size - 1) {
                    dividerView.setVisibility(GONE);
                }
                // Each listener captures its own final city, so a later list cannot change what an
                // existing row reports.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedCity = city;
                        DebugLog.debugTagged("RecentlySearchedView", "selectedCity: " + selectedCity);
                        Intent intent = new Intent();
                        // The intent carries only "CityName"; the code and state are not passed
                        // back.
                        intent.putExtra("CityName", selectedCity.getCityName());
                        if (headerView != null && headerView.getText().equals(context.getString(R.string.recent_search))) {
                            // Set only here and never cleared. Once a recent-search row was
                            // clicked, every later click on this card takes param1 from isSearchEmpty()
                            // instead of "Popular Cities".
                            citySelectedFromList = true;
                        } else {
                            // a city picked from the popular or matching cities becomes a recent search
                            saveRecentSearch(selectedCity);
                        }

                        // Analytics errors are caught so dispatchResult is still called with the intent.
                        try {
                            analyticsParams.clear();
                            analyticsParams.put("prodcut_name", "Bus");

                            analyticsParams.put("activity_name", "Bus LeavingFrom - GoingTo page");
                            // method_name is added only when getRequestCode() returns 1 or 2.
                            if (((LeavingFromGoingToActivity) context).getRequestCode() == 1) {
                                analyticsParams.put("method_name", "bus select origin city");
                            } else if (((LeavingFromGoingToActivity) context).getRequestCode() == 2) {
                                analyticsParams.put("method_name", "bus select destination city");
                            }
                            if (!citySelectedFromList) {
                                analyticsParams.put("param1", "Popular Cities");
                            } else {
                                // isSearchEmpty tells apart a list shown for an empty query from
                                // one shown while typing.
                                if (((LeavingFromGoingToActivity) context).isSearchEmpty()) {
                                    analyticsParams.put("param1", "Recently Searched");
                                } else {
                                    analyticsParams.put("param1", "Start Typing");
                                }
                            }
                            analyticsParams.put("param2", selectedCity.getCityName());
                            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                        ((LeavingFromGoingToActivity) context).dispatchResult(((LeavingFromGoingToActivity) context).getRequestCode(), intent);
                    }
                });
            }
            // Runs after the loop even for an empty list, which leaves a visible card with no
            // rows.
            setVisibility(VISIBLE);
        }
    };


}
