/*
 * Response wrapper on the shared ResponseContainer type that carries a list of boarding stations
 * together with a result flag, an error object and an error message.
 */
package com.zalritro.mini.train.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class BoardingStationsPage extends ResponseContainer implements Serializable {

    public List<BoardingStation> boardingStationList;
    public ErrorResponse error;
    public boolean isResult;
    public String errorMessage;

    public BoardingStationsPage(){
    }

    @Override
    public String toString() {
        // The list prints through each BoardingStation's own toString, so the output nests those
        // entries inside this one.
        return "BoardingStationsPage{" +
                "boardingStationList=" + boardingStationList +
                ", error=" + error +
                ", isResult=" + isResult +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
