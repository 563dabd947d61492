/*
 * Wraps the region list found under the JSON key "response" and parcels it by handing each element
 * to GetScopeDataResponse. The list goes out as a presence flag, a size, then a 0 or 1 before each
 * element, and the Parcel constructor reads it back in that order.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetScopeDataResponseContainer(

        @SerializedName("response")
        var getScopeDataResponseList: ArrayList<GetScopeDataResponse?>? = null): Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() ==0) null else arrayListOf<GetScopeDataResponse?>().apply {
                repeat(parcel.readInt()){
                    // GetScopeDataResponse.createFromParcel resolves to that class's companion
                    // CREATOR, so each element is read in the layout its own writeToParcel
                    // produced.
                    add(if (parcel.readInt() == 0) null else GetScopeDataResponse.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes a single 0, while an empty list writes 1 then 0; for example [r,
        // null] becomes 1, 2, 1, r's fields, 0.
        if (getScopeDataResponseList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(getScopeDataResponseList!!.size)
            getScopeDataResponseList!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetScopeDataResponseContainer> {
        override fun createFromParcel(parcel: Parcel): GetScopeDataResponseContainer {
            return GetScopeDataResponseContainer(parcel)
        }

        override fun newArray(size: Int): Array<GetScopeDataResponseContainer?> {
            return arrayOfNulls(size)
        }
    }
}
