/*
 * Tracks a rating filter made of a maximum rating (JSON "maxVal", default 5), one selected rating
 * and a set of active values. The filter counts as applied when the selected rating is above 0 or
 * the set holds any value.
 */
package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.Filter;

import java.util.HashSet;
import java.util.Set;

public class RatingFilter extends Filter{
    @SerializedName(value = "maxVal")
    private int maxRating = 5;
    private int selRating = 0;
    private Set<Integer> activeVals;

    public RatingFilter() {
        activeVals = new HashSet();
    }

    @Override
    public void resetFilter() {
        selRating = 0;
        // The null check is needed because setActiveVals accepts null.
        if (activeVals != null)
            activeVals.clear();
    }

    /**
     * Copies only the maximum rating. The copy starts with rating 0 and an empty set, so it begins
     * unapplied.
     */
    public RatingFilter(RatingFilter rF) {
        this.maxRating = rF.getMaxRating();
        activeVals = new HashSet();
    }

    public Set<Integer> getActiveVals() {
        return activeVals;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    public int getMaxRating() {
        return maxRating;
    }

    public int getSelRating() {
        return selRating;
    }

    @Override
    public boolean isFilterApplied() {
        if (selRating <= 0) {
            if (activeVals == null || activeVals.isEmpty())
                return false;
        }
        return true;
    }

    public void setActiveVals(Set<Integer> activeVals) {
        this.activeVals = activeVals;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
    }

    public void setSelRating(int selRating) {
        this.selRating = selRating;
    }

}
