/*
 * Single callback whose argument is typed Any, so implementations must check its type before use.
 */
package com.zalritro.flights.interfaces

interface OnGetItemClickListener {
    fun onGetItemClickListener(onBrandedFareGetButtonClicked: Any)
}
