/*
 * Parses Google Places JSON replies. Autocomplete predictions are kept in placesArray, which the
 * title list and position lookups then read, and place details are reduced to a latitude/longitude
 * pair. Call parseAutoCompleteData before the position getters, because they index the list it
 * fills.
 */
package com.zalritro.cars.location.google.response;

import com.zalritro.cars.location.google.GooglePlace;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleResponseHandler {


    /**
     * Replaced on each autocomplete parse, so indexes from getAddressList match getIdAtPosition
     * and getPlaceAtPosition only until the next parse.
     */
    ArrayList<GooglePlace> placesArray = new ArrayList();

    public ArrayList<String> getAddressList() {
        return getTitleArrayList(placesArray);
    }


    public String getIdAtPosition(int position) {
        return placesArray.get(position).getId();
    }

    public GooglePlace getPlaceAtPosition(int position) {
        return placesArray.get(position);
    }

    private ArrayList<String> getTitleArrayList(
            ArrayList<GooglePlace> placesArray) {
        ArrayList<String> titleArrayList = new ArrayList<>();
        for (GooglePlace googlePlace : placesArray) {
            titleArrayList.add(googlePlace.getPlaceName());
        }
        return titleArrayList;
    }

    public void parseAutoCompleteData(JSONObject response) throws JSONException {

        JSONArray jsonArray = response.getJSONArray("predictions");
        // Clearing keeps stale suggestions out. If getJSONArray throws, the old list stays intact
        // because clearing comes after it, but an error inside the loop leaves a partial list.
        placesArray.clear();
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject predictionsObject = jsonArray.getJSONObject(index);
            GooglePlace googlePlace = new GooglePlace();

            googlePlace.setPlaceName(predictionsObject.getString("description"));

            googlePlace.setId(predictionsObject.getString("place_id"));

            placesArray.add(googlePlace);

        }
    }

    public Double[] parseGeocodeData(JSONObject response) throws JSONException {

        // Index 0 is latitude and index 1 is longitude, read from result.geometry.location.
        Double[] coordinates = new Double[2];

        JSONObject result = response.getJSONObject("result");

        JSONObject geometry = result.getJSONObject("geometry");

        JSONObject location = geometry.getJSONObject("location");

        coordinates[0] = location.getDouble("lat");
        coordinates[1] = location.getDouble("lng");

        return coordinates;
    }


}
