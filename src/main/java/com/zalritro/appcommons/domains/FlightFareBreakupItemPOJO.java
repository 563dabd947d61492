/*
 * Describes one row of a fare breakup display: a label and an amount string, plus flags for
 * expansion, bold text, a leading divider and deletion, two colours and the label of a parent row.
 * FlightFareBreakupItemPOJOBuilder collects these values and passes all ten positionally to the
 * constructor. After construction only amount, expandableList, textcolor and the deletable flag
 * can change, through setters.
 */
package com.zalritro.appcommons.domains;

import java.util.HashMap;
import java.util.List;

public class FlightFareBreakupItemPOJO {

    private String label;
    private String amount;
    private boolean isExpandable;
    private boolean isToBeShownInBold;
    private boolean isDividerToBeShownBefore;
    /**
     * Kept by reference exactly as given, with no copy, so later changes to the passed list show
     * through getExpandableList and toString.
     */
    private List<HashMap<String ,String >> expandableList;
    private int  textcolor;
    private String backgroundcolor;
    private boolean isItemDeletable;
    private String parentLabelName;

    /**
     * The arguments are positional and several share a type (three booleans in a row, and strings
     * at both ends), so swapping two of them still compiles but mislabels the row; the builder
     * sets them by name instead.
     */
    public FlightFareBreakupItemPOJO(String label, String amount, boolean isExpandable, boolean isToBeShownInBold, boolean isDividerToBeShownBefore, List<HashMap<String, String>> expandableList, int textcolor,String backgroundcolor, boolean isItemDeletable, String parentLabelName) {
        this.label = label;
        this.amount = amount;
        this.isExpandable = isExpandable;
        this.isToBeShownInBold = isToBeShownInBold;
        this.isDividerToBeShownBefore = isDividerToBeShownBefore;
        this.expandableList = expandableList;
        this.textcolor = textcolor;
        this.backgroundcolor = backgroundcolor;
        this.isItemDeletable = isItemDeletable;
        this.parentLabelName =parentLabelName;
    }

    public String getParentLabelName() {
        return parentLabelName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDividerToBeShownBefore() {
        return isDividerToBeShownBefore;
    }

    public List<HashMap<String, String>> getExpandableList() {
        return expandableList;
    }

    public void setExpandableList(List<HashMap<String, String>> expandableList) {
        this.expandableList = expandableList;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public String getLabel() {
        return label;
    }

    public boolean isToBeShownInBold() {
        return isToBeShownInBold;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public boolean isItemDeletable() {
        return isItemDeletable;
    }

    /**
     * The only way to change the deletable flag after construction; its name differs from the
     * isItemDeletable getter it pairs with.
     */
    public void setIsDeletable(boolean isDeletable) {
        this.isItemDeletable = isDeletable;
    }
    @Override
    public String toString() {
        // Prints all ten fields, quoting the string ones; the expandable list appears through its
        // own toString.
        return "FlightFareBreakupItemPOJO{" +
                "label='" + label + '\'' +
                ", amount='" + amount + '\'' +
                ", isExpandable=" + isExpandable +
                ", isToBeShownInBold=" + isToBeShownInBold +
                ", isDividerToBeShownBefore=" + isDividerToBeShownBefore +
                ", expandableList=" + expandableList +
                ", textcolor=" + textcolor +
                ", backgroundcolor='" + backgroundcolor + '\'' +
                ", isItemDeletable=" + isItemDeletable +
                ", parentLabelName='" + parentLabelName + '\'' +
                '}';
    }
}
