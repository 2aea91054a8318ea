/*
 * Holds a user's answers to one item and its grading status, read from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the private parcel constructor must use
 * the same order: id, type, option count, options, status.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserAnswer(
        @SerializedName("item_id")
        val itemId: Long,
        @SerializedName("item_type")
        val itemType: Int,
        @SerializedName("answers")
        val answers:List<UserAnswerOption>,
        @SerializedName("status")
        val status:Int = 0
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        arrayListOf<UserAnswerOption>().apply {
            // The count written before the options says how many to read back; a count of 2 reads
            // exactly two options.
            repeat(parcel.readInt()) {
                add(UserAnswerOption.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeInt(itemType)
        parcel.writeInt(answers.size)
        answers.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Status is written last, so the constructor reads it after all options.
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAnswer> {
        override fun createFromParcel(parcel: Parcel): UserAnswer {
            return UserAnswer(parcel)
        }

        override fun newArray(size: Int): Array<UserAnswer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Status defaults to 0, so an answer built without a status counts as undone.
     */
    fun isUndo() = status == 0
    fun isWrong() = status == 1
    fun isCorrect() = status == 2
    fun isPartCorrect() = status == 3
}
