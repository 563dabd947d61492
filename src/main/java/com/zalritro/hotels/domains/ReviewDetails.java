/*
 * Holds one review (title, external id, description, reviewer, rating image, integer rating,
 * date-time string and provider type) and passes it between components as a Parcel. The public
 * Parcel constructor is the only constructor. It reads the fields in exactly the order
 * writeToParcel writes them, so the two methods must change together.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewDetails implements Parcelable {


    private String title;
    private String externalReviewId;

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    /**
     * providerType is declared between the accessors, but it is the last value in the parcel,
     * after reviewDateTime.
     */
    private String providerType;

    public String getReviewDateTime() {
        return reviewDateTime;
    }

    public void setReviewDateTime(String reviewDateTime) {
        this.reviewDateTime = reviewDateTime;
    }

    private String description;
    private String reviewedBy;
    private String ratingImage;
    private int rating;
    /**
     * The date and time stay a string; nothing here parses or checks their format.
     */
    private String reviewDateTime;

    public ReviewDetails(Parcel in) {
        title = in.readString();
        externalReviewId = in.readString();
        description = in.readString();
        reviewedBy = in.readString();
        ratingImage = in.readString();
        // rating is the only int in the sequence and sits after the fifth string. Reading it as a
        // string, or at another position, would shift every later field.
        rating = in.readInt();
        reviewDateTime=in.readString();
        providerType=in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExternalReviewId() {
        return externalReviewId;
    }

    public void setExternalReviewId(String externalReviewId) {
        this.externalReviewId = externalReviewId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReviewedBy() {
        return reviewedBy;
    }

    public void setReviewedBy(String reviewedBy) {
        this.reviewedBy = reviewedBy;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public void setRatingImage(String ratingImage) {
        this.ratingImage = ratingImage;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
    public static final Creator<ReviewDetails> CREATOR = new Creator<ReviewDetails>() {
        @Override
        public ReviewDetails createFromParcel(Parcel in) {
            return new ReviewDetails(in);
        }

        @Override
        public ReviewDetails[] newArray(int size) {
            return new ReviewDetails[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(externalReviewId);
        dest.writeString(description);
        dest.writeString(reviewedBy);
        dest.writeString(ratingImage);
        dest.writeInt(rating);
        dest.writeString(reviewDateTime);
        dest.writeString(providerType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
