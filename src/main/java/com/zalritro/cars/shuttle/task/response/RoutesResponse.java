/*
 * Holds the routes Gson parses from the routes key, and derives a summary sentence and an
 * emptiness flag from the current list's size.
 */
package com.zalritro.cars.shuttle.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.shuttle.models.Route;

import java.util.ArrayList;
import java.util.List;

public class RoutesResponse {

    @SerializedName("routes")
    @Expose
    private List<Route> routes = new ArrayList<>();

    /**
     * Reads the size at call time, so after setRoutes the text reflects the new list.
     */
    public String getCountText() {
        return "We found "+ routes.size() + " available routes";
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public boolean isResultEmpty() {
        return getRoutes().isEmpty();
    }

}
