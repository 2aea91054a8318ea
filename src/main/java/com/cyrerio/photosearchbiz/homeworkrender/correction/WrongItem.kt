/*
 * Holds a list of ImageSearchPoint values together with a width and a height, and lets them pass
 * through an Android Parcel. Parcel reads are positional, so writeToParcel and the Parcel
 * constructor must keep the same order: list, then width, then height. CREATOR rebuilds instances
 * from a parcel.
 */
package com.cyrerio.photosearchbiz.homeworkrender.correction

import android.os.Parcel
import android.os.Parcelable
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPoint
import java.util.ArrayList

data class WrongItem (
        var points: List<ImageSearchPoint>?,
        var width: Double,
        var height: Double
) : Parcelable {

    constructor(parcel: Parcel): this(
            ArrayList<ImageSearchPoint>().apply {
                // The ImageSearchPoint class loader lets readList unmarshal each element.
                parcel.readList(this, ImageSearchPoint::class.java.classLoader)
            },
            parcel.readDouble(),
            parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(points)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    companion object CREATOR : Parcelable.Creator<WrongItem> {
        override fun createFromParcel(parcel: Parcel): WrongItem {
            return WrongItem(parcel)
        }

        override fun newArray(size: Int): Array<WrongItem?> {
            return arrayOfNulls(size)
        }
    }
}
