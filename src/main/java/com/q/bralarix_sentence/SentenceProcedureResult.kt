/*
 * Carries a duration and an optional sentence response through an Android Parcel, so a procedure
 * result can be passed between components.
 */
package com.q.bralarix_sentence

import android.os.Parcel
import android.os.Parcelable
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$BralaRixSentenceResp` as BralaRixSentenceResp
import com.q.bralarix_core.core.procedure.ProcedureResult

class SentenceProcedureResult(val duration: Long, val response: BralaRixSentenceResp?) : ProcedureResult() {
    /**
     * Naming the companion CREATOR gives it the static field name that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<SentenceProcedureResult> {
        override fun createFromParcel(parcel: Parcel): SentenceProcedureResult {
            return SentenceProcedureResult(parcel)
        }

        override fun newArray(size: Int): Array<SentenceProcedureResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the long first and then the serialized response, the same order writeToParcel uses;
     * changing only one side misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readSerializable() as BralaRixSentenceResp?)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(duration)
        parcel.writeSerializable(response)
    }

    override fun describeContents(): Int {
        return 0
    }
}
