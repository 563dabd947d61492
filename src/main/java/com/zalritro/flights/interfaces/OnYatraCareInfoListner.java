/*
 * Callback passing the yatraCareInfo value of a tapped info icon.
 */
package com.zalritro.flights.interfaces;

public interface OnYatraCareInfoListner {
    void onYatraCareInfoIconClicked(int yatraCareInfo);
}
