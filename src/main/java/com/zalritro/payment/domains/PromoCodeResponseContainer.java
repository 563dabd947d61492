/*
 * Wraps a PromoCodeResponse under the JSON key response, extending ResponseContainer. Gson fills
 * it from JSON, and it is passed between components as a Parcelable. The Parcel carries the nested
 * response first, then the inherited interactionId. The constructor reads them back in that order.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PromoCodeResponseContainer extends ResponseContainer implements Parcelable {

	@SerializedName("response")
	private PromoCodeResponse promoCodeResponse;

	public static final Parcelable.Creator<PromoCodeResponseContainer> CREATOR = new Parcelable.Creator<PromoCodeResponseContainer>() {
		@Override
		public PromoCodeResponseContainer createFromParcel(Parcel in) {
			return new PromoCodeResponseContainer(in);
		}

		@Override
		public PromoCodeResponseContainer[] newArray(int size) {
			return new PromoCodeResponseContainer[size];
		}
	};

	/**
	 * interactionId is an inherited field assigned directly here. The superclass's no-argument
	 * constructor runs implicitly before these reads.
	 */
	public PromoCodeResponseContainer(Parcel in) {
		// The class loader lets the platform find PromoCodeResponse's CREATOR. If the response was
		// null when written, it reads back as null.
		promoCodeResponse = in.readParcelable(PromoCodeResponse.class.getClassLoader());
		interactionId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(promoCodeResponse, flags);
		dest.writeString(interactionId);
	}

	public PromoCodeResponse getPromoCodeResponse() {
		return promoCodeResponse;
	}

	public void setPromoCodeResponse(PromoCodeResponse promoCodeResponse) {
		this.promoCodeResponse = promoCodeResponse;
	}

}
