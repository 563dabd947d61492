package com.zalritro.activities.SRP.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The filter values of a search result ("filterValues"): the price ranges the found activities
 * fall in, each with how many activities it holds. The filter screen keeps the user's choice in
 * each range's selected flag, and FilterPrefStorage stores the whole object as JSON.
 */
public class FilterResponse implements Serializable {

    @SerializedName("priceFilters")
    private List<PriceFilter> priceFilterList;

    public List<PriceFilter> getPriceFilterList() {
        return priceFilterList;
    }

    /** A price range, both ends included, and the number of activities in it. */
    public static class PriceFilter implements Serializable {

        @SerializedName("minPrice")
        private int minPrice;

        @SerializedName("maxPrice")
        private int maxPrice;

        @SerializedName("count")
        private int count;

        @SerializedName("selected")
        private boolean selected;

        public int getMinPrice() {
            return minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public int getCount() {
            return count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIsSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
