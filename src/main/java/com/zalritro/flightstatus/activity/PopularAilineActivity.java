/*
 * Lets the user pick an airline, either by tapping a logo in a five-column grid or by typing into
 * a search field that filters an alphabetical list of airlines read from the local database.
 * onCreate starts the database query through loadAirlines, looks up the views, wires the clear
 * button and the text watcher, builds the logo grid and sends an analytics page view. The query
 * result arrives in onTaskSuccess, which turns each Airline into a PopularAirLineBean and only
 * then creates the filterable list adapter. Choosing an airline through selectAirline ends the
 * activity with result code 201 and one string extra.
 */
package com.zalritro.flightstatus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.adapter.AirlineAutoCompleteAdapter;
import com.zalritro.flightstatus.adapter.PopularAirlineAdapter;
import com.zalritro.flightstatus.utils.FlightStatusQueryTask;
import com.zalritro.flightstatus.utils.PopularAirLineBean;
import com.zalritro.flightstatus.utils.PopularFlightUrlUtilities;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PopularAilineActivity extends BaseDrawerActivity implements OnQueryCompleteListener {

    private RecyclerView airlineLogoRecycler;
    /**
     * Null until the first successful query callback, then reused and cleared on later callbacks;
     * it is the list the suggestion adapter sorts and filters.
     */
    private ArrayList<PopularAirLineBean> airlines;
    /**
     * Stays null until the query returns at least one airline, which is why the text watcher
     * checks it before filtering.
     */
    private AirlineAutoCompleteAdapter airlineAdapter;
    private TextView suggestedHintText;

    private AutoCompleteTextView airlineSearchView;
    private RecyclerView suggestedAirlineRecycler;
    private ImageView clearAirlineButton;
    /**
     * Sorts the shared list in place by name with String.compareTo, so the order is
     * case-sensitive, then replaces the adapter with a new one over that list. It relies on
     * suggestedAirlineRecycler having been looked up in onCreate, which happens after loadAirlines
     * has already started the query.
     */
    private void setupSuggestedAirlines() {
        Collections.sort(airlines, new Comparator<PopularAirLineBean>() {
            public int compare(PopularAirLineBean obj1, PopularAirLineBean obj2) {
                return obj1.getName().compareTo(obj2.getName());
            }
        });
        airlineAdapter = new AirlineAutoCompleteAdapter(PopularAilineActivity.this, airlines);
        suggestedAirlineRecycler.setHasFixedSize(true);
        suggestedAirlineRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        suggestedAirlineRecycler.setLayoutManager(layoutManager);
        suggestedAirlineRecycler.setItemAnimator(new DefaultItemAnimator());

        suggestedAirlineRecycler.setAdapter(airlineAdapter);
        airlineAdapter.notifyDataSetChanged();
    }

    //Omniture Mthods
    private void sendOmnitureEvent() {
        // Any exception raised while building or sending the page view is logged and swallowed, so
        // analytics cannot interrupt onCreate.
        try {
            OmniturePOJO omniturePojo = new OmniturePOJO();
            omniturePojo.setPageName("yt:flight:check flight status:select airline");
            omniturePojo.setLob("flight");
            String Loginstatus = SharedPreferenceForLogin.getCurrentUser(
                    PopularAilineActivity.this).getUserId();
            // A user id equal to "guest", in any letter case, is reported as a guest; every other
            // id counts as logged in.
            if (Loginstatus.equalsIgnoreCase("guest")) {
                omniturePojo.setLoginStatus("guest");
            } else {
                omniturePojo.setLoginStatus("logged-in");
            }
            omniturePojo.setPlatform("app android");
            omniturePojo.setPageType("business");
            String sessionId = ServiceRequest.getSessionId();
            omniturePojo.setSessionId(sessionId);
            omniturePojo.setScreenload("1");
            omniturePojo.setScreenloadTime(" ");
            String userId = SharedPreferenceForLogin.getCurrentUser(PopularAilineActivity.this).getUserId();
            // Guests are sent with an empty user id, while signed-in users are sent with the id
            // read again from the current user.
            if (userId.equalsIgnoreCase("guest")) {
                userId = "";
            } else {
                userId = SharedPreferenceForLogin.getCurrentUser(
                        PopularAilineActivity.this).getUserId();
            }

            omniturePojo.setUserId(userId);
            omniturePojo.setSiteSection("flight check status");



            omniturePojo.setSiteSubsectionLevel1("select airline");
            omniturePojo.setSiteSubsectionLevel2(" ");
            omniturePojo.setSiteSubsectionLevel3(" ");
            String mcvid = OmniturePOJO.getMCVID();
            omniturePojo.setMcvid(mcvid);

            CommonUtils.trackOmnitureData(omniturePojo,
                    PopularAilineActivity.this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Builds the logo grid from the given list with five logos per row; the context is used only
     * for the layout manager.
     */
    private void setupAirlineLogoGrid(Context context, List<PopularAirLineBean> airlines) {
        PopularAirlineAdapter adapter = new PopularAirlineAdapter(PopularAilineActivity.this, airlines);
        airlineLogoRecycler = (RecyclerView) findViewById(R.id.recycler_view_airline_logo);
        airlineLogoRecycler.setHasFixedSize(true);
        airlineLogoRecycler.setNestedScrollingEnabled(false);
        int imageNumberInRow =5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, imageNumberInRow);
        airlineLogoRecycler.setLayoutManager(gridLayoutManager);
        airlineLogoRecycler.setItemAnimator(new DefaultItemAnimator());
        airlineLogoRecycler.setAdapter(adapter);
    }

    /**
     * Packs name, code and image URL into one string with two different separators, for example
     * name "Air X", id "AX", URL "u" gives "Air X - AX-u", so whoever reads the result must split
     * on those exact separators.
     */
    public void selectAirline(PopularAirLineBean popularAirLineBean) {
        returnSelectedAirline(popularAirLineBean.getName() + " - " + popularAirLineBean.getId() + "-" + popularAirLineBean.getImageUrl());
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the analytics dispatcher on every pause; onResume below makes the
        // matching call on every resume.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    private void returnSelectedAirline(String airline) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_flight_info", airline);
        // The caller gets result code 201 and reads the choice under the key
        // "selected_flight_info"; finish closes the screen immediately afterwards.
        setResult(201, returnIntent);
        finish();
    }

    private void setupToolbar() {
        // Installs the custom header layout first, then sets the screen title through
        // AppCommonUtils.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);

        String screenTitle = getResources().getString(R.string.check_flight_select_airline_header);

        AppCommonUtils.setToolbarHeaderText(this, screenTitle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_ailine);
        setupToolbar();
        setNavDrawerMode(-1);
        // Starts the asynchronous database query before the views are looked up; its result is
        // handled in onTaskSuccess.
        loadAirlines();

        clearAirlineButton = (ImageView)findViewById(R.id.iv_clear_airline);
        airlineSearchView = (AutoCompleteTextView) findViewById(R.id.et_airline);
        suggestedAirlineRecycler = (RecyclerView) findViewById(R.id.recycler_view_suggested_airline);
        suggestedHintText = (TextView) findViewById(R.id.txt_hint_popular_suggested_airline);
        // The clear button stays hidden until the search text is non-empty; the text watcher
        // toggles it.
        clearAirlineButton.setVisibility(View.GONE);
        clearAirlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the grid state and empties the field; setText("") also fires
                // onTextChanged with length 0, which shows the grid and hint again and hides the
                // clear button.
                getLogoRecycler(PopularAilineActivity.this).setVisibility(View.VISIBLE);
                getHintText(PopularAilineActivity.this).setVisibility(View.VISIBLE);
                getSuggestedRecycler(PopularAilineActivity.this).setVisibility(View.GONE);
                getSearchView(PopularAilineActivity.this).setText("");
                getSearchView(PopularAilineActivity.this).requestFocus();
            }
        });

        airlineSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // One character only reveals the clear button; two or more switch to the filtered
                // list, for example "A" keeps the logo grid while "AB" hides it and filters the
                // list with "AB".
                if (s.length() > 0) {
                    getClearButton(PopularAilineActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getClearButton(PopularAilineActivity.this).setVisibility(View.GONE);
                }

                if (s.length() > 1) {
                    getSuggestedRecycler(PopularAilineActivity.this).setVisibility(View.VISIBLE);
                    getHintText(PopularAilineActivity.this).setVisibility(View.GONE);
                    getLogoRecycler(PopularAilineActivity.this).setVisibility(View.GONE);
                    // Before the query has returned there is no adapter, so the suggestion list
                    // stays empty while the grid is hidden.
                    if (getAirlineAdapter(PopularAilineActivity.this) != null) {
                        getAirlineAdapter(PopularAilineActivity.this).getFilter().filter(s.toString());
                        getAirlineAdapter(PopularAilineActivity.this).notifyDataSetChanged();
                    }
                } else {
                    getLogoRecycler(PopularAilineActivity.this).setVisibility(View.VISIBLE);
                    getHintText(PopularAilineActivity.this).setVisibility(View.VISIBLE);

                    getSuggestedRecycler(PopularAilineActivity.this).setVisibility(View.GONE);
                }

            }
        });
        // The grid takes its image URLs from PopularFlightUrlUtilities and does not depend on the
        // database query.
        setupAirlineLogoGrid(this, PopularFlightUrlUtilities.newInstance().getImagesUrl(this));
        sendOmnitureEvent();
    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibles, int requestCode) {
          // Only the request code passed by loadAirlines is handled; any other code is ignored.
          if (requestCode == RequestCodes.REQUEST_CODE_ONE.ordinal()){

              // Clearing instead of replacing keeps the same list object, and repeated callbacks
              // do not duplicate entries.
              if(airlines != null) {
                  airlines.clear();
              } else {
                  airlines = new ArrayList<PopularAirLineBean>();
              }
              String url = PopularFlightUrlUtilities.newInstance().getBaseUrlForAirlineLogo(this);
              // Splits the logo URL template into the text before its first "{" and the text from
              // its last "." onward, for example template "P{x}.png" gives prefix "P" and suffix
              // ".png", so code "AB" becomes "PAB.png". A template without "{" or "." makes
              // substring throw.
              int firstIndex = url.indexOf("{");
              String fistPart = url.substring(0,firstIndex);

              int last = url.lastIndexOf(".");
              String lastPart = url.substring(last);

              // A null or empty result leaves the list empty and creates no suggestion adapter.
              if (responsibles != null && responsibles.size() > 0) {
                  for (int i = 0; i < responsibles.size(); i++) {
                      PopularAirLineBean bean = new PopularAirLineBean();
                      // Each returned item is cast to Airline, so the query must return only
                      // Airline rows.
                      Airline airline = (Airline) responsibles.get(i);
                      bean.setImageUrl(fistPart + airline.getAirlineCode() + lastPart);
                      bean.setName(airline.getAirlineName());
                      bean.setId(airline.getAirlineCode());
                      airlines.add(bean);
                  }
                  setupSuggestedAirlines();
              }
          }

    }

    @Override
    public void onTaskError(String s, int requestCode) {

    }

    /**
     * Gets the Airline DAO from the activity's helper and runs the query task with this activity
     * as listener, so the result comes back through onTaskSuccess or onTaskError. Any exception is
     * only logged, which leaves the suggestion list without data.
     */
    public void loadAirlines() {
        try {
            Dao<Airline, Integer> airlineDao = this.getHelper().getAirlineDao();
            FlightStatusQueryTask queryTask = new FlightStatusQueryTask(this, this, RequestCodes.REQUEST_CODE_ONE.ordinal());
            queryTask.execute(airlineDao);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * These static accessors give the anonymous listeners the current field values; they can
     * return null before onCreate has assigned the field or, for the adapter, before the query has
     * returned.
     */
    static RecyclerView getLogoRecycler(PopularAilineActivity activity) {
        return activity.airlineLogoRecycler;
    }

    static RecyclerView getSuggestedRecycler(PopularAilineActivity activity) {
        return activity.suggestedAirlineRecycler;
    }

    static TextView getHintText(PopularAilineActivity activity) {
        return activity.suggestedHintText;
    }

    static ImageView getClearButton(PopularAilineActivity activity) {
        return activity.clearAirlineButton;
    }

    static AutoCompleteTextView getSearchView(PopularAilineActivity activity) {
        return activity.airlineSearchView;
    }

    static AirlineAutoCompleteAdapter getAirlineAdapter(PopularAilineActivity activity) {
        return activity.airlineAdapter;
    }
}
