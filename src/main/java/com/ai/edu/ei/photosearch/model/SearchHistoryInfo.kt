/*
 * Pairs a request ID with an image URL and makes them Parcelable: the two strings are written in
 * order and read back in that order by the private constructor that CREATOR calls.
 */
package com.ai.edu.ei.photosearch.model

import android.os.Parcel
import android.os.Parcelable

data class SearchHistoryInfo(val requestID: String, val imageUrl: String) : Parcelable {

    /**
     * Both strings are non-null asserted, so a parcel holding a null string throws here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestID)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHistoryInfo> = SearchHistoryInfoCreator()
    }

    class SearchHistoryInfoCreator : Parcelable.Creator<SearchHistoryInfo> {
        override fun createFromParcel(parcel: Parcel): SearchHistoryInfo {
            return SearchHistoryInfo(parcel)
        }

        override fun newArray(size: Int): Array<SearchHistoryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
