/*
 * Wraps the list Gson reads from the "response" key, where each entry is a NearestAirportResponse,
 * so it can pass through an Android Parcel. Both the list and its elements may be null.
 * writeToParcel writes a 0/1 presence flag for the list, then its size, then a 0/1 flag before
 * each element, passing non-null elements to their own writeToParcel. createFromParcel reads these
 * markers in the same order and rebuilds an ArrayList with the nulls kept in place.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NearestAirportResponseContainer(
    @SerializedName(value = "response") var getNearestAirportResponse: List<NearestAirportResponse?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0 with no size, so an empty list (1, 0) and a null
        // list stay distinct after a round trip.
        if (getNearestAirportResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(getNearestAirportResponse!!.size)
            for (nearestAirportResponse in getNearestAirportResponse!!) {
                if (nearestAirportResponse == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    nearestAirportResponse.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearestAirportResponseContainer> {
        override fun createFromParcel(parcel: Parcel): NearestAirportResponseContainer {
            var getNearestAirportResponse: ArrayList<NearestAirportResponse?>? = null
            if (parcel.readInt() != 0) {
                getNearestAirportResponse = arrayListOf<NearestAirportResponse?>()
                val len = parcel.readInt()
                for (i in 0 until len) {
                    // A 0 flag yields a null entry without reading further; otherwise the
                    // element's seven fields are read next.
                    getNearestAirportResponse.add(if (parcel.readInt() == 0) null else NearestAirportResponse.CREATOR.createFromParcel(parcel))
                }
            }
            return NearestAirportResponseContainer(getNearestAirportResponse)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<NearestAirportResponseContainer?> {
            return Array(size) { null }
        }
    }


}
