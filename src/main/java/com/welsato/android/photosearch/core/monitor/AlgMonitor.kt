package com.welsato.android.photosearch.core.monitor

import com.welsato.android.photosearch.core.search.SearchPayload

import com.google.gson.Gson
import e.f.b.g.d.a

import org.json.JSONObject

object AlgMonitor {
    /**
     * The text from Gson().toJson is parsed again by JSONObject, which throws JSONException unless the
     * text is a JSON object.
     */
    fun monitorBlurred(payload: SearchPayload) {
        val logTxt = Gson().toJson(payload.algBlurredData)
        a.a(Track.Event.ALGORITHM_CLIENT, JSONObject(logTxt))
    }

    /**
     * This follows the same path as monitorBlurred, with the same event name, so only the payload
     * differs.
     */
    fun monitorDirection(payload: SearchPayload) {
        val logTxt = Gson().toJson(payload.algDirectionData)
        a.a(Track.Event.ALGORITHM_CLIENT, JSONObject(logTxt))
    }
}
