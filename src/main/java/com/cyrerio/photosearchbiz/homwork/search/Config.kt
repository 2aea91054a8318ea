/*
 * Holds the settings for one search session: the mode, optional callbacks and a path. It is
 * Parcelable so it can travel as an Intent extra. Only the mode, as its enum ordinal, and the path
 * are written to the parcel.
 */
package com.cyrerio.photosearchbiz.homwork.search

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import edu.app.homework.search.ui.base.hint.HintResult
import edu.app.homework.search.ui.model.SearchMode

data class Config(
    var mode: SearchMode = SearchMode.PHOTO_SEARCH,
    var hintIntercept: ((Activity) -> HintResult?)? = null,
    var onResult: ((Any?) -> Unit)? = null,
    var onFailed: ((Any?) -> Unit)? = null,
    var path: String = ""
) :  Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: ordinal first, then path.
        // Because the ordinal is stored, the parcel depends on the declaration order of
        // SearchMode.
        parcel.writeInt(mode.ordinal)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // Only mode and path are parcelled; the callbacks keep their defaults
            return Config(
                SearchMode.values()[parcel.readInt()],
                path = parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
