/*
 * Shows a grid of airlines for web check-in and opens a chosen airline's check-in page in
 * WebCheckInWebviewActivity. onCreateView inflates the layout and keeps the grid;
 * onActivityCreated then loads the items from the stored app-update response or the default list,
 * fills the grid, and on first creation with a FLIGHT_NAME argument opens the matching airline
 * directly. Grid clicks and the direct path both go through open and notify a hosting
 * WebCheckInActivity; only clicks also send analytics.
 */
package com.zalritro.appcommons.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.appcommons.activity.WebCheckInWebviewActivity;
import com.zalritro.appcommons.adapters.WebCheckInListAdapter;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.WebCheckInItem;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;
import java.util.List;

public class WebCheckInListFragment extends Fragment {


    /**
     * Filled by loadWebCheckInItems; openAirlineByName reads it, so loading must come first.
     */
    List<WebCheckInItem> webCheckInItems = null;
    String flightName;
    GridView airlineGrid;

    public WebCheckInListFragment() {
    }


    /**
     * Builds the adapter from the items plus a logo URL split into a prefix and a suffix around
     * the airline code placeholder, and wires clicks to open check-in.
     */
    private void populateGrid(final List<WebCheckInItem> items) {


        // The logo template comes from SharedPreferenceUtils, while the item list comes from
        // AppCommonsSharedPreference.
        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
        String imageBaseURL = "";

        if (appUpdateResponse != null) {
            imageBaseURL = appUpdateResponse.getAirlineLogoBaseURL();
        }

        // A missing or empty template falls back to the built-in one.
        if (imageBaseURL == null || imageBaseURL.equals("")) {
            imageBaseURL = "https://images.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp";
        }


        // The logo URL template is split around the airline code placeholder
        String base = imageBaseURL.substring(0, imageBaseURL.indexOf("{"));
        // With the built-in template, base ends with the airlinelogo/ path segment and ext is
        // .webp; a template without "{" makes substring throw, which loadWebCheckInItems catches
        // and logs, leaving the grid empty.
        String ext = imageBaseURL.substring(imageBaseURL.lastIndexOf("."));


        WebCheckInListAdapter adapter = new WebCheckInListAdapter(getActivity(),
                items, base, ext);

        airlineGrid.setAdapter(adapter);
        airlineGrid.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes the same list the adapter was given.
                        WebCheckInItem item = items.get(position);
                        String checkInURL = item.getWebcheckinUrl();
                        String airlineName = item.getAirlineName();

                        // An empty URL ignores the click; a null URL is not equal to "" so it
                        // proceeds to open.
                        if (!"".equalsIgnoreCase(checkInURL)) {
                            open(airlineName, checkInURL);

                            if (getActivity() instanceof WebCheckInActivity) {
                                ((WebCheckInActivity) getActivity()).trackCheckInAction();
                            }

                            // Analytics keys are sent exactly as written.
                            HashMap<String, Object> props = new HashMap<String, Object>();
                            props.put("prodcut_name", "flights");
                            props.put("activity_name", "Flight Web Check-in");
                            props.put("method_name", "WebCheckinClick");
                            props.put("airlineName", airlineName);
                            AnalyticsDispatcher.dispatchUserProperties(props);
                        }

                    }
                });
    }

    /**
     * Prefers the item list from the stored app-update response, falls back to the default list,
     * then fills the grid; any exception is only logged.
     */
    private void loadWebCheckInItems() {
        try {


            AppUpdateResponse appUpdateResponse = AppCommonsSharedPreference.getAppUpdateResponse(getActivity());

            if (appUpdateResponse != null && appUpdateResponse.getPreferences() != null &&
                    appUpdateResponse.getPreferences().getWebCheckInItems() != null) {
                webCheckInItems = appUpdateResponse.getPreferences().getWebCheckInItems();
            } else {
                webCheckInItems = CommonUtils.getDefaultWebCheckInList();
            }

            if (webCheckInItems == null) {
                webCheckInItems = CommonUtils.getDefaultWebCheckInList();
            }

            populateGrid(webCheckInItems);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Expects input already lowercased with whitespace removed; an airline name is normalized the
     * same way, so "Air Example" becomes "airexample", while the code is only lowercased. The
     * first match wins.
     */
    private void openAirlineByName(String airlineNameAccepted) {


        String airlineName = "";
        String checkInURL = "";
        boolean match = false;

        WebCheckInItem item = null;
        for (int i = 0; i < webCheckInItems.size(); i++) {
            item = webCheckInItems.get(i);
            String name = item.getAirlineName().toLowerCase().replaceAll("\\s", "");

            if (name.equals(airlineNameAccepted)
                    || item.getAirlineCode().toLowerCase().equals(airlineNameAccepted)) {
                airlineName = item.getAirlineName();
                checkInURL = item.getWebcheckinUrl();

                match = true;
                break;
            }
        }

        // No match or an empty URL does nothing; unlike a grid click, this path sends no
        // analytics.
        if (match && !"".equalsIgnoreCase(checkInURL)) {

            open(airlineName, checkInURL);

            if(getActivity() instanceof  WebCheckInActivity) {
                ((WebCheckInActivity) getActivity()).trackCheckInAction();
            }

        }
    }

    /**
     * Needs an attached activity, since it builds and starts the intent through getActivity.
     */
    private void open(String airlineName, String checkInURL) {

        Intent webCheckinIntent = new Intent(getActivity(), WebCheckInWebviewActivity.class);
        webCheckinIntent.putExtra("airlineName", airlineName);
        webCheckinIntent.putExtra("webCheckInURL", checkInURL);
        getActivity().startActivity(webCheckinIntent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadWebCheckInItems();

        Bundle bundle = this.getArguments();
        // The savedInstanceState check limits the direct open to first creation, so recreation
        // after rotation does not reopen the page.
        if (savedInstanceState == null && bundle != null && bundle.getString("FLIGHT_NAME") != null) {
            flightName = bundle.getString("FLIGHT_NAME");

            String airlineNameAccepted = flightName.toLowerCase().replaceAll("\\s", "");
            openAirlineByName(airlineNameAccepted);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.activity_web_check_in, container, false);

        // The grid must exist before onActivityCreated fills it.
        airlineGrid = (GridView) rootView.findViewById(R.id.web_checkin_item_container);

        return rootView;
    }

    @Override
    public void onDetach() {
        // Drops the view reference when leaving the activity.
        airlineGrid = null;
        super.onDetach();
    }

}
