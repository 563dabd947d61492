/*
 * Models one activity result, filled from JSON through Gson names and stored as a row by ORMLite.
 * Categories are held twice: a JSON list that is not a column, and an eager foreign collection of
 * CategoryItem rows that ORMLite fills when the row is read. getCategories and the two setters
 * move data between these two forms.
 */
package com.zalritro.activities.SRP;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityItem implements Serializable {

    public static final String ActivityCode = "activity_code";
    public static final String ActivityRating = "activity_rating";
    public static final String ActivityPrice = "activity_price";
    public static final String ActivityCategories = "activity_categories";
    public static final String TAG = "tags";

    /**
     * Generated by ORMLite on insert; this is the key that child CategoryItem rows reference.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int ID;
    @DatabaseField(columnName = ActivityCode)
    private String activityCode;

    @DatabaseField
    private String activityImageURL;

    @DatabaseField
    private String location;

    @DatabaseField
    private String title;

    @DatabaseField
    private int ecashEarn;

    @DatabaseField
    private boolean hasOffers;

    @SerializedName("startingPrice")
    @DatabaseField(columnName = ActivityPrice)
    private Integer price;

    @DatabaseField(columnName = ActivityRating)
    private Float rating;

    /**
     * The whole list is serialized into a single column rather than stored as separate rows.
     */
    @SerializedName("tags")
    @DatabaseField(columnName = TAG, dataType = DataType.SERIALIZABLE)
    private ArrayList<String> tags;

    @SerializedName("categories")
    private ArrayList<CategoryItem> categories;

    /**
     * Eagerly loaded from CategoryItem rows that point at this activity whenever ORMLite reads the
     * activity.
     */
    @ForeignCollectionField(eager = true, columnName = ActivityCategories)
    private ForeignCollection<CategoryItem> categoriesDB;

    public ActivityItem() {}

    /**
     * Prefers the JSON list; otherwise returns a fresh copy of the database collection, so edits
     * to the result do not reach the database, and null when neither is set. A row read back from
     * the database has categories null and categoriesDB filled, so it takes the copy branch.
     */
    public ArrayList<CategoryItem> getCategories() {
        if (categories != null) {
            return categories;
        }

        if (categoriesDB != null) {
            return new ArrayList<>(categoriesDB);
        }

        return null;
    }

    public void setCategories(ArrayList<CategoryItem> categories) {
        this.categories = categories;
        // categoriesDB is kept only when the given list is also a ForeignCollection; a plain
        // ArrayList clears it.
        this.categoriesDB = categories instanceof ForeignCollection ? (ForeignCollection) categories : null;
    }

    public void setCategoriesDB(ForeignCollection<CategoryItem> categoriesDB) {
        this.categoriesDB = categoriesDB;
        // Copies the collection into the list, so the argument must not be null.
        categories = new ArrayList<>(categoriesDB);
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityImageURL() {
        return activityImageURL;
    }

    public int getEcashEarn() {
        return ecashEarn;
    }

    public boolean getHasOffers() {
        return hasOffers;
    }

    public int getID() {
        return ID;
    }

    public String getLocation() {
        return location;
    }

    public Integer getPrice() {
        return price;
    }

    public Float getRating() {
        return rating;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityImageURL(String activityImageURL) {
        this.activityImageURL = activityImageURL;
    }

    public void setEcashEarn(int ecashEarn) {
        this.ecashEarn = ecashEarn;
    }

    public void setHasOffers(boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "title=" + title + ", activityCode=" + activityCode;
    }
}
