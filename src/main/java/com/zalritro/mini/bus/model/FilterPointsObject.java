/*
 * Holds three filter lists read from "boardingPoints", "droppingPoints" and "operatorNames". The
 * elements are typed as Object, so Gson fills them with its default untyped values (strings,
 * doubles, booleans, maps or lists) and callers must check and cast each element. Each list starts
 * empty, and the setters keep the caller's list without copying it.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterPointsObject implements Serializable {

    @SerializedName("boardingPoints")
    List<Object> boardingPointsList;

    @SerializedName("droppingPoints")
    List<Object> droppingPointsList;

    @SerializedName("operatorNames")
    List<Object> busOperatorList;

    public FilterPointsObject(){
        boardingPointsList = new ArrayList<>();
        droppingPointsList = new ArrayList<>();
        busOperatorList = new ArrayList<>();
    }

    public List<Object> getBoardingPointsList() {
        return boardingPointsList;
    }

    public List<Object> getBusOperatorList() {
        return busOperatorList;
    }

    public List<Object> getDroppingPointsList() {
        return droppingPointsList;
    }

    public void setBoardingPointsList(List<Object> boardingPointsList) {
        this.boardingPointsList = boardingPointsList;
    }

    public void setBusOperatorList(List<Object> busOperatorList) {
        this.busOperatorList = busOperatorList;
    }

    public void setDroppingPointsList(List<Object> droppingPointsList) {
        this.droppingPointsList = droppingPointsList;
    }
}
