/*
 * Holds the outcome of one search: success flag, an int, two strings, result items, an optional
 * failure and two mutable flags. It is Parcelable, with writeToParcel and the private parcel
 * constructor kept in the same field order, and CREATOR sending unparceling to that constructor.
 */
package com.ai.edu.ei.photosearch.model

import android.os.Parcel
import android.os.Parcelable
import com.welsato.android.photosearch.core.service.ItemQuestionSearchResult

data class PhotoSearchResult(
    val succeed: Boolean,
    val bitmap: Int,
    val requestId: String,
    val imgUri: String,
    val results: List<ItemQuestionSearchResult>,
    val failedReason: Throwable?,
    var used: Boolean = false,
    var comeFromAlbum: Boolean = false
) : Parcelable {



    /**
     * Reads fields in exactly the order writeToParcel writes them, so moving a field on one side
     * shifts every later read; booleans come back as nonzero ints, and a null string here throws
     * at the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<ItemQuestionSearchResult>().apply {
            // The count prefix fixes how many serialized items follow; a written size of 2 reads
            // exactly two objects.
            repeat(parcel.readInt()) {
                add(parcel.readSerializable() as ItemQuestionSearchResult)
            }
        },
        parcel.readSerializable() as Throwable?,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (succeed) 1 else 0)
        parcel.writeInt(bitmap)
        parcel.writeString(requestId)
        parcel.writeString(imgUri)
        parcel.writeInt(results.size)
        for (res in results) {
            parcel.writeSerializable(res)
        }
        // A null failedReason is written as null and read back as null through the nullable cast.
        parcel.writeSerializable(failedReason)
        parcel.writeInt(if (used) 1 else 0)
        parcel.writeInt(if (comeFromAlbum) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoSearchResult> = PhotoSearchResultCreator()
    }

    class PhotoSearchResultCreator : Parcelable.Creator<PhotoSearchResult> {
        override fun createFromParcel(parcel: Parcel): PhotoSearchResult {
            return PhotoSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<PhotoSearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
