/*
 * Top-level result of a train search between stations: a response status string, the payload with
 * trains and quotas, and an attribute map. toString nests the payload's own toString, so printing
 * the page shows the whole tree.
 */
package com.zalritro.mini.train.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class TrainSearchResultPage extends ResponseContainer implements Serializable {

    public String respStatus;
    public TrainSearchResultPayLoad payLoad;
    public HttpAttributeMap httpAttributeMap;

    @Override
    public String toString() {
        return "TrainSearchResultPage{" +
                "respStatus='" + respStatus + '\'' +
                ", payLoad=" + payLoad +
                ", httpAttributeMap=" + httpAttributeMap +
                '}';
    }
}
