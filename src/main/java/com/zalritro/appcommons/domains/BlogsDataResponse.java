/*
 * Plain Gson model of one listed entry with an id, a title, image and thumbnail URLs, a landing
 * URL and start and end dates. Gson writes the fields directly by their serialized names, so the
 * accessors declared above the fields play no part in parsing.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogsDataResponse {

    public Integer getIdOffer() {
        return idOffer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public String getLandingUrl() {
        return landingUrl;
    }
    public String getTitle() {
        return title;
    }

    public void setIdOffer(Integer idOffer) {
        this.idOffer = idOffer;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Boxed, so an entry with no id leaves this null, and code that unboxes it must check for null
     * first.
     */
    @SerializedName("id_offer")
    @Expose
    private Integer idOffer;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("landing_url")
    @Expose
    private String landingUrl;
    @SerializedName("img_thumb")
    @Expose
    private String imgThumb;
    /**
     * Both dates are boxed, so an absent date stays null rather than becoming zero.
     */
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    @SerializedName("end_date")
    @Expose
    private Long endDate;


}
