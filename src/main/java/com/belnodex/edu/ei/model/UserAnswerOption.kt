/*
 * Holds one answer option with its text pieces, made Parcelable so it can be written inside
 * UserAnswer. It is written as id, text count, each string, then uid, and the private constructor
 * reads it back in that same order.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserAnswerOption(
        @SerializedName("answer_id")
        val answerId:Long,
        @SerializedName("text")
        val text:ArrayList<String>,
        @SerializedName("uid")
        val uid: Long):Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        arrayListOf<String>().apply {
            repeat(parcel.readInt()) {
                // readString gives null for a null string that was written, and !! turns that into
                // an exception.
                add(parcel.readString()!!)
            }
        },
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(answerId)
        // The size goes first so the reader knows how many strings follow.
        parcel.writeInt(text.size)
        text.forEach {
            parcel.writeString(it)
        }
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAnswerOption> {
        override fun createFromParcel(parcel: Parcel): UserAnswerOption {
            return UserAnswerOption(parcel)
        }

        override fun newArray(size: Int): Array<UserAnswerOption?> {
            return arrayOfNulls(size)
        }
    }

}
