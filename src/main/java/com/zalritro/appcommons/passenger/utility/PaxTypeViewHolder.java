/*
 * Pairs a passenger type with the view that shows it; both stay null until their setters are
 * called, and nothing else is kept.
 */
package com.zalritro.appcommons.passenger.utility;

import android.view.View;

import com.zalritro.appcommons.passenger.enums.PaxType;

public class PaxTypeViewHolder {
    private PaxType paxType;
    private View view;

    public PaxType getPaxType() {
        return paxType;
    }

    public View getView() {
        return view;
    }

    public void setPaxType(PaxType paxType) {
        this.paxType = paxType;
    }

    public void setView(View view) {
        this.view = view;
    }
}
