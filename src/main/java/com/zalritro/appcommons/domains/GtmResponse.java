/*
 * Plain Gson-mapped holder for one entry of a JSON list: a timer, an activity name, a title, a
 * message and a status flag, each read and written through its own getter and setter. Absent keys
 * leave the strings null, the timer at 0 and the status false.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

public class GtmResponse {
    @SerializedName("timer")
    private int timer;

    @SerializedName("activityName")
    private String activityName;

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public String getActivityName() {
        return activityName;
    }

    public String getMessage() {
        return message;
    }

    public int getTimer() {
        return timer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
