/*
 * Click and long-click callbacks carrying the view and its list position.
 */
package com.zalritro.flights.interfaces;

import android.view.View;

public interface RecyclerClickListner {
    public void onClick(View view, int position);
    public void onLongClick(View view, int position);
}
