/*
 * Renders a rounded white dictionary card for either an English word or a phrase: the headword, up
 * to two phonetic rows with play buttons, and a content area filled with numbered translations.
 * bindWord and bindPhrase are the entry points and run the same steps in order: set the headword,
 * bind the phonetics, rebuild the content container, then post a width check. That check shrinks a
 * phonetic text that would push its play icon off the card. Playback goes through TtsPlayer with
 * one shared callback, which animates the tapped icon and reports start and finish through
 * onTTSAction.
 */
package com.fenrozo.business.valnetro.widget.encard

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ui.antishake.ViewEffectsKt.getTouchDelegateHelper
import ui.antishake.ViewClickKt.setUnShakeOnClickBlock
import app.common.getAppColor
import app.common.getDimensionPixelSize2
import app.core.voice.card.TtsPlayer
import app.dict.mapper.EnglishProperty
import app.dict.mapper.getProperties
import app.dict.mapper.splitTranslations
import app.ui.ViewUtils.applyFontIfValid
import app.ui.font.FontFace
import com.dalrivo.q.speechsdk.model_ai_dict.proto.`Model_Ai_Dict$EnglishDetail`
import com.dalrivo.q.speechsdk.model_ai_dict.proto.`Model_Ai_Dict$EnglishPhraseDetail`
import com.fenrozo.business.voiceassistant.widget.TTSIcon
import com.fenrozo.business.valnetro.widget.WordGroupTabLayout
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundLinearLayout

/**
 * Vertical, horizontally centred card that inflates its fixed layout into itself at construction,
 * so every findViewById below resolves against that layout.
 */
class EnglishMainCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RoundLinearLayout(context, attrs, defStyleAttr) {

    val inflater = LayoutInflater.from(context)
    /**
     * Pixel sizes subtracted from the card width in limitSoundmarkWidth to find the room left for
     * the phonetic text.
     */
    private val playIconSize = R.dimen.valnetro_dictionary_soundmark_play_icon_size.getDimensionPixelSize2()
    /**
     * Doubled so that the margin on both sides of the phonetic text is reserved.
     */
    private val soundmarkSideSpace = R.dimen.valnetro_dictionary_soundmark_text_side_margin.getDimensionPixelSize2() * 2
    /**
     * Doubled to reserve the inner padding on both the left and right edges of the card.
     */
    private val contentPadding = R.dimen.valnetro_dictionary_card_inside_content_padding.getDimensionPixelSize2() * 2

    init {
        inflater.inflate(R.layout.valnetro_dictionary_layout_en_wordgroup_main, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Only the bottom edge gets padding, 40dp converted to pixels with the application's
        // display metrics.
        setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f,
                BaseApplication.instance!!.resources.displayMetrics).toInt())
        delegate.configureBackground {
            it.setColorNormal(R.color.white.getAppColor())
        }
        delegate.configureRadius {
            it.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f,
                    BaseApplication.instance!!.resources.displayMetrics))
        }
    }

    companion object

    /**
     * The text is HTML-escaped before wrapping, so characters such as < or & in the word cannot
     * break the SSML markup; for example "R&D" becomes "<speak>R&amp;D</speak>".
     */
    fun wrapSpeakSsml(word: String): String {
        return "<speak>${TextUtils.htmlEncode(word)}</speak>"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放强引用关系
        onTTSAction = null
    }

    fun getInsideWordGroupTabLayout(): WordGroupTabLayout {
        return findViewById(R.id.inside_wordgroup_tablayout)
    }

    /**
     * Receives true when playback starts and false when it completes; the stop callback does not
     * invoke it.
     */
    var onTTSAction: ((isPlay: Boolean) -> Unit)? = null

    /**
     * One callback instance is shared by both play buttons; TtsPlayer passes back the view that
     * started playback, and only a TTSIcon gets its animation toggled.
     */
    private val ttsCallback = object : TtsPlayer.TtsCallback {
        override fun onStart(view: View?) {
            super.onStart(view)
            (view as? TTSIcon)?.playAnimation()
            onTTSAction?.invoke(true)
        }

        override fun onComplete(view: View?) {
            super.onComplete(view)
            (view as? TTSIcon)?.stopAnimation()
            onTTSAction?.invoke(false)
        }

        // Stops the icon animation without notifying onTTSAction.
        override fun onStop(view: View?) {
            super.onStop(view)
            (view as? TTSIcon)?.stopAnimation()
        }
    }

    /**
     * Rebuilds the content for a word: earlier children are removed first, so repeated binds do
     * not stack, and the container is hidden when no property view was added.
     */
    private fun setDynamicContentByWord(en: `Model_Ai_Dict$EnglishDetail`) {
        (findViewById<LinearLayout>(R.id.ll_content_container)).removeAllViews()

        //word: 词性/中文释义列表
        val properties = en.getProperties()
        bindProperties(findViewById(R.id.ll_content_container), properties)

        (findViewById<LinearLayout>(R.id.ll_content_container)).visibility = if (findViewById<LinearLayout>(R.id.ll_content_container).childCount == 0) GONE else VISIBLE
    }

    /**
     * Rebuilds the content for a phrase by inflating the phrase layout into the cleared container,
     * then filling its example-sentence and translation sections.
     */
    private fun setDynamicContentByPhrase(en: `Model_Ai_Dict$EnglishPhraseDetail`) {
        (findViewById<LinearLayout>(R.id.ll_content_container)).removeAllViews()
        inflater.inflate(R.layout.valnetro_dictionary_layout_english_maincard_content_for_phrase,
                findViewById<LinearLayout>(R.id.ll_content_container))

        bindShortSentence(findViewById(R.id.ll_content_container), en.phrase)
        bindInterpret(findViewById(R.id.ll_content_container), en.splitTranslations())

        (findViewById<LinearLayout>(R.id.ll_content_container)).visibility = if (findViewById<LinearLayout>(R.id.ll_content_container).childCount == 0) GONE else VISIBLE
    }

    private fun setWordOrPhrase(word: String) {
        findViewById<EnWordsView>(R.id.view_en_words).setText(word)
    }

    /**
     * 词典,简明释义
     */
    fun bindWord(data: `Model_Ai_Dict$EnglishDetail`) {
        // The order matters: the phonetic rows must have their visibility and text set before
        // refreshSoundmarkWidths posts its measurement.
        setWordOrPhrase(data.word)
        bindSoundmarks(data.phonetic, data.americanPhonetic, wrapSpeakSsml(data.word))
        setDynamicContentByWord(data)
        refreshSoundmarkWidths()
    }

    /**
     * 美式音标
     */
    private fun setUsSoundmark(usSoundmark: String?, usSoundmarkTTS: String?) {
        // Null or empty hides the whole US row, leaving its earlier text and click handler in
        // place but invisible.
        if (usSoundmark.isNullOrEmpty()) {
            findViewById<View>(R.id.layout_us_soundmark).visibility = GONE
            return
        }
        findViewById<View>(R.id.layout_us_soundmark).visibility = VISIBLE
        bindSoundmarkView(findViewById(R.id.layout_us_soundmark), "美", usSoundmark, usSoundmarkTTS)
    }


    /**
     * 限制美式音标宽度
     */
    fun limitUsSoundmarkWidth(maxWidth : Int) {
        // Public so a caller can apply its own width limit to the US row; the limit is skipped
        // when the row is hidden.
        limitSoundmarkWidth(findViewById(R.id.layout_us_soundmark), maxWidth)
    }

    /**
     * 刷新音标宽度，确保不会因为宽度太宽而挤掉图标(one shot)
     */
    private fun refreshSoundmarkWidths() {
        // Posted so it runs after the pending layout pass, when the card and its text views have
        // real widths; each call measures once and does not follow later size changes.
        post {
            limitUkSoundmarkWidth(width)
            limitUsSoundmarkWidth(width)
        }
    }

    /**
     * 限制英式音标宽度
     */
    private fun limitUkSoundmarkWidth(maxWidth : Int) {
        limitSoundmarkWidth(findViewById(R.id.layout_uk_soundmark), maxWidth)
    }

    /**
     * 词典,短语韵译
     */
    fun bindPhrase(data: `Model_Ai_Dict$EnglishPhraseDetail`) {
        // Uses phrasePreview both as the displayed headline and as the spoken text.
        setWordOrPhrase(data.phrasePreview)
        bindSoundmarks(data.phonetic, data.americanPhonetic, wrapSpeakSsml(data.phrasePreview))
        setDynamicContentByPhrase(data)
        refreshSoundmarkWidths()
    }


    /**
     * Builds one translation row. With several translations the row starts with its 1-based index
     * in a grey number font; a lone translation gets no index. For example, two translations give
     * rows "1 …" and "2 …".
     */
    private fun createInterpretItem(singleLine: Boolean, index: Int, subitem: String): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            if (!singleLine) {
                addView(UHDITextView(context).apply {
                    textSize = 20f
                    setTextColor(R.color.color_gray_02_opacity_15.getAppColor())
                    applyFontIfValid(this, FontFace.Geometr706_Md_BT_Black)
                    text = index.toString()
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            addView(UHDITextView(context).apply {
                text = subitem
                textSize = 22f
                setTextColor(R.color.uhdi_color_text_gray_01.getAppColor())
                applyFontIfValid(this, FontFace.FZLanTingHeiS_DB1_GB)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The 6dp gap separates the text from the index, so it is added only when an index
                // is shown.
                if (!singleLine) marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
                        BaseApplication.instance!!.resources.displayMetrics).toInt()
            })
        }
    }

    private fun bindShortSentence(content: View, text: String?) {
        val shortSentenceContainer = content.findViewById<View>(R.id.ll_short_sentence)
        val shortSentenceView = content.findViewById<TextView>(R.id.tv_short_sentence)
        // The whole example-sentence block is hidden for null or empty text rather than showing an
        // empty label.
        if (text.isNullOrEmpty()) {
            shortSentenceContainer.visibility = GONE
        } else {
            shortSentenceContainer.visibility = VISIBLE
            shortSentenceView.text = text
        }
    }

    /**
     * 多行释义
     */
    private fun bindInterpret(content: View, translations: List<String>) {
        val interpretContainer = content.findViewById<View>(R.id.ll_interpret)
        // An empty list hides the translation section, and no rows are added.
        if (translations.isEmpty()) {
            interpretContainer.visibility = GONE
            return
        }
        interpretContainer.visibility = VISIBLE

        val llInterpretContent = content.findViewById<LinearLayout>(R.id.ll_interpret_content)

        // A single translation is shown without an index.
        val singleLine = translations.size == 1
        translations.forEachIndexed { index, translation ->
            llInterpretContent.addView(
                    createInterpretItem(singleLine, index + 1, translation),
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The first row sits flush at the top; each later row is pushed down 12dp.
                        if (index > 0) {
                            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                                    BaseApplication.instance!!.resources.displayMetrics).toInt()
                        }
                    })
        }
    }

    /**
     * Both phonetic rows receive the same SSML; the British or American voice is chosen only at
     * play time from the row's label. If both phonetics are missing, the container is hidden and
     * neither row is updated.
     */
    private fun bindSoundmarks(ukSoundmark: String?, usSoundmark: String?, speakSSML: String?) {
        if (ukSoundmark.isNullOrEmpty() && usSoundmark.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_soundmark_container).visibility = GONE
            return
        }
        findViewById<LinearLayout>(R.id.ll_soundmark_container).visibility = VISIBLE
        setUkUsSoundmark(ukSoundmark, speakSSML)
        setUsSoundmark(usSoundmark, speakSSML)
    }

    /**
     * Binds the British row; it hides only that row, so the US row can still show alone.
     */
    private fun setUkUsSoundmark(ukSoundmark: String?, soundmarkTTS: String?) {
        if (ukSoundmark.isNullOrEmpty()) {
            findViewById<View>(R.id.layout_uk_soundmark).visibility = GONE
            return
        }
        findViewById<View>(R.id.layout_uk_soundmark).visibility = VISIBLE
        bindSoundmarkView(findViewById(R.id.layout_uk_soundmark), "英", ukSoundmark, soundmarkTTS)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSoundmarkView(soundmarkView: View,
                                  soundmarkType: String,
                                  soundmark: String,
                                  soundmarkSpeakSSML: String?) {
        soundmarkView.findViewById<TextView>(R.id.tv_soundmark_type).text = soundmarkType
        // The phonetic is wrapped in slashes with spaces, e.g. "həˈləʊ" is shown as "/ həˈləʊ /".
        soundmarkView.findViewById<TextView>(R.id.tv_soundmark).text = "/ $soundmark /"
        val ivPlay = soundmarkView.findViewById<View>(R.id.iv_play)
        // The click is ignored when there is no SSML, so the icon stays visible but silent.
        setUnShakeOnClickBlock(ivPlay) {
            if (!soundmarkSpeakSSML.isNullOrEmpty()) {
                playSound(soundmarkType, soundmarkSpeakSSML, ivPlay)
            }
        }
        // Enlarges the play icon's touch area by 16dp, converted to pixels, so the small icon is
        // easier to hit.
        getTouchDelegateHelper(ivPlay, 2).expand(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                BaseApplication.instance!!.resources.displayMetrics))
    }

    private fun playSound(soundmarkType: String, soundmarkSpeakSSML: String, playPhonetic: View) {
        // The row label decides the voice: "英" selects en_GB, and any other label, including "美",
        // selects en_US.
        val option = if (soundmarkType == "英") {
            "en_GB"
        } else {
            "en_US"
        }
        TtsPlayer.speak(soundmarkSpeakSSML, playPhonetic, ttsCallback, mapOf("language" to option))
    }

    /**
     * 词性、中文释义
     */
    @SuppressLint("InflateParams")
    private fun bindProperties(content: LinearLayout, properties: List<EnglishProperty>) {
        properties.forEachIndexed { index, property ->
            val propertyView = inflater.inflate(R.layout.valnetro_dictionary_layout_en_single_property, null)
            propertyView.findViewById<TextView>(R.id.tv_type).text = property.type
            val llInterpretContent = propertyView.findViewById<LinearLayout>(R.id.ll_interpret_content)
            // Each property numbers its own translations from 1; a property with a single
            // translation is shown without numbers.
            val only = property.interprets.size == 1
            property.interprets.forEachIndexed { i, interpret ->
                llInterpretContent.addView(
                        createInterpretItem(only, i + 1, interpret),
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            if (i > 0) {
                                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                                        BaseApplication.instance!!.resources.displayMetrics).toInt()
                            }
                        })
            }

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Property blocks after the first are separated by 20dp, wider than the 12dp between
            // translations inside a block.
            if (index > 0) {
                layoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                        BaseApplication.instance!!.resources.displayMetrics).toInt()
            }

            content.addView(propertyView, layoutParams)
        }
    }

    /**
     * 限制音标太宽了挤没图标
     */
    private fun limitSoundmarkWidth(soundmarkLayout: View, maxWidth : Int) {
        // A width of 0 means the card has not been laid out yet; a hidden row has nothing to fit,
        // so both cases return early.
        if (maxWidth<=0 || soundmarkLayout.visibility == GONE) return
        val tvSoundmark = soundmarkLayout.findViewById<TextView>(R.id.tv_soundmark)
        val tvPhoneticType = soundmarkLayout.findViewById<TextView>(R.id.tv_soundmark_type)
        // The room left for the phonetic is the card width minus the label, both side margins, the
        // play icon and both paddings. For example, with maxWidth 1000, label 40, margins 16, icon
        // 48 and padding 48, the phonetic gets 848px.
        val limitedPhoneticWidth = maxWidth - tvPhoneticType.width - soundmarkSideSpace - playIconSize - contentPadding
        // Only narrows the text view when it is too wide; a narrower phonetic is never widened
        // back to fill the space.
        if (tvSoundmark.width > limitedPhoneticWidth) {
            val layoutParams = tvSoundmark.layoutParams
            layoutParams.width = limitedPhoneticWidth
            tvSoundmark.layoutParams = layoutParams
        }
    }
}
