/*
 * Callback that reports a chosen item, passed as a plain Object, with its position.
 */
package com.zalritro.cars.shuttle.interfaces;

public interface OnItemSelectedListener {
    void onObjectChosen(Object object, int position);
}
