/*
 * Builds the JSON body of a voice flight-search request for Gson. The constructor sets the query,
 * session id, earlier response container, city and page, and fills two fixed filter lists; lang
 * and channel start with defaults. Gson serializes fields directly, so currentCity and page are
 * sent even though they have no getters.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceSearchRequest {
    @SerializedName("lang")
    private String lang = "en";
    @SerializedName("channel")
    private String channel = "mobileAndroid";
    @SerializedName("query")
    private String query;
    @SerializedName("selection_filter")
    private ArrayList<String> selectionFilter;
    @SerializedName("sorting_filter")
    private ArrayList<String> sortingFilter;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * This field is sent under the JSON key "remove" and carries the container from an earlier
     * reply; VoiceSearchResponse uses the same key for a boolean.
     */
    @SerializedName("remove")
    private VoiceSearchResponseContainer voiceSearchResponseContainer;
    @SerializedName("currentCity")
    private String currentCity;
    @SerializedName("page")
    private String page;

    public VoiceSearchRequest(String query, String sessionId, VoiceSearchResponseContainer voiceSearchResponseContainer, String currentCity, String page) {
        this.query = query;
        this.sessionId = sessionId;
        // The selection keys ordinal, time, Response and flights_codes, and the sorting keys
        // Depart_Sort, Duration, price and arrival, all match field keys of VoiceSearchResponse.
        // Every new request starts with these four and four entries in this order.
        this.selectionFilter = new ArrayList<>();
        this.sortingFilter = new ArrayList<>();
        this.selectionFilter.add("ordinal");
        this.selectionFilter.add("time");
        this.selectionFilter.add("Response");
        this.selectionFilter.add("flights_codes");
        this.sortingFilter.add("Depart_Sort");
        this.sortingFilter.add("Duration");
        this.sortingFilter.add("price");
        this.sortingFilter.add("arrival");
        this.voiceSearchResponseContainer = voiceSearchResponseContainer;
        this.currentCity = currentCity;
        this.page = page;

    }

    public String getChannel() {
        return channel;
    }

    public String getLang() {
        return lang;
    }

    public String getQuery() {
        return query;
    }

    /**
     * This getter returns the live list, so adding to it changes what the next serialization
     * sends; the setters instead replace the whole list.
     */
    public ArrayList<String> getSelectionFilter() {
        return selectionFilter;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<String> getSortingFilter() {
        return sortingFilter;
    }

    public VoiceSearchResponseContainer getVoiceSearchResponseContainer() {
        return voiceSearchResponseContainer;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSelectionFilter(ArrayList<String> selectionFilter) {
        this.selectionFilter = selectionFilter;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSortingFilter(ArrayList<String> sortingFilter) {
        this.sortingFilter = sortingFilter;
    }

    public void setVoiceSearchResponseContainer(VoiceSearchResponseContainer voiceSearchResponseContainer) {
        this.voiceSearchResponseContainer = voiceSearchResponseContainer;
    }
}
