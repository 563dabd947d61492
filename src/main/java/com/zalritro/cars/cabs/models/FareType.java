/*
 * Selectable fare option made of a display name and a selected flag, and copyable through clone.
 */
package com.zalritro.cars.cabs.models;

import com.zalritro.cars.models.p2p.BaseObject;

public class FareType extends BaseObject implements Cloneable {

    private String displayName;

    private boolean selected;

    public FareType(String displayName){
        this.displayName = displayName;
    }

    /**
     * Makes a shallow copy through Object.clone, so the name string is shared while the selected
     * flag is copied; toggling the copy leaves the original unchanged. If cloning fails, the same
     * instance comes back, and changes then affect the original.
     */
    @Override
    public FareType clone() {
        try {
            return (FareType) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
