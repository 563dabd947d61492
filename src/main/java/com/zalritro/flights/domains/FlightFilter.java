/*
 * Base for flight search filters. It adds group membership, the trip types a filter applies to, a
 * filter-set type and an international flag on top of the shared Filter fields, and it implements
 * their getters and setters. compareTo orders filters by position, so a sorted list shows them in
 * ascending getFilterPosition order.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.Filter;
import com.zalritro.appcommons.utils.FlightTripType;

import java.util.List;

public abstract class FlightFilter extends Filter implements Comparable {

    @SerializedName("isPresentInGroup")
    protected boolean isPresentInGroup;

    @SerializedName("tripTypes")
    protected List <FlightTripType> tripTypeList;

    @SerializedName("filterSetType")
    protected String filterSetType;

    boolean isInternationalFlight;

    public List <FlightTripType> getTripTypeList() {
        return tripTypeList;
    }

    public void setTripTypeList(List <FlightTripType> tripTypeList) {
        this.tripTypeList = tripTypeList;
    }

    public boolean isPresentInGroup() {
        return isPresentInGroup;
    }

    public void setPresentInGroup(boolean presentInGroup) {
        isPresentInGroup = presentInGroup;
    }
    
    public String getFilterSetType() { return filterSetType; }
    
    public void setFilterSetType(String filterSetType){
        this.filterSetType = filterSetType;
    }
    
    public boolean isInternational(){
    	return isInternationalFlight;
    }

    public void setInternational(boolean isInternational){
    	isInternationalFlight = isInternational;
    }
    
    @Override
    public String getFilterDataType() {
        return filterDataType;
    }

    @Override
    public void setFilterDataType(String filterDataType) {
        this.filterDataType = filterDataType;
    }

    @Override
    public String getFilterLabel() {
        return filterLabel;
    }

    @Override
    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Backed by the inherited filterFieldName field, so the getter and setter names differ from
     * the field they read and write.
     */
    @Override
    public String getFieldName() {
        return filterFieldName;
    }

    @Override
    public void setFieldName(String filterFieldName) {
        this.filterFieldName = filterFieldName;
    }

    /**
     * Orders by the difference of the two positions: with positions 2 and 5 the result is -3, so
     * this filter sorts first. Any object that is not a FlightFilter compares as equal and returns
     * 0.
     */
    @Override
    public int compareTo(Object o) {
        if(!(o instanceof FlightFilter)){
            return 0;
        }
        FlightFilter newFilter = (FlightFilter)o;

        return getFilterPosition() - newFilter.getFilterPosition();
    }
}
