/*
 * Gson holder for one "photo_reference" string from a PlaceResult's photos array; it is null when
 * the key is absent.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class Photo {
    @SerializedName("photo_reference")
    String photoReference;

    public String getPhotoReference() {
        return photoReference;
    }

    public void setPhotoReference(String photoReference) {
        this.photoReference = photoReference;
    }
}
