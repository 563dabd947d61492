/*
 * Builds the requests this app sends to the Google Maps web services. getAutocompleteAPI assembles
 * a full place-autocomplete query URL. getBuilder gives a Retrofit adapter rooted at the Maps host
 * for other calls. isCountryIndia reads the app-wide country from Globals and decides whether
 * autocomplete is limited to India.
 */
package com.zalritro.cars.location.google;

import com.zalritro.cars.utils.Globals;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class GoogleConstants {
	
	public static final String AUTOCOMPLETE_API = "https://maps.googleapis.com/maps/api/place/autocomplete/json?";
	
	public static String SERVER_API_KEY = "YOUR_SERVER_API_KEY";
	public static String ANDROID_API_KEY = "YOUR_ANDROID_API_KEY";
	
	public static final String MAPS_API = "https://maps.googleapis.com/";

	public static final String GEOCODE_API = "/maps/api/place/details/json";
	
	/**
	 * Query parameters are appended in a fixed order: key, then the optional country filter, then
	 * the optional location bias, then the input.
	 */
	public static String getAutocompleteAPI(String input, double latitude, double longitude) throws UnsupportedEncodingException {
		
		StringBuilder builder = new StringBuilder(GoogleConstants.AUTOCOMPLETE_API);
        builder.append("key=" + GoogleConstants.SERVER_API_KEY);
        if(isCountryIndia()){
            builder.append("&components=country:in");
        }
        // If latitude & longitude is available
        if(Double.compare(latitude,0) != 0 && Double.compare(longitude,0) != 0){
            // A coordinate of exactly 0 on either axis counts as unknown. For example, (12.9,
            // 77.6) adds location=12.9,77.6 with radius=30000, while (12.9, 0) or (0, 0) sends no
            // location bias.
            builder.append("&location="+ latitude +"," +  longitude);
            builder.append("&"+ "radius=30000");
        }
        // Only the user's text is URL-encoded, as UTF-8. The other values are appended raw, so
        // they must already be URL-safe.
        builder.append("&input=" + URLEncoder.encode(input, "utf8"));
        return builder.toString();
    }

    /**
     * Each request gets a JSON Content-Type header, and full request and response logging is
     * turned on. A new adapter is built on every call.
     */
    public static RestAdapter getBuilder(){
        return new RestAdapter.Builder()
                .setEndpoint(GoogleConstants.MAPS_API)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {request.addHeader("Content-Type", "application/json");}
                })
                .build();
    }

    public static boolean isCountryIndia(){
        String currentCountryCode = Globals.getInstance().getCountry();
        // The check is a case-insensitive substring match on the country name, so "India" and
        // "republic of india" both pass. A null country gives false.
        return (currentCountryCode != null && (currentCountryCode.toLowerCase().contains("india")));
    }

}
