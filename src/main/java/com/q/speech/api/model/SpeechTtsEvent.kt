/*
 * Mutable Parcelable TTS event holding content, two ids and a dialog flag, with a reset method and
 * a custom text form.
 */
package com.q.speech.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SpeechTtsEvent(
    var contentId: String = "",
    var reqId: String = "",
    var content: String = "",
    var isFromDialog: Boolean = false
) : Parcelable,
    ISpeechData {
    /**
     * Restores every field to its constructor default, so a cleared instance equals
     * SpeechTtsEvent().
     */
    public fun clear() {
        contentId = ""
        reqId = ""
        content = ""
        isFromDialog = false
    }

    override fun toString(): String {
        return "contentId: $contentId, reqId: $reqId, content = $content, isFromDialog = $isFromDialog"

    }
}
