/*
 * Holds the list of question items and a record id, and parcels them as a count-prefixed list. The
 * creator reads the count, then that many QuestionStruct entries, then the record id, matching
 * writeToParcel's order.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class QuestionsData(
        @SerializedName("items")
    val question: ArrayList<QuestionStruct>,
        @SerializedName("record_id")
    val recordId: String): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuestionsData> = object : Parcelable.Creator<QuestionsData> {
            override fun createFromParcel(source: Parcel): QuestionsData {
                // The count written first says how many items to read; with 3, the loop calls the
                // item creator three times before reading the record id.
                val count = source.readInt()
                val data = ArrayList<QuestionStruct>(count)
                var index = count
                while (index != 0) {
                    data.add(QuestionStruct.CREATOR.createFromParcel(source))
                    index--
                }
                return QuestionsData(data, source.readString()!!)
            }
            override fun newArray(size: Int): Array<QuestionsData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(question.size)
        question.forEach { it.writeToParcel(dest, 0) }
        dest.writeString(recordId)
    }
}
