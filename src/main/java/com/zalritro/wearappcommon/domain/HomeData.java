/*
 * Holds the home payload: lists of offers, weather forecasts and third-party banners read from
 * JSON by Gson.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeData {

    @SerializedName("offers")
    private List<Offer> offers = new ArrayList<>();
    /**
     * This list starts null while the other two start empty; Gson keeps these starting values for
     * absent keys, so only weather needs a null check when its key is missing.
     */
    @SerializedName("weather")
    private List<WeatherForecast> weather = null;
    @SerializedName("thirdPartyBanners")
    private List<Banner> thirdPartyBanners = new ArrayList<>();

    public List<Offer> getOffers() {
        return offers;
    }

    public List<Banner> getThirdPartyBanners() {
        return thirdPartyBanners;
    }

    public List<WeatherForecast> getWeather() {
        return weather;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setThirdPartyBanners(List<Banner> thirdPartyBanners) {
        this.thirdPartyBanners = thirdPartyBanners;
    }

    public void setWeather(List<WeatherForecast> weather) {
        this.weather = weather;
    }
}
