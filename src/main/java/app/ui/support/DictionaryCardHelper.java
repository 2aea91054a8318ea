/*
 * Turns an OCR result into dictionary card arguments and adds a matching card fragment to a
 * CardContainer when usable data exists. showDictionaryCardIfDataValid picks the Chinese path when
 * the result has a text layout, and otherwise the English path. The two builders read a map of
 * result lists keyed by Long and return null when nothing usable is found. A null makes the show
 * method return false without adding a card. The fragments come from IValneTroService through
 * ServiceLocator.
 */
package app.ui.support;

import app.card.core.args.LaunchType;
import app.card.core.args.EnglishEntry;
import app.card.core.args.DictionaryArgs.ChineseDetailArgs;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.service.locator.ServiceLocator;
import app.voiceassist.container.CardContainer;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DictItem;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$OcrDictItemResult;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;
import com.q.bralarix_word.OcrProcedureResult;
import com.q.bralarix_word.ocr.OCRResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DictionaryCardHelper {

    /**
     * Returns true only when a card was actually added to the container.
     */
    public static final boolean showDictionaryCardIfDataValid(@NotNull CardContainer $this$showDictionaryCardIfDataValid,
                                                              @NotNull final OcrProcedureResult ocr,
                                                              @NotNull final String launchType,
                                                              @NotNull final String messageId,
                                                              @NotNull final String sequenceId) {
        final class LaunchTypeProvider extends Lambda<LaunchType> implements Function0<LaunchType> {
            @Override
            @NotNull
            public final LaunchType invoke() {
                // The comparison is exact and case-sensitive, so only "screen" gives "SCREEN";
                // "Screen", "voice" or any other string gives "VOICE".
                String source = Intrinsics.areEqual(launchType, "screen") ? "SCREEN" : "VOICE";
                return new LaunchType.Point(source, messageId, sequenceId, ocr.getOcrResult().getTextType());
            }

            public LaunchTypeProvider() {
                super(0);
            }
        }
        LaunchTypeProvider launchProvider = new LaunchTypeProvider();
        // A text-layout result always takes the Chinese path, even if it also carries English
        // data.
        if (ocr.getOcrResult().getHasTextLayout()) {
            ChineseDetailArgs chineseArgs = buildChineseCard(ocr.getOcrResult(), launchProvider.invoke());
            if (chineseArgs == null)
                return false;
            CardContainer.DefaultImpls.addCard($this$showDictionaryCardIfDataValid, ServiceLocator.getService(IValneTroService.class).getChineseWordFragment(chineseArgs), false, 2, null);
        } else {
            // Without a text layout, line-type results produce no card and the method returns
            // false before any map lookup.
            if (ocr.getOcrResult().isLineType())
                return false;
            EnglishDetailArgs englishArgs = buildEnglishCard(ocr.getOcrResult(), launchProvider.invoke());
            if (englishArgs == null)
                return false;
            CardContainer.DefaultImpls.addCard($this$showDictionaryCardIfDataValid, ServiceLocator.getService(IValneTroService.class).getEnglishWordFragment(englishArgs), false, 2, null);
        }
        return true;
    }

    /**
     * Phrase results take priority: if key 6 has a non-empty list, they are used and key 1 is
     * never read. Returns null when the map is missing, when key 6 is missing or empty and key 1
     * is missing, or when key 1's list is empty.
     */
    @Nullable
    public static final EnglishDetailArgs buildEnglishCard(@NotNull OCRResult result,
                                                           @NotNull LaunchType launchType) {
        Map<Long, PB_QuerySdk$OcrDictItemResult> dictResults = result.getOcrResult();
        EnglishDetailArgs englishArgs = null;
        if (dictResults != null) {
            // Key 6 holds phrase results, key 1 holds word results
            PB_QuerySdk$OcrDictItemResult phrases = dictResults.get(6L);
            if (phrases != null) {
                Collection phraseCollection = phrases.items;
                if (phraseCollection != null && !phraseCollection.isEmpty()) {
                    ArrayList<EnglishEntry> entries = new ArrayList<>();
                    Iterable phraseItems = phrases.items;
                    Intrinsics.checkExpressionValueIsNotNull(phraseItems, "phrases.items");

                    for (PB_QuerySdk$DictItem item : (Iterable<PB_QuerySdk$DictItem>) phraseItems) {
                        EnglishEntry entry;
                        // dictType 2 yields an entry from the first English detail, and 4 from the
                        // first phrase detail; any other type, or a null or empty list, adds
                        // nothing.
                        switch (item.dictType) {
                            case 2: {
                                List<Model_Ai_Dict$EnglishDetail> english = item.english;
                                Model_Ai_Dict$EnglishDetail detail = english == null ? null : CollectionsKt.firstOrNull(english);
                                entry = detail == null ? null : new EnglishEntry(detail, null, 2, null);
                                break;
                            }
                            case 4: {
                                List<Model_Ai_Dict$EnglishPhraseDetail> phrase = item.phrase;
                                Model_Ai_Dict$EnglishPhraseDetail detail = phrase == null ? null : CollectionsKt.firstOrNull(phrase);
                                entry = detail == null ? null : new EnglishEntry(null, detail, 1, null);
                                break;
                            }
                            default:
                                entry = null;
                        }

                        if (entry != null) {
                            entries.add(entry);
                        }
                    }

                    // This returns even when every item was filtered out, so a phrase list of
                    // only, say, type 7 items gives args with an empty entry list rather than
                    // falling back to words.
                    return new EnglishDetailArgs(phrases.highlightIndex, entries, launchType, null, 8, null);
                }
            }

            PB_QuerySdk$OcrDictItemResult words = dictResults.get(1L);
            if (words != null) {
                Collection wordCollection = words.items;
                if (wordCollection == null || wordCollection.isEmpty()) {
                    return null;
                }
                ArrayList<EnglishEntry> wordEntries = new ArrayList<>();
                Iterable wordItems = words.items;
                Intrinsics.checkExpressionValueIsNotNull(wordItems, "words.items");

                // Each word item contributes at most one entry, from its first English detail;
                // items without one are skipped.
                for (PB_QuerySdk$DictItem item : (Iterable<PB_QuerySdk$DictItem>) wordItems) {
                    List<Model_Ai_Dict$EnglishDetail> english = item.english;
                    if (english != null) {
                        Model_Ai_Dict$EnglishDetail detail = CollectionsKt.firstOrNull(english);
                        if (detail != null) {
                            wordEntries.add(new EnglishEntry(detail, null, 2, null));
                        }
                    }
                }

                // The highlight index comes from the word result, and the entries are copied into
                // a new list.
                englishArgs = new EnglishDetailArgs(words.highlightIndex, new ArrayList(wordEntries), launchType, null, 8, null);
            }
        }

        return englishArgs;
    }

    @Nullable
    public static final ChineseDetailArgs buildChineseCard(@NotNull OCRResult result, @NotNull LaunchType launchType) {
        Map<Long, PB_QuerySdk$OcrDictItemResult> dictResults = result.getOcrResult();
        ChineseDetailArgs chineseArgs = null;
        if (dictResults != null) {
            // Use key 4 if present, else key 3, else key 2
            PB_QuerySdk$OcrDictItemResult data;
            // containsKey is used rather than a null check, so a key 4 present with a null value
            // makes data null, and keys 3 and 2 are never consulted; the result is then null.
            if (dictResults.containsKey(4L)) {
                data = dictResults.get(4L);
            } else if (dictResults.containsKey(3L)) {
                data = dictResults.get(3L);
            } else {
                data = dictResults.get(2L);
            }
            Iterable dataItems;
            Collection chineseItems;
            if (data != null && (dataItems = data.items) != null) {
                chineseItems = new ArrayList();
                // Every item's chinese list is appended in order; for example, key 3 holding two
                // items with 2 and 1 chinese entries gives 3 entries in total.
                for (PB_QuerySdk$DictItem item : (Iterable<PB_QuerySdk$DictItem>) dataItems) {
                    CollectionsKt.addAll(chineseItems, item.chinese);
                }
            } else {
                chineseItems = null;
            }

            // Also reached when the chosen result had items but none carried chinese entries.
            if (chineseItems == null || chineseItems.isEmpty()) {
                return null;
            }
            // The highlight index is taken from the same result the entries came from.
            chineseArgs = new ChineseDetailArgs(data.highlightIndex,
                    new ArrayList(chineseItems), launchType, null, 8, null);
        }
        return chineseArgs;
    }
}
