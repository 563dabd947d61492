/*
 * Gson model of one chat reply. Plain text fields sit beside three optional nested payloads
 * (hotelSearch, faq and bookingSupport), and each payload stays null when its JSON key is absent.
 * Callers read the reply through the getters; the setters only overwrite fields and do no checks.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class ChatResponse2 {

    @SerializedName("displayText")
    String displayText;

    @SerializedName("speech")
    String speech;

    @SerializedName("source")
    String source;

    @SerializedName("id")
    String id;

    /**
     * The nested HotelSearchResult carries the search data, place lists and conversation flags.
     * Check it for null before reading, because Gson leaves it null when "hotelSearch" is missing.
     */
    @SerializedName("hotelSearch")
    HotelSearchResult hotelSearch;

    @SerializedName("faq")
    ChatResponse faq;

    @SerializedName("bookingSupport")
    UpcomingBookingHolder bookingSupport;

    public UpcomingBookingHolder getBookingSupport() {
        return bookingSupport;
    }

    public String getDisplayText() {
        return displayText;
    }

    public ChatResponse getFaq() {
        return faq;
    }

    public HotelSearchResult getHotelSearch() {
        return hotelSearch;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getSpeech() {
        return speech;
    }

    public void setBookingSupport(UpcomingBookingHolder bookingSupport) {
        this.bookingSupport = bookingSupport;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setFaq(ChatResponse faq) {
        this.faq = faq;
    }

    public void setHotelSearch(HotelSearchResult hotelSearch) {
        this.hotelSearch = hotelSearch;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }
}
