/*
 * Holds one row of a fare breakup as built in code: a label, an amount string, four boolean flags
 * and two lists. Every value is set once by the constructor and read through getters, since no
 * setters are declared. The class has no JSON annotations and no Parcel support.
 */
package com.zalritro.appcommons.domains;

import java.util.HashMap;
import java.util.List;

public class FareBreakupItemPOJO {

    private String label;
    private String amount;
    private boolean isExpandable;
    private boolean isToBeShownInBold;
    private boolean isDividerToBeShownBefore;
    private boolean isNetOffEnabled;
    /**
     * Each map in the list has string keys and values. The constructor stores the list it is given
     * as is.
     */
    private List<HashMap<String, String>> expandableList;
    private List<String> fareInfoList;

    /**
     * isNetOffEnabled is the last parameter, after the two lists, even though its field is
     * declared with the other flags. Positional calls must follow this parameter order.
     */
    public FareBreakupItemPOJO (String label, String amount, boolean isExpandable, boolean isToBeShownInBold,
                                  boolean isDividerToBeShownBefore, List<HashMap<String, String>> expandableList,
                                  List<String> fareInfoList, boolean isNetOffEnabled) {

        this.label = label;
        this.amount = amount;
        this.isExpandable = isExpandable;
        this.isToBeShownInBold = isToBeShownInBold;
        this.isDividerToBeShownBefore = isDividerToBeShownBefore;
        this.expandableList = expandableList;
        this.fareInfoList = fareInfoList;
        this.isNetOffEnabled = isNetOffEnabled;
    }

    public String getAmount() {
        return amount;
    }

    public List<HashMap<String, String>> getExpandableList() {
        return expandableList;
    }

    public List<String> getFareInfoList() {
        return fareInfoList;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDividerToBeShownBefore() {
        return isDividerToBeShownBefore;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public boolean isNetOffEnabled() {
        return isNetOffEnabled;
    }

    public boolean isToBeShownInBold() {
        return isToBeShownInBold;
    }
}
