/*
 * Wraps one BusSeatSaveSelection under the JSON key "OW" and creates it up front. getSaveSelection
 * therefore returns a usable object until setSaveSelection replaces it.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusSeatSelectionObject implements Serializable {

    @SerializedName("OW")
    private BusSeatSaveSelection saveSelection;

    public BusSeatSelectionObject(){

        saveSelection = new BusSeatSaveSelection();

    }

    public BusSeatSaveSelection getSaveSelection() {
        return saveSelection;
    }

    public void setSaveSelection(BusSeatSaveSelection saveSelection) {
        this.saveSelection = saveSelection;
    }
}
