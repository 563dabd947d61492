/*
 * Represents one app the referral message can be shared to, with its package name, icon and label,
 * ordered by the number given at construction. compareTo looks only at that number. For example,
 * options built with 2 and 5 give a negative result, so 2 sorts first. Two options built with the
 * same number compare as equal whatever their package. EarningsListManager receives lists of these
 * from OtherAppInfoTask.
 */
package com.zalritro.base.referearn.model;

import android.graphics.drawable.Drawable;

public class ShareOption implements Comparable<ShareOption> {
    private String packageName;
    private Drawable icon;
    private String label;
    /**
     * Set only by the constructor and read only by compareTo.
     */
    private int order;

    public ShareOption(int i) {
        order = i;
    }

    @Override
    public int compareTo(ShareOption shareOption) {
        return Integer.compare(order, shareOption.order);
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


}
