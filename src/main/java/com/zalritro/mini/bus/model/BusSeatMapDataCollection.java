/*
 * Holds one seat map payload, read by Gson from "seatMap", together with a "retry" flag, and can
 * release that payload. After clearData the getter returns null until setBusSeatMapList supplies a
 * new map.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

public class BusSeatMapDataCollection {

    @SerializedName("seatMap")
    public BusSeatMap busSeatMap = new BusSeatMap();

    @SerializedName("retry")
    public boolean retry;

    /**
     * Each nested list is cleared only when both its holder and the list are non-null. The lists
     * are emptied in place, so any other reference to the same list objects also sees them empty.
     */
    public void clearData()
    {
        if(busSeatMap != null) {
            if (getBusSeatMap().boardingPoints != null && getBusSeatMap().boardingPoints.busBoardingPoints != null) {
                getBusSeatMap().boardingPoints.busBoardingPoints.clear();
            }

            if (getBusSeatMap().droppingPoints != null && getBusSeatMap().droppingPoints.busDroppingPoints != null) {
                getBusSeatMap().droppingPoints.busDroppingPoints.clear();
            }

            if (getBusSeatMap().lowerDeck != null && getBusSeatMap().lowerDeck.seatList != null) {
                getBusSeatMap().lowerDeck.seatList.clear();
            }

            if (getBusSeatMap().upperDeck != null && getBusSeatMap().upperDeck.seatList !=null) {
                getBusSeatMap().upperDeck.seatList.clear();
            }

            if (getBusSeatMap().busCancellationPolicy != null && getBusSeatMap().busCancellationPolicy.cancellationPolicyList != null) {
                getBusSeatMap().busCancellationPolicy.cancellationPolicyList.clear();
            }
        }
        // This runs even when busSeatMap was already null, so a second call changes nothing.
        busSeatMap = null;

    }

    public BusSeatMap getBusSeatMap() {
        return busSeatMap;
    }

    public void setBusSeatMapList(BusSeatMap busSeatMap) {
        this.busSeatMap = busSeatMap;
    }
}
