/*
 * Collects the values for one fare breakup row through chained setters, each of which stores its
 * argument and returns the same builder. createFareBreakupItemPOJO then hands all of them to the
 * FareBreakupItemPOJO constructor. A value that was never set stays at its Java default: null for
 * the two strings and the two lists, false for the four flags.
 */
package com.zalritro.appcommons.domains;

import java.util.HashMap;
import java.util.List;

public class FareBreakupItemPOJOBuilder {
    private String label, amount;
    private boolean isExpandable, isToBeShownInBold, isDividerToBeShownBefore, isNetOffEnabled;
    private List<HashMap<String, String>> expandableList;
    private List<String> fareInfoList;


    /**
     * Passes the fields by position, and isNetOffEnabled comes last, after fareInfoList, not
     * beside the other flags, so this order must match the constructor's parameters. Each call
     * builds a new object, but every object built from this builder receives the same list
     * references it holds.
     */
    public FareBreakupItemPOJO createFareBreakupItemPOJO() {
        return new FareBreakupItemPOJO(label, amount, isExpandable, isToBeShownInBold,
                isDividerToBeShownBefore, expandableList, fareInfoList, isNetOffEnabled);
    }

    /**
     * Returns the list the builder holds, not a copy; it is null until setFareInfoList is called.
     */
    public List<String> getFareInfoList(){
        return fareInfoList;
    }

    public FareBreakupItemPOJOBuilder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public FareBreakupItemPOJOBuilder setExpandableList(
            List<HashMap<String, String>> expandableList) {
        this.expandableList = expandableList;
        return this;
    }

    public FareBreakupItemPOJOBuilder setFareInfoList(List<String> fareInfoList) {
        this.fareInfoList = fareInfoList;
        return this;
    }

    public FareBreakupItemPOJOBuilder setIsDividerToBeShownBefore(
            boolean isDividerToBeShownBefore) {
        this.isDividerToBeShownBefore = isDividerToBeShownBefore;
        return this;
    }

    public FareBreakupItemPOJOBuilder setIsExpandable(boolean isExpandable) {
        this.isExpandable = isExpandable;
        return this;
    }

    public FareBreakupItemPOJOBuilder setIsToBeShownInBold(boolean isToBeShownInBold) {
        this.isToBeShownInBold = isToBeShownInBold;
        return this;
    }

    public FareBreakupItemPOJOBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public FareBreakupItemPOJOBuilder setNetOffEnabled(boolean isNetOffEnabled) {
        this.isNetOffEnabled = isNetOffEnabled;
        return this;
    }

}
