/*
 * Runs one background search for the lowest fare between two cities on one date, then builds a
 * fare banner view and passes it to the screen that started the task. doInBackground first turns
 * the city names into city codes from the local airport table, then sends a GET request whose
 * query string comes from buildFareUrl and returns the raw response body. onPostExecute reads the
 * airline code and fare from that body, maps the code to a display name and hands the banner to
 * the callback. The context and the callback are the same object, held only weakly, so each stage
 * stops quietly once it has been collected.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.FareRecommendationBanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.DebugLog;

public class FareRecommendationTask extends AsyncTask<Void, Integer,String> {

    private Date travelDate;
    private String originCity;
    private String destinationCity;
    /**
     * Set in doInBackground from the airport table and read again in onPostExecute, so both code
     * fields are only valid after a successful background run.
     */
    private String originCityCode;
    private String destinationCityCode;
    /**
     * Parallel to airlineCodes: the name at index i belongs to the code at index i, so the two
     * arrays must keep the same order and length.
     */
    private String airlineNames[] = new String[]{"Spicejet","Air India","Go Air","Jet Airways","Air Asia","Vistara","Indigo","Air Costa"};
    private String airlineCodes[] = new String[]{"SG","AI","G8","9W","I5","UK","6E","LB"};
    private WeakReference<Context> contextRef;

    private WeakReference<FareRecommendationCallback> callbackRef;


    /**
     * Must be implemented by the Context given to the constructor; it receives the built banner
     * view together with the normalized city names, their codes and the travel date.
     */
    public interface FareRecommendationCallback{
        void showFareRecommendation(View v, String originCityCode, String destinationCityCode, String originCity, String destinationCity,Date travelDate);
    }


    /**
     * Refuses any context that does not implement the callback, so onPostExecute can always cast
     * it. Only weak references are kept, so a running task does not keep the screen alive.
     */
    public FareRecommendationTask(Date travelDate, String originCity, String destinationCity, Context context) throws Exception {
        if(!(context instanceof FareRecommendationCallback)){
            throw  new Exception("Error:GetFlightRecommendationViewCallback needs to be implemented ");
        }
        callbackRef = new WeakReference<FareRecommendationCallback>((FareRecommendationCallback)context);
        contextRef = new WeakReference<Context>(context);
        this.travelDate = travelDate;
        this.originCity = originCity;
        this.destinationCity = destinationCity;
    }


    /**
     * Linear scan of the code table. A code that is not in the table comes back unchanged, so "XX"
     * is shown as "XX".
     */
    private String getAirlineName(String airlineCode){
        String airlineName = airlineCode;
        for(int i = 0; i < airlineCodes.length; i++){
            if(airlineCodes[i].equals(airlineCode)){
                airlineName = airlineNames[i];
                break;
            }
        }
        return airlineName;
    }

    // Keeps only the city part of "City - Airport" and maps old city names to the stored ones
    private String normalizeCityName(String cityName){
        // A name without "-" is returned as it is, so a bare "Delhi" is not renamed; only "Delhi -
        // X" becomes "New Delhi".
        String normalizedName = cityName;
        if(cityName.contains("-")){
            normalizedName = cityName.split("-")[0].trim();
            if(normalizedName.equals("Delhi")){
                normalizedName = "New Delhi";
            }
            if(normalizedName.equals("Calcutta")) {
                normalizedName = "Kolkata";
            }
        }
        return  normalizedName;
    }

    /**
     * Key and value are both UTF-8 URL-encoded. The pairs follow HashMap iteration order, so the
     * parameter order in the URL is not fixed.
     */
    private static String buildQueryString(Map<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        boolean isFirstElement = true;
        for (String key : queryParams.keySet()) {
            if (isFirstElement) {
                isFirstElement = false;
            } else {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(queryParams.get(key), "UTF-8"));
        }
        return  sb.toString();
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            // If the context has already been collected, null is returned and onPostExecute then
            // does nothing.
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            // The fields are overwritten with the normalized names, so the route text and the
            // callback in onPostExecute use these forms.
            originCity = normalizeCityName(originCity);
            destinationCity = normalizeCityName(destinationCity);

            // The helper is acquired here and released in the inner finally, so the
            // acquire/release count stays balanced even when a lookup throws.
            ORMDatabaseHelper db = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            try {
                Dao<AirportLocation, Integer> airportLocationDao = db.getAirportLocationDao();
                // Takes the first row with a matching CityName. When no row matches, get(0)
                // throws, and the outer catch turns that into a null result.
                originCityCode = airportLocationDao.queryBuilder().where().eq("CityName", originCity).query().get(0).getCityCode();
                destinationCityCode = airportLocationDao.queryBuilder().where().eq("CityName", destinationCity).query().get(0).getCityCode();
            } finally {
                OpenHelperManager.releaseHelper();
            }
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(buildFareUrl(travelDate,originCityCode,destinationCityCode)).openConnection());
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            // Connect and read are each limited to 5000 ms; a timeout also falls into the catch
            // and yields null.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.connect();

            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line = null;
            // Line breaks are dropped by readLine and added back as "\n", which has no effect on
            // JSON parsing.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            return builder.toString();
        } catch (Exception ex) {
           return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Puts airlineCode in place of the {ac} placeholder in a fixed template, so code "AB" gives a
     * path ending in "/AB.webp".
     */
    public String getAirlineLogoUrl(Context context,String airlineCode){
        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(context);
        String earlineLogoURL = appUpdateResponse != null ? appUpdateResponse.getAirlineLogoBaseURL() : "";
        if (earlineLogoURL != null) {
            earlineLogoURL.equals("");
        }
        String airlineLogoUrl = "https://secure.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp".replace("{ac}", airlineCode);
        return  airlineLogoUrl;
    }

    /**
     * The "from" and "to" parameters are both set to the travel date as day-month-year
     * (dd-MM-yyyy), so the request covers a single day.
     */
    public String buildFareUrl(Date travelDate,String originCityCode,String destinationCityCode) throws Exception{
        Map<String,String> fareQueryParams = new HashMap<>();
        fareQueryParams.put("origin",originCityCode);
        fareQueryParams.put("destination",destinationCityCode);
        fareQueryParams.put("tripType","O");
        fareQueryParams.put("from",(new SimpleDateFormat("dd-MM-yyyy")).format(travelDate));
        fareQueryParams.put("to",(new SimpleDateFormat("dd-MM-yyyy")).format(travelDate));
        fareQueryParams.put("src","mobile");
        String fareUrl = "https://www.travel.example/lowest-fare-service/mdomandroid/get-fare?"+buildQueryString(fareQueryParams);
        return fareUrl;
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result covers every failure in doInBackground, including a collected context, an
        // unknown city and network errors.
        if(result == null){
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // Key "la" holds the airline code and "lf" the fare as an integer; if either is
            // missing, a JSONException is raised and only logged.
            String airlineCode = json.getString("la");
            int  fare = json.getInt("lf");
            String airlineName = getAirlineName(airlineCode);
            FareRecommendationCallback callback  = callbackRef.get();
            Context context = contextRef.get();
            if(callback == null || context == null){
                return;
            }
            // Built from the normalized names, for example "Mumbai-Kolkata".
            String route = originCity+"-"+destinationCity;
            String imageUrl = "";
            View fareView = (new FareRecommendationBanner(route,airlineName,fare,imageUrl)).createView(context);
            callback.showFareRecommendation(fareView,originCityCode,destinationCityCode,originCity,destinationCity,travelDate);
        }catch (JSONException ex){
            DebugLog.error(ex.getMessage());
        }
    }
}
