/*
 * Shows a voice-assistant chat card. initData reads the SpeechCommand passed in the arguments and
 * takes a reply text and a Baike entry from its JSON "payload" parameter. initViews then fills the
 * title and content and speaks the command's nlgContent under CHAT_TTS_ID. Between initData and
 * onDestroy the fragment receives TTS callbacks, which drive the ChatViewModel loading state and
 * trigger the card container's action when playback ends.
 */
package com.fenrozo.business.chat

import android.view.View
import androidx.fragment.app.viewModels
import app.assistant.VoiceAssistant
import app.common.JsonUtils
import app.speech.SpeechCommand
import app.speech.SpeechIntent
import app.speech.TtsPlayerListener
import com.bytedance.common.utility.Logger
import com.google.gson.JsonSyntaxException
import com.dalrivo.q.speechsdk.model_ai.proto.`Model_Ai$Payload` as CommandPayload
import com.dalrivo.q.speechsdk.model_ai_assist.proto.`ModelAiAssist$VoiceAssistReply` as VoiceAssistReply
import com.dalrivo.q.speechsdk.model_ai_baike.proto.`Model_Ai_Baike$Baike` as Baike
import com.fenrozo.business.voiceassistant.card.BaseCardFragment
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import org.json.JSONObject

class ChatFragment: BaseCardFragment(), TtsPlayerListener {

    companion object {
        const val CHAT_TTS_ID = "chat_tts"
    }

    private var data = Baike()
    private var contentText: String = ""
    /**
     * Placeholder with an unknown intent until initData replaces it with the argument stored under
     * "extra_card_data".
     */
    private var command: SpeechCommand = SpeechCommand(SpeechIntent.INTENT_UNKNOWN.value, hashMapOf(), "", "", "", "", "")
    override fun getLayoutId(): Int = R.layout.chat_fragment

    private val chatViewModel : ChatViewModel by viewModels()

    private fun initViewModel() {
        // A true event speaks nlgContent again under the shared id and a false event cancels it;
        // observing with viewLifecycleOwner stops delivery once the view is destroyed.
        chatViewModel.ttsEvent.observe(viewLifecycleOwner) {
            if(it) {
                VoiceAssistant.speak(command.nlgContent, ttsId = CHAT_TTS_ID)
            } else {
                VoiceAssistant.cancelSpeak(CHAT_TTS_ID)
            }
        }
    }

    override fun initData() {
        command = arguments?.getSerializable("extra_card_data") as SpeechCommand
        val payloadStr = command.param["payload"]
        val payload = if(payloadStr.isNullOrEmpty()) null else {
            JsonUtils.fromJson(payloadStr, CommandPayload::class.java)
        }

        // Prefers the single baike object, then the first entry of baikeList, and falls back to an
        // empty Baike when the payload is missing or both are absent.
        data = payload?.baike ?: payload?.baikeList?.firstOrNull() ?: Baike()

        var replyText = ""
        try {
            val s = command.param["payload"]
            val json = if(s.isNullOrEmpty()) null else JSONObject(s)
            // A payload of {"reply_text":"Hi"} yields "Hi". Without that key the text comes from
            // the first reply in voice_assist_reply, and a missing reply yields an empty string.
            replyText = when {
                json == null -> ""
                json.has("reply_text") -> {
                    json.optString("reply_text")
                }
                else -> {
                    // 没有 reply_text 时从 voice_assist_reply 中取第一条回复
                    val reply = json.optString("voice_assist_reply")
                    val replList: VoiceAssistReply = JsonUtils.fromJson(reply, VoiceAssistReply::class.java)
                    replList.reply?.firstOrNull()?.contentText?.text ?: ""
                }
            }
        } catch (noFormat: JsonSyntaxException) {
            Logger.i("ttsxsf", "json format error")
        }
        contentText = replyText
        getCardContainer()?.setAutoCloseTime(180)
        VoiceAssistant.addTtsListener(this)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        requireView().findViewById<UHDITextView>(R.id.title).text = command.asrText
        requireView().findViewById<UHDITextView>(R.id.content).text = contentText
        initViewModel()
        // The flag lives in the ViewModel, which outlives a recreated view, so nlgContent is
        // spoken only by the first initViews that finds it still true.
        if(chatViewModel.ttsEnabled) {
            chatViewModel.ttsEnabled = false
            VoiceAssistant.speak(command.nlgContent, ttsId = CHAT_TTS_ID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addTtsListener in initData.
        VoiceAssistant.removeTtsListener(this)
    }

    override fun onTTSRequestBegin() {

    }

    override fun onTTSPlayerBegin() {
        chatViewModel.showLoading()
    }

    override fun onTTSPlayerEnd() {
        chatViewModel.hideLoading()
        // Only a finished playback advances the card; an error just clears the loading state.
        getCardContainer()?.triggerAction()
    }

    override fun onTTSRequestEnd() {
    }

    override fun onTTSPlayerError() {
        chatViewModel.hideLoading()
    }
}
