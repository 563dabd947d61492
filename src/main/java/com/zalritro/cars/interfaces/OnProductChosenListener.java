/*
 * Callback interface that hands a chosen product, typed only as Object, to its listener.
 */
package com.zalritro.cars.interfaces;

public interface OnProductChosenListener {
    public void onProductChosen(Object product);
}
