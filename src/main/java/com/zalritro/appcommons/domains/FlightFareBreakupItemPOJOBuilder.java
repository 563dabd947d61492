/*
 * Gathers the ten values of a fare breakup row through chained setters that each return this.
 * createFareBreakupItemPOJO then passes the values, in constructor order, to a new
 * FlightFareBreakupItemPOJO. Setters may be called in any order and any number of times, and the
 * last value wins. Anything never set stays null, false or 0 in the built row.
 */
package com.zalritro.appcommons.domains;

import java.util.HashMap;
import java.util.List;

public class FlightFareBreakupItemPOJOBuilder {
    private String label;
    private String amount;
    private boolean isExpandable;
    private boolean isToBeShownInBold;
    private boolean isDividerToBeShownBefore;
    private List<HashMap<String, String>> expandableList;
    private int textcolor;
    private String backgroundColor;
    private boolean isItemDeletable;
    private String parentLabelName;


    public FlightFareBreakupItemPOJOBuilder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The value reaches the row's backgroundcolor as the constructor's eighth argument.
     */
    public FlightFareBreakupItemPOJOBuilder setBackGroundColor(String backgroundcolor) {
        this.backgroundColor = backgroundcolor;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setExpandableList(List<HashMap<String, String>> expandableList) {
        this.expandableList = expandableList;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setIsDividerToBeShownBefore(boolean isDividerToBeShownBefore) {
        this.isDividerToBeShownBefore = isDividerToBeShownBefore;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setIsExpandable(boolean isExpandable) {
        this.isExpandable = isExpandable;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setIsItemDeletable(boolean isItemDeletable) {
        this.isItemDeletable = isItemDeletable;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setIsToBeShownInBold(boolean isToBeShownInBold) {
        this.isToBeShownInBold = isToBeShownInBold;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setParentLabelName(String parentLabelName) {
        this.parentLabelName = parentLabelName;
        return this;
    }

    public FlightFareBreakupItemPOJOBuilder setTextColor(int textcolor) {
        this.textcolor = textcolor;
        return this;
    }

    /**
     * The builder is not reset, so calling this twice yields two separate rows with the same
     * values and the same expandableList reference. An edit to that list then shows in both rows.
     */
    public FlightFareBreakupItemPOJO createFareBreakupItemPOJO() {
        return new FlightFareBreakupItemPOJO(label, amount, isExpandable, isToBeShownInBold, isDividerToBeShownBefore, expandableList,
                textcolor, backgroundColor, isItemDeletable, parentLabelName);
    }
}
