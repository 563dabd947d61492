/*
 * Wraps the "offers" JSON array as a list of OfferToolkit entries; the list starts empty, so it
 * stays non-null unless the JSON or setOffers supplies null.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferResponseToolkit {

	@SerializedName("offers")
	private List<OfferToolkit> offers = new ArrayList<OfferToolkit>();

	public List<OfferToolkit> getOffers() {
		return offers;
	}

	public void setOffers(List<OfferToolkit> offers) {
		this.offers = offers;
	}

}
