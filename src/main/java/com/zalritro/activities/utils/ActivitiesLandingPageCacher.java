package com.zalritro.activities.utils;

import com.zalritro.activities.landingpage.LandingPageResponseContainer;

/**
 * Keeps the last landing page shown (and its city's name) for the life of the process, so that
 * the landing screen opened again redraws it without locating the user and asking the server
 * anew.
 */
public class ActivitiesLandingPageCacher {

    private static ActivitiesLandingPageCacher instance;

    private LandingPageResponseContainer landingPageResponse;
    private String cityName;

    private ActivitiesLandingPageCacher() {
    }

    public static synchronized ActivitiesLandingPageCacher getInstance() {
        if (instance == null) {
            instance = new ActivitiesLandingPageCacher();
        }
        return instance;
    }

    public LandingPageResponseContainer getLandingPageResponse() {
        return landingPageResponse;
    }

    public void setLandingPageResponse(LandingPageResponseContainer landingPageResponse) {
        this.landingPageResponse = landingPageResponse;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
