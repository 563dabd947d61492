/*
 * Payload of a train search: the trains found between the two stations, the quota codes offered, a
 * result flag and an error object.
 */
package com.zalritro.mini.train.model;

import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class TrainSearchResultPayLoad implements Serializable {

    public List<Train> trainBtwnStnsList;
    public List<String> quotaList;
    /**
     * Gson's default naming fills this from a key called isResult, and a missing key leaves it
     * false.
     */
    public boolean isResult;
    public ErrorResponse error;

    @Override
    public String toString() {
        return "TrainSearchResultPayLoad{" +
                "trainBtwnStnsList=" + trainBtwnStnsList +
                ", quotaList=" + quotaList +
                ", isResult=" + isResult +
                ", error=" + error +
                '}';
    }
}
