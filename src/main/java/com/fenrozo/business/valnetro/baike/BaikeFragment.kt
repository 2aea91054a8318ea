/*
 * Shows one encyclopedia entry (title, text, and an image or video) as a voice-assistant card and
 * reads the command's spoken text aloud. initData decodes the serialized command argument's
 * "payload" JSON into the entry and registers the fragment as a TTS listener. initViews binds the
 * views and then wires up baikeViewModel. TTS callbacks push playing state into the view model,
 * and its LiveData drive the waveform animation and the speak and cancel calls.
 */
package com.fenrozo.business.valnetro.baike

import android.view.View
import androidx.fragment.app.viewModels
import com.dalrivo.q.speechsdk.model_ai.proto.`Model_Ai$Payload` as CommandPayload
import android.widget.TextView
import com.dalrivo.q.speechsdk.model_ai_baike.proto.`Model_Ai_Baike$Baike` as Baike
import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$Media` as Media
import com.facebook.drawee.view.SimpleDraweeView
import app.imageselector.util.ImageLoader
import app.service.locator.ServiceLocator
import app.assistant.VoiceAssistant
import com.fenrozo.business.voiceassistant.card.BaseCardFragment
import com.fenrozo.business.valnetro.baike.viewmodel.BaikeViewModel
import ui.antishake.ViewClickKt.setUnShakeOnClickBlock
import app.common.JsonUtils
import app.common.gone as hide
import app.common.visible
import com.fenrozo.commonbusiness.service.preview.IPreviewService
import com.fenrozo.commonbusiness.service.video.IVideoService
import app.speech.SpeechCommand as Command
import app.speech.SpeechIntent
import app.speech.TtsPlayerListener
import com.belnodex.edu.ei.R
import com.fenrozo.business.valnetro.baike.widget.VoicePlayerView

class BaikeFragment : BaseCardFragment(), TtsPlayerListener {

    companion object {
        /**
         * Every speak and cancelSpeak call here passes this ID, so cancelling reaches the speech
         * this card started.
         */
        const val BAIKE_TTS_ID = "baike_tts"
    }

    var data: Baike = Baike()
    var command = Command(SpeechIntent.INTENT_UNKNOWN.value, HashMap(), "", "", "", "", "")

    /**
     * Evaluated once, on first read, so it must not be read before initData assigns data. A single
     * mediaInfo takes precedence over the first element of mediaInfos.
     */
    private val media: Media? by lazy {
        data.mediaInfo ?: data.mediaInfos?.firstOrNull()
    }

    val baikeViewModel: BaikeViewModel by viewModels()

    override fun initData() {
        command = arguments?.getSerializable("extra_card_data") as Command
        // A missing or empty payload, a parse that yields null, or a payload with neither baike
        // nor baikeList all fall back to an empty Baike.
        data = (command.param["payload"] as String?)?.let { json ->
            if (json.isNotEmpty()) JsonUtils.fromJson(json, CommandPayload::class.java)?.let { it.baike ?: it.baikeList?.firstOrNull() }
            else null
        } ?: Baike()

        cardContainer?.setAutoCloseTime(180)

        VoiceAssistant.addTtsListener(this)
    }

    override fun initListeners() {
        super.initListeners()
        setUnShakeOnClickBlock(requireView().findViewById<VoicePlayerView>(R.id.baike_player)) {
            // A tap while speech plays cancels it; otherwise the tap starts speech.
            baikeViewModel.playEvent.value = !(baikeViewModel.playingState.value ?: false)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        val sdv_image = view.findViewById<SimpleDraweeView>(R.id.sdv_image)
        view.findViewById<TextView>(R.id.title).text = data.title
        view.findViewById<TextView>(R.id.content).text = data.content
        // The media area is hidden only when there is neither an image URL nor media, so a video
        // with no image URL still shows it.
        if (data.imageUrl.isNullOrEmpty() && media == null) {
            view.findViewById<View>(R.id.media_container).hide()
        }

        //无视频时点击图片进行预览
        media ?: run {
            sdv_image.setOnClickListener {
                activity?.let {
                    ServiceLocator.getService(IPreviewService::class.java)
                        .previewImage(it, data.imageUrl)
                }
            }
        }

        // When media exists, a tap opens the video full screen and also cancels this card's
        // speech.
        media?.let {
            view.findViewById<View>(R.id.video_icon).visible()
            sdv_image.setOnClickListener { _ ->
                ServiceLocator.getService(IVideoService::class.java).playVideoFullScreenByVideoUrl(it.mediaDetail.url, "", data.title, true)
                VoiceAssistant.cancelSpeak(BAIKE_TTS_ID)
            }
        }

        // The same image URL feeds both the blurred background and the foreground image.
        ImageLoader.displayImage(
            view.findViewById<SimpleDraweeView>(R.id.blur_bg_image),
            data.imageUrl,
            1,
            32
        )
        sdv_image.setImageURI(data.imageUrl)
        initViewModel()
        // 自动播放只触发一次
        if (baikeViewModel.autoPlay) {
            // autoPlay lives in the fragment-scoped view model and outlives view recreation, so
            // clearing it here stops the speech from restarting when the view is rebuilt.
            baikeViewModel.autoPlay = false
            VoiceAssistant.speak(command.nlgContent, BAIKE_TTS_ID)
        }
    }

    /**
     * Unregistered in onDestroy rather than onDestroyView, matching the registration in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoiceAssistant.removeTtsListener(this)
    }

    private fun initViewModel() {
        // The observers are bound to viewLifecycleOwner, so they go away with each view. initViews
        // calls this method again for every new view.
        baikeViewModel.playingState.observe(viewLifecycleOwner) {
            val player = requireView().findViewById<VoicePlayerView>(R.id.baike_player)
            if (it) player.startWave() else player.stopWave()
        }
        // A tap only requests speech or cancellation. playingState changes later, when the TTS
        // player callbacks arrive.
        baikeViewModel.playEvent.observe(viewLifecycleOwner) {
            if (it) {
                VoiceAssistant.speak(command.nlgContent, BAIKE_TTS_ID)
            } else {
                VoiceAssistant.cancelSpeak(BAIKE_TTS_ID)
            }
        }
    }

    override fun onTTSRequestBegin() {
    }

    override fun onTTSRequestEnd() {
    }

    override fun onTTSPlayerBegin() {
        baikeViewModel.startPlaying()
    }

    /**
     * Only normal completion calls triggerAction on the container. The error path just stops the
     * playing state.
     */
    override fun onTTSPlayerEnd() {
        baikeViewModel.stopPlaying()
        cardContainer?.triggerAction()
    }

    override fun onTTSPlayerError() {
        baikeViewModel.stopPlaying()
    }

    override fun getLayoutId(): Int = R.layout.valnetro_baike_fragment_baike
}
