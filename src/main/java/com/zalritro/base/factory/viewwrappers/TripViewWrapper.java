/*
 * Base holder that pairs one trip with a shared display date pattern. createView returns null
 * here; the factory holders override it to fill and return their row.
 */
package com.zalritro.base.factory.viewwrappers;

import android.view.View;

import com.zalritro.wearappcommon.domain.AllTripsList;

import java.text.SimpleDateFormat;

public class TripViewWrapper {

	public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, h:mm a");

	private final AllTripsList trip;

	public TripViewWrapper(AllTripsList trip) {
		this.trip = trip;
	}

	public AllTripsList getTrip() {
		return trip;
	}

	public View createView() {
		return null;
	}
}
