/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields a new empty instance.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class AirlinesData implements Parcelable {
    protected AirlinesData(Parcel in ) {
    }
    public static final Creator<AirlinesData> CREATOR = new Creator<AirlinesData>() {
        @Override
        public AirlinesData createFromParcel( Parcel in ) {
            return new AirlinesData(in);
        }

        @Override
        public AirlinesData[] newArray( int size ) {
            return new AirlinesData[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
