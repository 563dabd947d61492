/*
 * Extracts address parts from a Google geocoding JSON reply whose results array holds address
 * objects. The constructor walks the results in order, and parseResult keeps the first formatted
 * address and hands each address component to parseLocationDetails, which fills fields by
 * component type. The getters then fall back to defaults when a part is missing.
 */
package com.zalritro.cars.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Locality {

    private String locality = null;

    private String country = null;

    private String neighborhood = null;

    private String route = null;

    private String sublocality = null;

    private String formatted_address = null;

    public Locality() {
    }

    public Locality(JSONObject object) throws JSONException {
        JSONArray resultArray = object.getJSONArray("results");

        for (int i = 0; i < resultArray.length(); i++) {
            // Scanning stops once locality, country, neighborhood, route and sublocality are all
            // set. Until then each further result can overwrite the first four, while sublocality
            // keeps its first value.
            if (locality == null || country == null || neighborhood == null || route == null || sublocality == null) {
                JSONObject addressObject = resultArray.getJSONObject(i);
                parseResult(addressObject);
            } else
                break;
        }
    }

    private void parseResult(JSONObject addressObject) throws JSONException {

        // Only the first parsed result's formatted address is kept, and getString throws if that
        // result lacks the key.
        if (formatted_address == null) {
            formatted_address = addressObject.getString("formatted_address");
        }

        JSONArray address_components = addressObject
                .getJSONArray("address_components");

        for (int j = 0; j < address_components.length(); j++) {
            JSONObject types = address_components.getJSONObject(j);
            parseLocationDetails(types);
        }

    }

    private void parseLocationDetails(JSONObject types) throws JSONException {
        JSONArray jsonArray = types.getJSONArray("types");
        for (int i = 0; i < jsonArray.length(); i++) {
            String type = jsonArray.getString(i);
            // One component can list several types, and each matching type stores the component's
            // long_name.
            if (type.equals("locality")) {
                locality = types.getString("long_name");
            } else if (type.equals("country")) {
                country = types.getString("long_name");
            } else if (type.equals("neighborhood")) {
                neighborhood = types.getString("long_name");
            } else if (type.equals("route")) {
                route = types.getString("long_name");
            } else if (type.equals("sublocality")) {
                if (sublocality == null)
                    sublocality = types.getString("long_name");
            }
        }
    }

    public Boolean isIndia() {
        // A missing country counts as India, so a reply without a country component returns true.
        if (country == null) {
            return true;
        } else {
            if (country != null && country.equals("India")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isBangalore() {
        // As in isIndia, a missing locality counts as a match.
        return locality == null || locality != null && locality.equals("Bengaluru");
    }

    /**
     * Joins route, neighborhood and sublocality. For example, route R and sublocality S give "R,
     * S.", while route alone gives "R, " with a trailing separator.
     */
    private StringBuffer getLocationName() {
        final StringBuffer locationNameBuffer;
        locationNameBuffer = new StringBuffer();
        if (route != null) {
            locationNameBuffer.append(route);
            locationNameBuffer.append(", ");
        }
        if (neighborhood != null) {
            locationNameBuffer.append(neighborhood);
            locationNameBuffer.append(", ");
        }
        if (sublocality != null) {
            locationNameBuffer.append(sublocality);
            locationNameBuffer.append(".");
        }
        return locationNameBuffer;
    }

    public String getCityName() {
        String cityName = "Bengaluru";
        if (locality != null) {
            cityName = locality;
        }
        return cityName;
    }

    public void setFormattedAddress(String formattedAddress) {
        formatted_address = formattedAddress;
    }

    public String getFormattedAddress() {
        // Falls back to the joined parts only when no formatted address was parsed or set.
        if (formatted_address == null) {
            return getLocationName().toString();
        } else {
            return formatted_address;
        }
    }

    public String getCountryName() {
        return country;
    }
}
