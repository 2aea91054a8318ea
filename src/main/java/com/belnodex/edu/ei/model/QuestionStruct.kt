/*
 * Describes one question item decoded by Gson and lets it travel through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle fields in the same order: two strings, five ints, the
 * snapshot string, the nested question, then the optional answer. If a field is added, removed or
 * reordered on one side only, every later value is read from the wrong slot.
 */
package com.belnodex.edu.ei.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionStruct(
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("subject")
    val subject: Int,
    @SerializedName("grade")
    val grade: Int,
    @SerializedName("department")
    val department: Int,
    @SerializedName("item_type")
    val itemType: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("snapshot_id")
    val snapshotId: String,
    @SerializedName("struct_question")
    val question: Question,
    @SerializedName("customer_answer")
    val userAnswer: UserAnswer?): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuestionStruct> = object : Parcelable.Creator<QuestionStruct> {
            // Reads in writeToParcel's exact order. Each !! throws if a string slot held null, and
            // the answer is read only when its flag int is nonzero.
            override fun createFromParcel(source: Parcel): QuestionStruct = QuestionStruct(source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString()!!, Question.CREATOR.createFromParcel(source), if (source.readInt() != 0) UserAnswer.CREATOR.createFromParcel(source) else null)
            override fun newArray(size: Int): Array<QuestionStruct?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(bookId)
        dest.writeInt(subject)
        dest.writeInt(grade)
        dest.writeInt(department)
        dest.writeInt(itemType)
        dest.writeInt(version)
        dest.writeString(snapshotId)
        question.writeToParcel(dest, 0)
        // A 1 or 0 flag goes first so the reader knows whether answer data follows; a null answer
        // writes only the 0.
        if (userAnswer != null) {
            dest.writeInt(1)
            userAnswer.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
