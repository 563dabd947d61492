/*
 * Wraps a list of MultiCityItemModel legs behind a getter and setter; the list reference is stored
 * and returned as given, and it is null until set.
 */
package com.zalritro.flights.models;

import java.util.List;

public class MultiCityItemModelMetaData {

    List<MultiCityItemModel> multiCityItemModelList;

    public List<MultiCityItemModel> getMultiCityItemModelList() {
        return multiCityItemModelList;
    }

    public void setMultiCityItemModelList(List<MultiCityItemModel> multiCityItemModelList) {
        this.multiCityItemModelList = multiCityItemModelList;
    }
}
