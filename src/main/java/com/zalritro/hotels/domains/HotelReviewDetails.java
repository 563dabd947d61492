/*
 * Holds a hotel's user-review summary: links, a rating, a count and the list of reviews. Gson
 * fills it from JSON, and it moves between Android components as a Parcelable. The Parcel
 * constructor reads reviews first, then the count, then the four strings, which is the same order
 * writeToParcel uses, so both must change together. getTotalUserReviews replaces a count that does
 * not parse as an int with "0" and keeps that replacement in the field.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelReviewDetails implements Parcelable {

    @SerializedName("reviewWriteURL")
    private String reviewWriteUrl;
    @SerializedName("reviewsReadURL")
    private String reviewsReadUrl;
    @SerializedName("reviewRating")
    private String reviewRating;
    @SerializedName("ratingImageURL")
    private String ratingImageUrl;
    private ArrayList<ReviewDetails> reviews;
    private String totalUserReviews;

    /**
     * The reviews list is created before readList fills it, so reviews is never null after
     * unparceling. The five strings follow in the write order, not in the order the fields are
     * declared.
     */
    public HotelReviewDetails(Parcel in) {
        this.reviews = new ArrayList<>();
        in.readList(this.reviews, ReviewDetails.class.getClassLoader());

        this.totalUserReviews = in.readString();
        this.reviewWriteUrl = in.readString();
        this.reviewsReadUrl = in.readString();
        this.reviewRating = in.readString();
        this.ratingImageUrl = in.readString();
    }

    /**
     * Checks that the stored count parses as an int. If parsing throws, including when the value
     * is null, the field is overwritten with "0". For example, "12" comes back as "12", while
     * "12+", "1,234" or null all become "0" for this call and for every later one.
     */
    public String getTotalUserReviews() {
        try{
            Integer.parseInt(totalUserReviews);
        }
        catch (Exception e){
            totalUserReviews="0";
        }
        return totalUserReviews;
    }

    public static final Creator<HotelReviewDetails> CREATOR = new Creator<HotelReviewDetails>() {
        @Override
        public HotelReviewDetails createFromParcel(Parcel in) {
            return new HotelReviewDetails(in);
        }

        @Override
        public HotelReviewDetails[] newArray(int size) {
            return new HotelReviewDetails[size];
        }
    };

    /**
     * A no-argument constructor, so an empty instance can be built before its fields are set.
     */
    public HotelReviewDetails() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRatingImageUrl() {
        return ratingImageUrl;
    }

    public void setRatingImageUrl(String ratingImageUrl) {
        this.ratingImageUrl = ratingImageUrl;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getReviewWriteUrl() {
        return reviewWriteUrl;
    }

    public void setReviewWriteUrl(String reviewWriteUrl) {
        this.reviewWriteUrl = reviewWriteUrl;
    }

    public ArrayList<ReviewDetails> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<ReviewDetails> reviews) {
        this.reviews = reviews;
    }

    public String getReviewsReadUrl() {
        return reviewsReadUrl;
    }

    public void setReviewsReadUrl(String reviewsReadUrl) {
        this.reviewsReadUrl = reviewsReadUrl;
    }

    public void setTotalUserReviews(String totalUserReviews) {
        this.totalUserReviews = totalUserReviews;
    }

    /**
     * Writes reviews first and then the five strings in the order the Parcel constructor reads
     * them. totalUserReviews goes out as stored, even if it is not numeric.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeList(this.reviews);

        dest.writeString(this.totalUserReviews);
        dest.writeString(this.reviewWriteUrl);
        dest.writeString(this.reviewsReadUrl);
        dest.writeString(this.reviewRating);
        dest.writeString(this.ratingImageUrl);
    }
}
