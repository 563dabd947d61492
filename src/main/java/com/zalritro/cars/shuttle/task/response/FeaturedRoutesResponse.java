/*
 * Carries a titled list of routes that Gson fills from the "title" and "routes" keys. A key the
 * answer leaves out stays null, so check getRoutes() for null before iterating over it.
 */
package com.zalritro.cars.shuttle.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zalritro.cars.shuttle.models.Route;

import java.util.List;

/**
 * Routes the shuttle home suggests near a start point, under a title.
 */
public class FeaturedRoutesResponse {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the list held in the field itself, as Gson built it or as it was last set.
     */
    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }
}
