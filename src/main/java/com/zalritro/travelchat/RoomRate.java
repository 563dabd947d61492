/*
 * Gson model of the price block nested in Hotel2 under "dl". All five fields are boxed or object
 * types, so a missing key reads as null. In that case, unboxing price, roomsLeft or totalAmount,
 * or testing freeCancel in an if, throws NullPointerException.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoomRate {

    @SerializedName("price")
    Integer price;

    /**
     * "extras" stays a list of plain strings, null when absent rather than empty.
     */
    @SerializedName("extras")
    ArrayList<String> extras;

    @SerializedName("roomsLeft")
    Integer roomsLeft;

    @SerializedName("freeCancel")
    Boolean freeCancel;

    @SerializedName("totalAmount")
    Integer totalAmount;

    public ArrayList<String> getExtras() {
        return extras;
    }

    public Boolean getFreeCancel() {
        return freeCancel;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getRoomsLeft() {
        return roomsLeft;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public void setFreeCancel(Boolean freeCancel) {
        this.freeCancel = freeCancel;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRoomsLeft(Integer roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }
}
