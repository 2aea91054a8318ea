/*
 * Answer model read from JSON through Gson field names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order: answerId, answerType, the answerRes count and its strings, optionId, uid, hint,
 * remark. Adding or reordering a field on one side only shifts every later read.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("answer_id")
    val answerId: Int,
    @SerializedName("answer_type")
    val answerType: Int,
    @SerializedName("answer_res")
    val answerRes: ArrayList<String>,
    @SerializedName("option_id")
    val optionId: Int,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("remark")
    val remark: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(parcel: Parcel): Answer {
                // Each readString()!! throws if the parcel holds a null string, so uid, hint,
                // remark and every answerRes entry must have been written non-null.
                return Answer(
                    answerId = parcel.readInt(),
                    answerType = parcel.readInt(),
                    answerRes = arrayListOf<String>().apply {
                        // Reads the count written by writeToParcel and then that many strings. For
                        // example, ["A","C"] is stored as 2, "A", "C", and is rebuilt in that
                        // order.
                        val size = parcel.readInt()
                        (0 until size).forEach { _ ->
                            add(parcel.readString()!!)
                        }
                    },
                    optionId = parcel.readInt(),
                    uid = parcel.readString()!!,
                    hint = parcel.readString()!!,
                    remark = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Answer?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(answerId)
            writeInt(answerType)
            // The size goes first so that createFromParcel knows how many strings to read before
            // optionId.
            writeInt(answerRes.size)
            answerRes.forEach {
                writeString(it)
            }
            writeInt(optionId)
            writeString(uid)
            writeString(hint)
            writeString(remark)
        }
    }
}
