package com.zalritro.activities.tourgrade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The traveller choice of the availability screen, sent as the JSON body of productType.htm and
 * kept (as that JSON) for the later price and traveller requests: the activity, the chosen day
 * ("yyyy-MM-dd") and how many travellers of each age band go.
 */
public class ProductTypeRequestModel {

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("selectedDate")
    private String selectedDate;

    @SerializedName("ageBands")
    private List<AgeBandItemCount> ageBandCounts;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public List<AgeBandItemCount> getAgeBandCounts() {
        return ageBandCounts;
    }

    public void setAgeBandCounts(List<AgeBandItemCount> ageBandCounts) {
        this.ageBandCounts = ageBandCounts;
    }

    /** How many travellers of one age band. */
    public class AgeBandItemCount {
        @SerializedName("bandId")
        private int bandId;

        @SerializedName("count")
        private int count;

        public int getBandId() {
            return bandId;
        }

        public void setBandId(int bandId) {
            this.bandId = bandId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
