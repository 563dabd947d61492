/*
 * Parcelable model for one review: title, external id, description, reviewer, rating image, an
 * integer rating, a date-time string and a provider type. writeToParcel writes these eight fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. Any new field
 * must therefore go into both methods at the same position. The only constructor takes a Parcel,
 * and CREATOR is how Android rebuilds instances from one. Other values are changed afterwards
 * through the setters.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewDetails implements Parcelable{

    private String title;
    private String externalReviewId;
    private String description;
    private String reviewedBy;
    private String ratingImage;
    private int rating;
    /**
     * Kept as a plain string; this class does no date parsing or formatting.
     */
    private String reviewDateTime;
    private String providerType;

    /**
     * Mirrors writeToParcel step by step. The single readInt for rating sits between ratingImage
     * and reviewDateTime, and moving it shifts every later read onto the wrong data.
     */
    public ReviewDetails(Parcel in) {
        title = in. readString();
        externalReviewId = in. readString();
        description = in. readString();
        reviewedBy = in. readString();
        ratingImage = in. readString();
        rating = in. readInt();
        reviewDateTime = in. readString();
        providerType = in. readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(externalReviewId);
        dest.writeString(description);
        dest.writeString(reviewedBy);
        dest.writeString(ratingImage);
        // Written as a 4-byte int, so the reading side must use readInt at this same position.
        dest.writeInt(rating);
        dest.writeString(reviewDateTime);
        dest.writeString(providerType);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalReviewId() {
        return externalReviewId;
    }

    public String getProviderType() {
        return providerType;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public String getReviewDateTime() {
        return reviewDateTime;
    }

    public String getReviewedBy() {
        return reviewedBy;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternalReviewId(String externalReviewId) {
        this.externalReviewId = externalReviewId;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRatingImage(String ratingImage) {
        this.ratingImage = ratingImage;
    }

    public void setReviewDateTime(String reviewDateTime) {
        this.reviewDateTime = reviewDateTime;
    }

    public void setReviewedBy(String reviewedBy) {
        this.reviewedBy = reviewedBy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<ReviewDetails> CREATOR = new Creator<ReviewDetails>() {
        @Override
        public ReviewDetails createFromParcel(Parcel source) {
            return new ReviewDetails(source);
        }

        @Override
        public ReviewDetails[] newArray(int size) {
            return new ReviewDetails[size];
        }
    };
}
