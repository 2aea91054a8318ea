package app.core.voice.card

import android.view.View
import app.assistant.VoiceAssistant
import app.speech.TtsPlayerListener
import java.util.UUID

/**
 * Plays one card text at a time through the voice assistant's TTS and tells the callback of the
 * view that started it (a speaker icon or button) when playing starts, stops or ends. A new text
 * stops the one playing. The card adds [ttsListener] to the assistant while it shows.
 */
object TtsPlayer {

    /** Each caller animates its own view (speaker icon or pinyin button) in these. */
    interface TtsCallback {
        fun onStart(view: View?) {
        }

        fun onStop(view: View?) {
        }

        fun onComplete(view: View?) {
        }
    }

    private var currentId: String? = null
    private var currentView: View? = null
    private var currentCallback: TtsCallback? = null

    val ttsListener: TtsPlayerListener = object : TtsPlayerListener {
        override fun onTTSPlayerBegin() {
            currentCallback?.onStart(currentView)
        }

        override fun onTTSPlayerEnd() {
            val callback = currentCallback
            val view = currentView
            clear()
            callback?.onComplete(view)
        }

        override fun onTTSPlayerError() {
            val callback = currentCallback
            val view = currentView
            clear()
            callback?.onStop(view)
        }

        override fun onTTSRequestBegin() {
        }

        override fun onTTSRequestEnd() {
        }
    }

    fun speak(text: String, view: View?, callback: TtsCallback?, params: Map<String, String>? = null) {
        stop()
        val ttsId = UUID.randomUUID().toString()
        currentId = ttsId
        currentView = view
        currentCallback = callback
        VoiceAssistant.speak(text, ttsId, params)
    }

    fun play(text: String, icon: View?, callback: TtsCallback?) {
        speak(text, icon, callback)
    }

    /** Stops the text playing, if any; its callback hears onStop. */
    fun stop() {
        val id = currentId ?: return
        val callback = currentCallback
        val view = currentView
        clear()
        VoiceAssistant.cancelSpeak(id)
        callback?.onStop(view)
    }

    private fun clear() {
        currentId = null
        currentView = null
        currentCallback = null
    }
}
