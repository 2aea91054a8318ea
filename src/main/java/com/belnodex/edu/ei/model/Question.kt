/*
 * Gson and Parcelable model of a question with its content, hint, remark, answers and options.
 * writeToParcel flattens it as content, answer count and answers, hint, remark, option count and
 * options. The parcel constructor reads the same sequence back and hands each nested item to the
 * Answer or Option creator. Any change to field order must be made in both places.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("content")
    val content: String,
    @SerializedName("answers")
    val answers: ArrayList<Answer>,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("options")
    val options: ArrayList<Option>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.let { p ->
            val size = p.readInt()
            val list = arrayListOf<Answer>()

            repeat(size) {
                list.add(Answer.CREATOR.createFromParcel(p))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.let { p ->
            val size = p.readInt()
            val list = arrayListOf<Option>()

            repeat(size) {
                list.add(Option.createFromParcel(p))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(answers.size)
        answers.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(hint)
        parcel.writeString(remark)
        // The option count is written before the options so the reader knows how many Option
        // records to read.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
