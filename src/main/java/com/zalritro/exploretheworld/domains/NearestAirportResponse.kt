/*
 * Carries one Gson-mapped response record of five nullable strings plus an error flag and message,
 * and copies it through an Android Parcel. writeToParcel writes the fields in declaration order,
 * and CREATOR rebuilds the object by reading them back in that same order. Adding or reordering a
 * field therefore means editing both methods and the constructor together.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NearestAirportResponse(
    @SerializedName(value = "ac") var ac: String? = null,
    @SerializedName(value = "an") var an: String? = null,
    @SerializedName(value = "ct") var ct: String? = null,
    @SerializedName(value = "cc") var cc: String? = null,
    @SerializedName(value = "cn") var cn: String? = null,
    @SerializedName(value = "error") var error: Boolean = false,
    @SerializedName(value = "errorMsg") var errorMsg: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ac)
        parcel.writeString(an)
        parcel.writeString(ct)
        parcel.writeString(cc)
        parcel.writeString(cn)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (error) 1 else 0)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearestAirportResponse> {
        override fun createFromParcel(parcel: Parcel): NearestAirportResponse {
            // Kotlin evaluates arguments left to right, so the sixth read is the int flag, which
            // matches its position between cn and errorMsg in writeToParcel.
            var nearestAirportResponse = NearestAirportResponse(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0,
                parcel.readString()
            )
            return nearestAirportResponse
        }

        override fun newArray(size: Int): Array<NearestAirportResponse?> {
            return Array(size) { null }
        }
    }
}
