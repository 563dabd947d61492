/*
 * Groups a hotel's user reviews with their total count, rating text and the read, write and
 * rating-image URLs, mapped by Gson from JSON keys such as "reviewWriteURL", and makes the group
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two methods must change together.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelReviewDetails implements Parcelable {

    private ArrayList<ReviewDetails> reviews;
    private String totalUserReviews;

    @SerializedName("reviewWriteURL")
    private String reviewWriteUrl;

    @SerializedName("reviewsReadURL")
    private String reviewsReadUrl;

    @SerializedName("reviewRating")
    private String reviewRating;

    @SerializedName("ratingImageURL")
    private String ratingImageUrl;


    /**
     * Checks that the stored count parses as an int and, on any failure, overwrites the field with
     * "0" before returning it, so the object itself changes. For example, "42" is returned as it
     * is, while null, "4.5", "12 reviews" or "3000000000" (beyond int range) all become "0".
     */
    public String getTotalUserReviews() {
        try        {
            Integer.parseInt( totalUserReviews );
        } catch( Exception e ) {
            this.totalUserReviews = "0";
        }
        return totalUserReviews;
    }

    public HotelReviewDetails(Parcel in) {
        // A new list is assigned before readList fills it, so an unparceled object holds a list
        // rather than null. Each element is loaded with the class loader of ReviewDetails.
        in.readList(this.reviews = new ArrayList<ReviewDetails>(), ReviewDetails.class.getClassLoader());
        this.totalUserReviews = in.readString();
        this.reviewWriteUrl = in.readString();
        this.reviewsReadUrl = in.readString();
        this.reviewRating = in.readString();
        this.ratingImageUrl = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.reviews);
        dest.writeString(this.totalUserReviews);
        dest.writeString(this.reviewWriteUrl);
        dest.writeString(this.reviewsReadUrl);
        dest.writeString(this.reviewRating);
        dest.writeString(this.ratingImageUrl);
    }

    public HotelReviewDetails() {
    }

    public static final Creator<HotelReviewDetails> CREATOR = new Creator<HotelReviewDetails>() {
        @Override
        public HotelReviewDetails createFromParcel(Parcel parcel) {
            return new HotelReviewDetails(parcel);
        }


        @Override
        public HotelReviewDetails[] newArray(int size) {
            return new HotelReviewDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getRatingImageUrl() {
        return ratingImageUrl;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    /**
     * @return reviewWriteUrl
     */
    public String getReviewWriteUrl() {
        return reviewWriteUrl;
    }


    public ArrayList<ReviewDetails> getReviews() {
        return reviews;
    }


    public String getReviewsReadUrl() {
        return reviewsReadUrl;
    }


    public void setRatingImageUrl(String ratingImageUrl) {
        this.ratingImageUrl = ratingImageUrl;
    }


    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }


    public void setReviewWriteUrl(String reviewWriteUrl) {
        this.reviewWriteUrl = reviewWriteUrl;
    }


    public void setReviews(ArrayList<ReviewDetails> reviews) {
        this.reviews = reviews;
    }


    public void setReviewsReadUrl(String reviewsReadUrl) {
        this.reviewsReadUrl = reviewsReadUrl;
    }


    public void setTotalUserReviews(String totalUserReviews) {
        this.totalUserReviews = totalUserReviews;
    }

}
