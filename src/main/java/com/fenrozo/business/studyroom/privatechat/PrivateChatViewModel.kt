package com.fenrozo.business.studyroom.privatechat

import androidx.lifecycle.ViewModel
import app.assistant.VoiceAssistant
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication

/**
 * The private chat page's own state: the tip that the chat has begun is voiced once per page,
 * not again when the page is set up anew (the view model outlives a rotation).
 */
class PrivateChatViewModel : ViewModel() {

    private var enterTipPlayed = false

    fun playEnterTipOnce() {
        if (enterTipPlayed) return
        enterTipPlayed = true
        VoiceAssistant.speak(BaseApplication.instance.getString(R.string.studyroom_private_chat_answer), "private_chat_enter_tip_tts")
    }
}
