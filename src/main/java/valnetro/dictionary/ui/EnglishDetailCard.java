/*
 * Builds the Android views for the sections of one English dictionary entry: word variants,
 * example sentences, a pronunciation video and collocations. Each section method reads its list
 * from the entry, returns null when there is nothing to show, and otherwise returns a TitledView
 * around either a vertical LinearLayout of inflated rows or a single view. List rows are numbered
 * from 1 and spaced by a 20dp top margin. Sentence text passes through highlightWords, which
 * splits it with splitWords and colours every token equal to the entry's word. The sections can be
 * built in any order, because the only shared state is the final context, entry and inflater.
 */
package valnetro.dictionary.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.ui.ViewUtils;
import app.ui.font.FontFace;
import app.dict.mapper.EnglishCollocation;
import app.dict.mapper.EnglishDetailMapperKt;
import app.dict.mapper.EnglishExampleSentence;
import app.dict.mapper.EnglishVariant;
import app.dict.mapper.Sentence2;
import app.service.locator.ServiceLocator;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;
import com.fenrozo.common.uistandard.span.SpanUtils;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.video.IVideoService;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnglishDetailCard {
    @NotNull
    public final Context context;
    /**
     * The entry every section reads from; its word field is the term highlighted inside example
     * sentences and collocations.
     */
    public final Model_Ai_Dict$EnglishDetail englishDetail;
    //布局解析器
    public final LayoutInflater inflater;

    public EnglishDetailCard(@NotNull Context context, @NotNull Model_Ai_Dict$EnglishDetail englishDetail) {
        this.context = context;
        this.englishDetail = englishDetail;
        // The inflater is bound to the card's context, so rows pick up that context's theme. Rows
        // are inflated with a null parent, so their layout params come from the addView calls here
        // and not from the row XML root.
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returns null when no variant has both a non-empty word and a non-empty status label.
     * Variants missing either are dropped before numbering, so the numbers shown stay consecutive.
     * onClick receives the variant whose word was tapped.
     */
    @Nullable
    public final TitledView buildVariantSection(@NotNull Function1<? super EnglishVariant, Unit> onClick) {
        List<EnglishVariant> variantList = new ArrayList<>();
        for (EnglishVariant variant : EnglishDetailMapperKt.getVariants(englishDetail)) {
            if (variant.getWord().length() > 0 && variant.getStatusLabel().length() > 0) {
                variantList.add(variant);
            }
        }
        if (variantList.isEmpty()) {
            return null;
        }

        LinearLayout labelLinearLayout = new LinearLayout(context);
        labelLinearLayout.setOrientation(LinearLayout.VERTICAL);
        labelLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int index = 0;
        for (EnglishVariant variant : variantList) {
            View view = inflater.inflate(R.layout.valnetro_dictionary_layout_english_word_variant,
                    null);
            ((TextView) view.findViewById(R.id.tv_num)).setText(String.valueOf(index + 1));
            ((TextView) view.findViewById(R.id.tv_property)).setText(variant.getStatusLabel());
            TextView variantView = (TextView) view.findViewById(R.id.tv_variant);
            variantView.setText(variant.getWord());
            // Only the variant word view is clickable, not the whole row; the handler forwards
            // this row's variant to onClick.
            ViewClickKt.setUnShakeOnClickBlock(variantView,
                    new VariantClickHandler(variant, this, onClick, labelLinearLayout));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            // 20dp is converted to pixels with the application's display metrics and truncated by
            // the int cast, e.g. 20 × 2.625 = 52.5 becomes 52px. The first row gets the same
            // margin as the others.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    resources.getDisplayMetrics());
            labelLinearLayout.addView(view, params);
            index++;
        }

        // The section title comes from an app string resource; the rows container becomes the
        // section body.
        return new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_deformation),
                labelLinearLayout);
    }

    /**
     * Returns null for an entry with no example sentences. An example holding exactly one sentence
     * becomes a single-sentence row; any other count becomes a two-line dialogue row.
     */
    @Nullable
    public final TitledView buildExampleSection() {
        List<EnglishExampleSentence> exampleSentences = EnglishDetailMapperKt.getExampleSentences(englishDetail);
        if (exampleSentences.isEmpty()) {
            return null;
        }

        LinearLayout exampleLinearLayout = new LinearLayout(context);
        exampleLinearLayout.setOrientation(LinearLayout.VERTICAL);
        exampleLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String word = englishDetail.word;
        int index = 0;
        for (EnglishExampleSentence exampleSentence : exampleSentences) {
            View view;
            if (exampleSentence.getSentences().size() == 1) {
                // Row numbers are passed already 1-based, so the row builders show them unchanged.
                view = buildExampleRow(index + 1, word, exampleSentence);
            } else {
                view = buildTalkSentenceRow(index + 1, word, exampleSentence);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    resources.getDisplayMetrics());
            exampleLinearLayout.addView(view, params);
            index++;
        }

        return new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_example),
                exampleLinearLayout);
    }

    /**
     * Returns null when pronVideos is null or empty. Only the first video is used, and tapping
     * anywhere on the inflated view plays it full screen through playVideo.
     */
    @Nullable
    public final TitledView buildSpellVideoSection() {
        List<Model_Common$Video> videoList = englishDetail.pronVideos;
        if (videoList == null) {
            return null;
        }
        Model_Common$Video video = CollectionsKt.getOrNull(videoList, 0);
        if (video == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.valnetro_dictionary_layout_english_spell_video,
                null);
        ViewClickKt.setUnShakeOnClickBlock(view, clickedView -> {
            playVideo(video);
            return Unit.INSTANCE;
        });

        return new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_spell_video), view);
    }

    /**
     * The example must hold at least one sentence, since Kotlin's first throws on an empty list.
     * Only that sentence's content and translation are shown.
     */
    public final View buildExampleRow(int index, String highlightWord, EnglishExampleSentence exampleSentence) {
        Sentence2 sentence = CollectionsKt.first(exampleSentence.getSentences());
        return buildSingleSentenceRow(index, highlightWord, sentence.getContent(), sentence.getTranslation());
    }

    /**
     * Shows the first two sentences as lines A and B, each with its own translation; index is
     * displayed as given. The example must hold at least two sentences or get(1) throws, and any
     * sentences after the second are not shown.
     */
    public final View buildTalkSentenceRow(int index, String highlightWord, EnglishExampleSentence exampleSentence) {
        View view = inflater.inflate(R.layout.valnetro_dictionary_layout_english_talk_sentence, null);
        ((TextView) view.findViewById(R.id.tv_num)).setText(String.valueOf(index));
        ViewUtils.applyFontIfValid((TextView) view.findViewById(R.id.tv_sentence_tag_a),
                FontFace.Geometr706_Md_BT_Black);
        ViewUtils.applyFontIfValid((TextView) view.findViewById(R.id.tv_sentence_tag_b),
                FontFace.Geometr706_Md_BT_Black);
        List<Sentence2> sentences = exampleSentence.getSentences();
        Sentence2 sentence1 = sentences.get(0);
        Sentence2 sentence2 = sentences.get(1);
        ((TextView) view.findViewById(R.id.tv_translation_a)).setText(sentence1.getTranslation());
        ((TextView) view.findViewById(R.id.tv_translation_b)).setText(sentence2.getTranslation());

        int normalColor = ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_01);
        int highlightColor = ViewContextKt.getAppColor(R.color.uhdi_color_brand_01);
        // Both lines use the same gray and brand colour pair as single-sentence rows, so
        // highlighting looks the same across sections.
        highlightWords(highlightWord, highlightColor, normalColor, sentence1.getContent(),
                (TextView) view.findViewById(R.id.tv_sentence_a));
        highlightWords(highlightWord, highlightColor, normalColor, sentence2.getContent(),
                (TextView) view.findViewById(R.id.tv_sentence_b));

        return view;
    }

    /**
     * Returns null when the entry has no collocations. Each collocation becomes a single-sentence
     * row whose translation is its first interpretation, or an empty string when it has none.
     */
    @Nullable
    public final TitledView buildCollocationSection() {
        List<EnglishCollocation> collocationList = EnglishDetailMapperKt.getCollocations(englishDetail);
        if (collocationList.isEmpty()) {
            return null;
        }

        LinearLayout collocationLinearLayout = new LinearLayout(context);
        collocationLinearLayout.setOrientation(LinearLayout.VERTICAL);
        collocationLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The headword is highlighted inside each collocation phrase the same way as in example
        // sentences.
        String highlightWord = englishDetail.word;
        int index = 0;
        for (EnglishCollocation collocation : collocationList) {
            String translation = CollectionsKt.getOrNull(collocation.getInterprets(), 0);
            if (translation == null) {
                translation = "";
            }
            View view = buildSingleSentenceRow(index + 1, highlightWord, collocation.getContent(), translation);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
                    resources.getDisplayMetrics());
            collocationLinearLayout.addView(view, params);
            index++;
        }
        return new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_collocation),
                collocationLinearLayout);
    }

    /**
     * Looks up the video service on every call and starts full-screen playback by vid. The first
     * poster URL serves as the first frame; when the poster list is null or empty, an empty string
     * is passed.
     */
    public final void playVideo(Model_Common$Video video) {
        IVideoService service = ServiceLocator.getService(IVideoService.class);
        String vid = video.vid;
        List<String> posterUrlList = video.posterUrlList;
        String firstFrameUrl;
        // The assignment inside the condition keeps the first poster URL only when the list exists
        // and has at least one element.
        if (posterUrlList == null || (firstFrameUrl = CollectionsKt.getOrNull(posterUrlList, 0)) == null) {
            firstFrameUrl = "";
        }
        // mask 8 leaves the fourth argument at its default value
        IVideoService.DefaultImpls.playVideoFullScreenByVid$default(service, vid, firstFrameUrl, "", false, 8, null);
    }

    /**
     * Inflates one numbered row. The translation is set as plain text, and the sentence is set
     * through highlightWords.
     */
    public final View buildSingleSentenceRow(int index, String highlightWord, String sentence, String translation) {
        View view = inflater.inflate(R.layout.valnetro_dictionary_layout_english_single_sentence, null);
        ((TextView) view.findViewById(R.id.tv_num)).setText(String.valueOf(index));
        ((TextView) view.findViewById(R.id.tv_translation)).setText(translation);

        int normalColor = ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_01);
        int highlightColor = ViewContextKt.getAppColor(R.color.uhdi_color_brand_01);
        highlightWords(highlightWord, highlightColor, normalColor, sentence,
                (TextView) view.findViewById(R.id.tv_sentence));
        return view;
    }

    /**
     * Colours each token of sentence that equals highlightWord, ignoring case, with
     * highlightColor, and every other token, spaces and punctuation included, with normalColor.
     * Matching works on whole tokens: for "run", the sentence "Run, run!" highlights both "Run"
     * and "run", but "running" is not matched. A highlightWord containing a space or punctuation
     * never matches, because no token contains both letters and such characters.
     */
    public final void highlightWords(
            String highlightWord,
            @ColorInt int highlightColor,
            @ColorInt int normalColor,
            String sentence,
            TextView textView
    ) {
        // An empty sentence returns before touching textView, so the view keeps whatever text its
        // layout gave it.
        if (sentence.length() == 0) {
            return;
        }
        SpanUtils spanUtils = SpanUtils.with(textView);
        List<String> words = splitWords(sentence);
        for (String word : words) {
            spanUtils.append(word);
            if (StringsKt.equals(word, highlightWord, true)) {
                spanUtils.setForegroundColor(highlightColor);
            } else {
                spanUtils.setForegroundColor(normalColor);
            }
        }
        // create() turns the appended pieces into the styled text for the textView bound in
        // with().
        spanUtils.create();
    }

    /**
     * Splits a sentence into runs of letters or digits plus one single-character token for every
     * other character, so joining the tokens gives back the sentence exactly. For example, "don't
     * go!" yields "don", "'", "t", " ", "go", "!". An empty sentence yields an empty list.
     */
    public final List<String> splitWords(String sentence) {
        List<String> words = new ArrayList<>();
        StringBuilder build = new StringBuilder();

        for (int i = 0; i < sentence.length(); i++) {
            char ch = sentence.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                build.append(ch);
                continue;
            }

            // A non-letter character first flushes the pending word, so tokens keep their original
            // order.
            if (build.length() > 0) {
                words.add(build.toString());
                build = new StringBuilder();
            }

            words.add(String.valueOf(ch));
        }
        // Flushes a word that runs to the end of the sentence; the loop only flushes when it meets
        // a non-letter character.
        if (build.length() > 0) {
            words.add(build.toString());
        }
        return words;
    }
}
