/*
 * Builds the view blocks of a dictionary card: numbered interpretation rows, numbered example
 * sentences, synonym and antonym tag rows, a tag group of related words, and a video entry. Each
 * list builder returns null for empty input, otherwise a vertical LinearLayout that fills the
 * parent width and wraps its content height. Interpretation and example rows share one
 * TtsClickCallback built from the container given to the constructor, so taps on either kind of
 * speaker area play through TtsPlayer and report back to the same container. Taps are wired
 * through setUnShakeOnClickBlock rather than plain click listeners.
 */
package valnetro.dictionary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.business.voiceassistant.widget.TTSIcon;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.valnetro.widget.TagWordGroup;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.common.guide.GuideLayoutParams.createMarginParams;
import app.voiceassist.container.CardContainer;
import app.core.voice.card.TtsPlayer;
import ui.antishake.ViewClickKt.setUnShakeOnClickBlock;
import app.common.getAppColor;
import app.common.getAppString;
import app.common.gone;
import app.common.setTargetWordColor;
import app.common.visible;

class DictionaryViewFactory(container: CardContainer?) {

    /**
     * Shared by every speaker button this factory creates; carries the possibly null container
     * that is notified when playback starts and completes.
     */
    private val ttsCallback = TtsClickCallback(container)

    /**
     * Rows are numbered from 1 in list order, so the third InterpretItem shows "3"; the title is
     * always set, the content only when it is not blank.
     */
    fun createInterpretList(context: Context, contents: List<InterpretItem>): View? {
        if (contents.isEmpty()) {
            return null
        }
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL

        // Inflating against layout with attachToRoot false applies the row's XML layout params
        // without attaching it; addView at the end of each pass does the attaching.
        contents.forEachIndexed { index, _item ->
            val view = LayoutInflater.from(context).inflate(
                    R.layout.valnetro_dictionary_item_interpret,
                    layout,
                    false
            )
            view.findViewById<TextView>(R.id.tv_index_interpret).text = "${index + 1}"
            view.findViewById<TextView>(R.id.tv_title_interpret).text = _item.title

            // Blank content, including whitespace only, hides the content view with gone so it
            // takes no space in the row.
            if (_item.content.isNotBlank()) {
                view.findViewById<TextView>(R.id.tv_content_interpret).visible()
                view.findViewById<TextView>(R.id.tv_content_interpret).text = _item.content
                view.findViewById<TextView>(R.id.tv_content_interpret).visible()
            } else {
                view.findViewById<TextView>(R.id.tv_content_interpret).gone()
            }

            // Title and content are spoken as one string, so title "A" with content "B" is read as
            // "AB"; the icon is looked up inside the tapped frame and may be null.
            val item = _item
            setUnShakeOnClickBlock(view.findViewById<FrameLayout>(R.id.frame_container_interpret_sound)) { v ->
                TtsPlayer.play(
                    text = item.title + item.content,
                    icon = v?.findViewById<TTSIcon>(R.id.btn_chinese_interpret_sound),
                    callback = ttsCallback
                )
            }
            layout.addView(view)
        }
        return layout
    }

    /**
     * Example rows are numbered like interpretations; each sentence highlights currWord in the
     * accent color and is read aloud exactly as given when its speaker frame is tapped.
     */
    fun createExampleList(context: Context, currWord: String, examples: List<String>): View? {
        if (examples.isEmpty()) {
            return null
        }
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL

        examples.forEachIndexed { index, _example ->
            val view = LayoutInflater.from(context).inflate(
                    R.layout.valnetro_dictionary_item_chinese_example,
                    layout,
                    false
            )
            view.findViewById<TextView>(R.id.tv_index_chinese_example).text = "${index + 1}"
            view.findViewById<TextView>(R.id.tv_content_chinese_example).text = _example.setTargetWordColor(0, currWord, R.color.color_4673fa.getAppColor())

            val example = _example
            setUnShakeOnClickBlock(view.findViewById<FrameLayout>(R.id.frame_container_example_sound)) { v ->
                TtsPlayer.play(
                    text = example,
                    icon = v?.findViewById<TTSIcon>(R.id.btn_chinese_example_sound),
                    callback = ttsCallback
                )
            }
            layout.addView(view)
        }
        return layout
    }

    /**
     * Returns null only when both lists are empty; otherwise adds a synonyms row, an antonyms row,
     * or both, each built from the same row layout.
     */
    fun createSynonymsAntonymsView(context: Context, synonymsWords: List<String>,
                                   antonymsWords: List<String>, synonymsListener: TagContainerView.TagListener?,
                                   antonymsListener: TagContainerView.TagListener?): View? {
        if (synonymsWords.isEmpty() && antonymsWords.isEmpty()) {
            return null
        }

        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL
        // Numbers follow the rows actually shown: with synonyms present the antonyms row gets "2",
        // with no synonyms it gets "1".
        var index = 0
        if (synonymsWords.isNotEmpty()) {
            val view = LayoutInflater.from(context).inflate(
                    R.layout.valnetro_dictionary_item_synonyms_antonyms,
                    layout,
                    false
            )
            view.findViewById<TextView>(R.id.tv_index_synonyms_antonyms).text = "${index + 1}"
            view.findViewById<TextView>(R.id.tv_title_synonyms_antonyms).text = R.string.valnetro_dictionary_synonyms.getAppString()
            for (word in synonymsWords) {
                val tv = TagWordGroup(context)
                tv.text = word
                view.findViewById<TagContainerView>(R.id.container_synonyms_antonyms_tags).addView(tv)
            }
            // The listener is attached after all tags are added; each row gets its own listener,
            // and either may be null.
            view.findViewById<TagContainerView>(R.id.container_synonyms_antonyms_tags).addTagListener(synonymsListener)
            layout.addView(view)
            index++
        }
        if (antonymsWords.isNotEmpty()) {
            val view = LayoutInflater.from(context).inflate(
                    R.layout.valnetro_dictionary_item_synonyms_antonyms,
                    layout,
                    false
            )
            view.findViewById<TextView>(R.id.tv_index_synonyms_antonyms).text = "${index + 1}"
            view.findViewById<TextView>(R.id.tv_title_synonyms_antonyms).text = R.string.valnetro_dictionary_antonyms.getAppString()
            for (word in antonymsWords) {
                val tv = TagWordGroup(context)
                tv.text = word
                view.findViewById<TagContainerView>(R.id.container_synonyms_antonyms_tags).addView(tv)
            }
            view.findViewById<TagContainerView>(R.id.container_synonyms_antonyms_tags).addTagListener(antonymsListener)
            layout.addView(view)
        }
        return layout
    }

    /**
     * Unlike the other builders, all words go into one horizontal TagContainerView with no
     * numbering, and currWord is highlighted inside each tag.
     */
    fun createTagGroupView(context: Context, currWord: String,
                           groupWords: List<String>, tagListener: TagContainerView.TagListener?): View? {
        if (groupWords.isEmpty()) {
            return null
        }

        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL
        val view = TagContainerView(context)
        // 20 dp is converted to pixels with the application's display metrics; at density 2.0 that
        // is 40 px, truncated by toInt for the integer margin.
        view.layoutParams = createMarginParams(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0).apply {
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    BaseApplication.instance!!.resources.displayMetrics).toInt()
        }
        // Line and tag padding use the same 20 dp but are passed as floats, without truncation.
        view.setLinePadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                BaseApplication.instance!!.resources.displayMetrics))
        view.setTagPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                BaseApplication.instance!!.resources.displayMetrics))
        view.orientation = LinearLayout.HORIZONTAL
        for (word in groupWords) {
            val tv = TagWordGroup(context)
            tv.text = word.setTargetWordColor(0, currWord, R.color.color_4673fa.getAppColor())
            view.addView(tv)
        }
        view.addTagListener(tagListener)
        layout.addView(view)
        return layout
    }

    /**
     * Inflated with a null parent, so the root's XML layout params are dropped; the code sets its
     * own margin params instead, with a 20 dp top margin.
     */
    @SuppressLint("InflateParams")
    fun createVideoView(context: Context, listener: (v: View?) -> Unit): View? {
        val view = LayoutInflater.from(context).inflate(
                R.layout.valnetro_dictionary_item_video,
                null
        )
        view.layoutParams = createMarginParams(MATCH_PARENT, WRAP_CONTENT, 0, 0, 0, 0).apply {
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    BaseApplication.instance!!.resources.displayMetrics).toInt()
        }
        // Forwards the tapped view to the caller's listener; this row does not use the TTS
        // callback.
        setUnShakeOnClickBlock(view) { listener.invoke(it) }
        return view
    }

    // Starts and stops the speaker icon animation while text is being read aloud
    class TtsClickCallback(private val container: CardContainer?) : TtsPlayer.TtsCallback {
        /**
         * The container is notified before the icon animation starts; a null view or one that is
         * not a TTSIcon is skipped by the safe cast.
         */
        override fun onStart(view: View?) {
            super.onStart(view)
            container?.triggerAction()
            (view as? TTSIcon)?.playAnimation()
        }

        /**
         * Stopping only halts the animation and, unlike start and completion, does not notify the
         * container.
         */
        override fun onStop(view: View?) {
            super.onStop(view)
            (view as? TTSIcon)?.stopAnimation()
        }

        /**
         * Completion notifies the container again, so a finished reading produces a second
         * triggerAction after the one at start.
         */
        override fun onComplete(view: View?) {
            super.onComplete(view)
            container?.triggerAction()
            (view as? TTSIcon)?.stopAnimation()
        }
    }
}
