/*
 * Holds the filter options for a hotel search: multi-select and range filters from JSON, two
 * rating filters and a showTA flag. It implements the networking package's Responsible interface;
 * here the request-code methods keep no state. As a Parcelable it writes only rangeFilterList and
 * then multiSelectFilterList. The rating filters and showTA are reached through their getters and
 * setters.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterDetails implements Responsible,Parcelable {

    @SerializedName("multiSelectFilters")
	List<MultiSelectFilter> multiSelectFilterList;
    @SerializedName("rangeFilters")
	List<RangeFilter> rangeFilterList;
	/**
	 * Both rating filters start as new RatingFilter objects, so the getters return an object from
	 * the start.
	 */
	RatingFilter starRating = new RatingFilter();
	RatingFilter tripAdvisorRating = new RatingFilter();
    @SerializedName("showTA")
    boolean showTA;

	/**
	 * Also starts both filter lists empty; the rating filters are created again here on top of the
	 * field initializers.
	 */
	public HotelFilterDetails() {
        multiSelectFilterList = new ArrayList<>();
        rangeFilterList = new ArrayList<>();
		starRating = new RatingFilter();
		tripAdvisorRating = new RatingFilter();
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(rangeFilterList);
        out.writeList(multiSelectFilterList);
    }

    /**
     * Private, so only CREATOR builds from a parcel. Field initializers still run here, so
     * starRating and tripAdvisorRating are fresh RatingFilter objects and showTA is false in the
     * result.
     */
    private HotelFilterDetails(Parcel in) {
        rangeFilterList = new ArrayList<RangeFilter>();
        in.readList(rangeFilterList, RangeFilter.class.getClassLoader());
        multiSelectFilterList = new ArrayList<MultiSelectFilter>();
        in.readList(multiSelectFilterList, MultiSelectFilter.class.getClassLoader());

    }

    public static final Creator<HotelFilterDetails> CREATOR = new Creator<HotelFilterDetails>() {
        @Override
        public HotelFilterDetails createFromParcel(Parcel in) {
            return new HotelFilterDetails(in);
        }

        @Override
        public HotelFilterDetails[] newArray(int size) {
            return new HotelFilterDetails[size];
        }
    };

	public List<MultiSelectFilter> getMultiSelectFilterList() {
		return multiSelectFilterList;
	}

	public List<RangeFilter> getRangeFilterList() {
		return rangeFilterList;
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public RatingFilter getStarRating() {
		return starRating;
	}

	public RatingFilter getTripAdvisorRating() {
		return tripAdvisorRating;
	}

	public boolean isShowTA() {
		return showTA;
	}

	public void setMultiSelectFilterList(
			List<MultiSelectFilter> multiSelectFilterList) {
		this.multiSelectFilterList = multiSelectFilterList;
	}

	public void setRangeFilterList(List<RangeFilter> rangeFilterList) {
		this.rangeFilterList = rangeFilterList;
	}

	@Override
	public void setRequestCode(RequestCodes codes) {
	}

	public void setShowTA(boolean showTA) {
		this.showTA = showTA;
	}

	public void setStarRating(RatingFilter starRating) {
		this.starRating = starRating;
	}

	public void setTripAdvisorRating(RatingFilter tripAdvisorRating) {
		this.tripAdvisorRating = tripAdvisorRating;
	}

}
