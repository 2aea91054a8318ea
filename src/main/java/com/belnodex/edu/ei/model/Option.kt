/*
 * Gson and Parcelable model of an option id with its list of OptionValue entries. The parcel
 * constructor reads fields in the same order that writeToParcel writes them: the id, a count, then
 * that many values, each rebuilt by OptionValue's creator.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("option_id")
    val optionId: Int,
    @SerializedName("option_values")
    val values: ArrayList<OptionValue>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let { p ->
            val size = p.readInt()
            val list = arrayListOf<OptionValue>()

            // Reads exactly the count written before the list, so a count that disagrees with the
            // written values misaligns every field read after it.
            repeat(size) {
                list.add(OptionValue.createFromParcel(p))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionId)
        // The size goes first so the reader knows how many values follow.
        parcel.writeInt(values.size)
        values.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
