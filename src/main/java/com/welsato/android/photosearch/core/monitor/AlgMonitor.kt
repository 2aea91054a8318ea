package com.welsato.android.photosearch.core.monitor

import com.welsato.android.photosearch.core.search.SearchPayload

import e.e.b.f_2
import e.f.b.g.d.a

import org.json.JSONObject

object AlgMonitor {
    /**
     * The text from f_2().a is parsed again by JSONObject, which throws JSONException unless the
     * text is a JSON object.
     */
    fun monitorBlurred(payload: SearchPayload) {
        val logTxt = f_2().a(payload.algBlurredData)
        a.a(Track.Event.ALGORITHM_CLIENT, JSONObject(logTxt))
    }

    /**
     * This follows the same path as monitorBlurred, with the same event name, so only the payload
     * differs.
     */
    fun monitorDirection(payload: SearchPayload) {
        val logTxt = f_2().a(payload.algDirectionData)
        a.a(Track.Event.ALGORITHM_CLIENT, JSONObject(logTxt))
    }
}
