/*
 * Extends the shared ResponseContainer so Gson reads the JSON object under the key response as a
 * SwiftPaymentResponseContainer. A constructor also fills that field from a Parcel, reading one
 * parcelable with the class loader of SwiftPaymentResponseContainer.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SwiftPaymentResponseContainerUPI extends ResponseContainer {

    @SerializedName("response")
    private SwiftPaymentResponseContainer swiftPaymentResponseContainerUPI;

    public SwiftPaymentResponseContainerUPI(Parcel in) {
        swiftPaymentResponseContainerUPI = (SwiftPaymentResponseContainer) in.readParcelable(SwiftPaymentResponseContainer.class.getClassLoader());
    }

    public SwiftPaymentResponseContainer getSwiftPaymentResponseContainerUPI() {
        return swiftPaymentResponseContainerUPI;
    }

    public void setSwiftPaymentResponseContainerUPI(SwiftPaymentResponseContainer swiftPaymentResponseContainerUPI) {
        this.swiftPaymentResponseContainerUPI = swiftPaymentResponseContainerUPI;
    }
}
