/*
 * Gson and Parcelable model of a key/value choice with a mutable selection flag. Both strings are
 * written and read in the same order, and the flag travels as an int, 1 for true and 0 for false.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OptionValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
    var isSelected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionValue> {
        override fun createFromParcel(parcel: Parcel): OptionValue {
            return OptionValue(parcel)
        }

        override fun newArray(size: Int): Array<OptionValue?> {
            return arrayOfNulls(size)
        }
    }
}
