/*
 * Collects Unit events from a flow, and for each one waits two seconds and then speaks a fixed
 * string-resource tip through VoiceAssistant.
 */
package com.fenrozo.business.solution.search.main.submit

import app.assistant.VoiceAssistant
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Speaks the direct-take-photo tip two seconds after each event.
 */
class DirectTakeTipEmitter : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        delay(2000)
        val tips = BaseApplication.instance.getString(R.string.solution_direct_take_photo_message)
        // The tag is the key that the submit activity's onStop passes to cancelSpeak.
        VoiceAssistant.speak(tips, "direct_take_photo_tts")
    }
}
