/*
 * Holds user profile and location fields and converts them to and from a JSONObject keyed by the
 * constants below. build(AnalyticsDetails) writes only the strings that are non-null and
 * non-empty, the coordinates that are non-null and the extras that are non-empty.
 * build(JSONObject) reads the fields back into an instance through its setters. A round trip is
 * not exact: strings that were left out come back as "" rather than null. Instances are made with
 * the Builder or the JSON reader, and public setters can change them later.
 */
package com.teldalor.android;

import java.util.Map;

import com.teldalor.android.util.DisplayUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsDetails {
    /**
     * Both build methods use these keys, so changing one changes the JSON format in both
     * directions.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_AGE = "user_age";
    public static final String GENDER = "gender";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String EXTRAS = "extras";

    /**
     * Every field, including age, is a plain String. The coordinates are boxed Doubles so that
     * null can mark them as absent.
     */
    private String userId, userName, userEmail, userAge, gender, city, state, country;
    private Double latitude, longitude;
    private Map<String, String> extras;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the stored map itself, so a caller's edits change this object's extras.
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    public String getGender() {
        return gender;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getState() {
        return state;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Used only by Builder.build, which may pass null for any field.
     */
    private AnalyticsDetails(String userId, String userName, String userEmail, String userAge, String gender, String city,
                             String state, String country, Double latitude, Double longitude, Map<String, String> extras) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userAge = userAge;
        this.gender = gender;
        this.city = city;
        this.state = state;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.extras = extras;
    }

    /**
     * Creates an empty instance that build(JSONObject) then fills through the setters.
     */
    private AnalyticsDetails(){}

    /**
     * The argument must not be null: a null fails on the first field read. JSONObject.put throws
     * JSONException for a NaN or infinite Double, so such a latitude or longitude makes this
     * method throw.
     */
    public static JSONObject build(AnalyticsDetails analyticsDetails) throws JSONException {
        JSONObject json = new JSONObject();
        String str;

        str = analyticsDetails.userId;
        // An empty string counts as absent. For example, a userId of "" adds no user_id key.
        if (str!=null && !str.isEmpty()){
            json.put(USER_ID, str);
        }

        str = analyticsDetails.userName;
        if (str!=null && !str.isEmpty()){
            json.put(USER_NAME, str);
        }

        str = analyticsDetails.userEmail;
        if (str!=null && !str.isEmpty()){
            json.put(USER_EMAIL, str);
        }

        str = analyticsDetails.userAge;
        if (str!=null && !str.isEmpty()){
            json.put(USER_AGE, str);
        }

        str = analyticsDetails.gender;
        if (str!=null && !str.isEmpty()){
            json.put(GENDER, str);
        }

        str = analyticsDetails.city;
        if (str!=null && !str.isEmpty()){
            json.put(CITY, str);
        }

        str = analyticsDetails.state;
        if (str!=null && !str.isEmpty()){
            json.put(STATE, str);
        }

        str = analyticsDetails.country;
        if (str!=null && !str.isEmpty()){
            json.put(COUNTRY, str);
        }

        Double num = analyticsDetails.latitude;
        if (num!=null){
            json.put(LATITUDE, num);
        }

        num = analyticsDetails.longitude;
        if (num!=null){
            json.put(LONGITUDE, num);
        }

        Map<String, String> map = analyticsDetails.extras;
        if (map!=null && !map.isEmpty()){
            JSONObject jsonObject = new JSONObject(map);
            json.put(EXTRAS, jsonObject);
        }
        return  json;
    }

    /**
     * Returns null for a null input instead of an empty instance.
     */
    public static AnalyticsDetails build(JSONObject json) throws JSONException {
        if (json == null){
            return null;
        }

        AnalyticsDetails analyticsDetails = new AnalyticsDetails();
        String str;
        Double num;

        // optString returns "" for a missing key, so JSON without "gender" gives a getGender() of
        // "". It also turns a non-string value into text, so a user_age of 30 becomes "30".
        str = json.optString(USER_ID);
        String userId = str;

        str = json.optString(USER_NAME);
        String userName = str;

        str = json.optString(USER_EMAIL);
        String userEmail = str;

        str = json.optString(USER_AGE);
        String userAge = str;

        str = json.optString(GENDER);
        String gender = str;

        str = json.optString(CITY);
        String city = str;

        str = json.optString(STATE);
        String state = str;

        str = json.optString(COUNTRY);
        String country = str;

        // optDouble gives NaN for a missing or non-numeric value; latitude and longitude are then
        // set to null.
        num = json.optDouble(LATITUDE);
        Double latitude = num.isNaN() ? null : num;

        num = json.optDouble(LONGITUDE);
        Double longitude = num.isNaN() ? null : num;

        Map<String , String > map = null;
        JSONObject obj;
        // optJSONObject gives null when the key is missing or holds something other than an
        // object, such as "extras":"x". Extras then stays null.
        obj = json.optJSONObject(EXTRAS);
        if (obj!=null){
            map = DisplayUtils.toMap(obj);
        }
        Map<String, String> extras = map;

        analyticsDetails.setUserId(userId);
        analyticsDetails.setUserName(userName);
        analyticsDetails.setUserEmail(userEmail);
        analyticsDetails.setUserAge(userAge);
        analyticsDetails.setGender(gender);
        analyticsDetails.setCity(city);
        analyticsDetails.setState(state);
        analyticsDetails.setCountry(country);
        analyticsDetails.setLatitude(latitude);
        analyticsDetails.setLongitude(longitude);
        analyticsDetails.setExtras(extras);

        return analyticsDetails;
    }

    /**
     * Fields that are never set stay null. build does no checking and passes every field to the
     * private constructor.
     */
    public static class Builder{
        private String userId, userName, userEmail, userAge, gender, city, state, country;
        private Double latitude, longitude;
        private Map<String, String> extras;

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setUserAge(String userAge) {
            this.userAge = userAge;
            return this;
        }

        public Builder setUserEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }


        public AnalyticsDetails build(){
            return new AnalyticsDetails(userId, userName, userEmail, userAge, gender, city, state, country, latitude, longitude, extras);
        }
    }
}
