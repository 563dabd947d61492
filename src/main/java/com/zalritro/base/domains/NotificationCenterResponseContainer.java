/*
 * Gson target for a reply whose "response" member is a list of NotificationCenterResponse records,
 * next to the fields of ResponseContainer. It can be put into a Parcel, but only the list is
 * written and read back; the inherited fields are not part of the parcel form.
 */
package com.zalritro.base.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

public class NotificationCenterResponseContainer extends ResponseContainer implements Parcelable {

    /**
     * Parcel looks up this public static final CREATOR to rebuild the container.
     */
    public static final Parcelable.Creator<NotificationCenterResponseContainer> CREATOR = new Parcelable.Creator<NotificationCenterResponseContainer>() {

        public NotificationCenterResponseContainer createFromParcel(Parcel parcel) {
            return new NotificationCenterResponseContainer(parcel);
        }

        public NotificationCenterResponseContainer[] newArray(int size) {
            return new NotificationCenterResponseContainer[size];
        }

    };

    @SerializedName("response")
    private ArrayList<NotificationCenterResponse> notificationCenterResponse;

    /**
     * The only constructor is private and takes a Parcel, so instances come from CREATOR or from
     * Gson, which can build objects without calling a constructor. createTypedArrayList rebuilds
     * each element through NotificationCenterResponse.CREATOR, pairs with writeTypedList, and
     * returns null when a null list was written.
     */
    private NotificationCenterResponseContainer(Parcel in) {
        notificationCenterResponse=in.createTypedArrayList(NotificationCenterResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<NotificationCenterResponse> getNotificationCenterResponse() {
        return notificationCenterResponse;
    }

    public void setNotificationCenterResponse(ArrayList<NotificationCenterResponse> notificationCenterResponse) {
        this.notificationCenterResponse = notificationCenterResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(notificationCenterResponse);
    }

}
