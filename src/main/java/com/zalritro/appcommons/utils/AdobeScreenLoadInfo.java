/*
 * Plain mutable record of one screen's load timing: name, type, start time, end time and load
 * time, each with a getter and setter. Unset longs read as 0 and unset strings as null.
 */
package com.zalritro.appcommons.utils;

public class AdobeScreenLoadInfo {

    private String screenname;

    private String screenType;

    private long startTime;

    /**
     * Nothing here derives this from startTime and endtime; a caller has to set it.
     */
    private long screenloadtime;

    private long endtime;

    public long getEndtime() {
        return endtime;
    }

    public String getScreenType() {
        return screenType;
    }

    public long getScreenloadtime() {
        return screenloadtime;
    }

    public String getScreenname() {
        return screenname;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setScreenloadtime(long screenloadtime) {
        this.screenloadtime = screenloadtime;
    }

    public void setScreenname(String screenname) {
        this.screenname = screenname;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
