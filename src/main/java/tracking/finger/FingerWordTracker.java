/*
 * Collects analytics for finger dictionary lookups. startTracking and stopTracking bracket a
 * session: they store page names and add DurationTimer's elapsed time for this class's key to
 * durationMs. Each success or failure report logs a request event, derives the looked-up word text
 * and the dict type from the OCR result, bumps the matching counters, and logs a result event with
 * ids from FingerTrackerState. reportLookupEnd sends the session totals. slotWordOf gives the word
 * text: for Chinese it rebuilds the dictionary card and lists its words, otherwise it uses the OCR
 * slot word or the English card entries.
 */
package tracking.finger;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.q.bralarix_word.OcrProcedureResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.support.DictionaryCardHelper;
import app.ui.support.SplitModeUtil;
import app.analytics.AnalyticsLogger;
import app.card.core.args.LaunchType;
import app.card.core.args.EnglishEntry;
import app.card.core.args.DictionaryArgs.ChineseDetailArgs;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import finger.taptrack.FingerTrackerState;
import app.albedor.DurationTimer;
import app.albedor.EventHandler;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class FingerWordTracker {
    static {
        new Companion(null);
    }

    /**
     * Raised for dict types 2 and 3; englishDictCount counts type 1.
     */
    public int chineseDictCount;
    public int englishDictCount;
    /**
     * Counts every success and failure report, whatever the dict type.
     */
    public int totalDictCount;
    /**
     * Accumulated over all start/stop pairs and reported by reportLookupEnd.
     */
    public long durationMs = 0;
    public String fromPage = "";
    public String page = "";

    @NotNull
    public String launchType = "";

    public final void setLaunchType(@NotNull final String value) {
        Intrinsics.checkNotNullParameter(value, "launchType");
        this.launchType = value;
    }

    public final void startTracking(@NotNull final PageTrackable iPage) {
        Intrinsics.checkNotNullParameter(iPage, "iPage");
        PageInfo fromPageInfo = iPage.getFromPageInfo();
        String fromName;
        // A null page info or a null name is kept as an empty string.
        if (fromPageInfo == null || (fromName = fromPageInfo.getName()) == null) {
            fromName = "";
        }
        this.fromPage = fromName;
        PageInfo pageInfo = iPage.getPageInfo();
        String pageName;
        if (pageInfo == null || (pageName = pageInfo.getName()) == null) {
            pageName = "";
        }
        this.page = pageName;
        // The key must match the one stopTracking passes to getElapsed.
        DurationTimer.markStart("FingerWordTracker");
    }

    public final void stopTracking(@NotNull final PageTrackable iPage) {
        Intrinsics.checkNotNullParameter(iPage, "iPage");
        PageInfo fromPageInfo = iPage.getFromPageInfo();
        String fromName;
        if (fromPageInfo == null || (fromName = fromPageInfo.getName()) == null) {
            fromName = "";
        }
        this.fromPage = fromName;
        PageInfo pageInfo = iPage.getPageInfo();
        String pageName;
        if (pageInfo == null || (pageName = pageInfo.getName()) == null) {
            pageName = "";
        }
        this.page = pageName;
        // Adds to earlier intervals instead of replacing them.
        this.durationMs += DurationTimer.getElapsed("FingerWordTracker");
    }

    public final void reportLookupSuccess(@NotNull final EventHandler trackHandler, @NotNull final OcrProcedureResult result) {
        Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
        Intrinsics.checkNotNullParameter(result, "result");
        // The request event goes out before the result event for the same lookup.
        reportLookupRequest(trackHandler);
        String slotWord = slotWordOf(result);
        String dictType = dictTypeOf(result);
        // Dict type 1 counts as English, and 2 and 3 as Chinese; any other value only raises
        // totalDictCount. These codes differ from the language codes in FingerSentenceTracker.
        switch (dictType) {
            case "1":
                this.englishDictCount++;
                break;
            case "2":
                this.chineseDictCount++;
                break;
            case "3":
                this.chineseDictCount++;
                break;
        }
        this.totalDictCount++;
        // is_on_holder is the inverse of the split mode flag, read at logging time.
        AnalyticsLogger.logEvent("look_up_dict_result", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getWordMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getWordSequenceId()), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("slot_word", slotWord), TuplesKt.to("dict_type", dictType), TuplesKt.to("result", "success"), TuplesKt.to("is_on_holder", Boolean.valueOf(!SplitModeUtil.INSTANCE.getSplitMode())));
    }

    public final String dictTypeOf(final OcrProcedureResult result) {
        // Example: a dict type of 2 becomes "2", the string the report switches compare against.
        return String.valueOf(result.getOcrResult().getDictType());
    }

    // Selected word first, then the remaining words in order, without duplicates.
    public final String joinChineseWords(final OcrProcedureResult result) {
        // Builds the Chinese card arguments only to read their detail words and group index; a
        // null card or null details give an empty result.
        ChineseDetailArgs arg = DictionaryCardHelper.buildChineseCard(result.getOcrResult(), new LaunchType.Point(this.launchType, FingerTrackerState.instance.getWordMessageId(), FingerTrackerState.instance.getWordSequenceId(), result.getOcrResult().getDictType()));
        Iterable details;
        ArrayList words;
        if (arg != null && (details = arg.getDetails()) != null) {
            words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(details, 10));
            for (Model_Ai_Dict$ChineseDetail detail : (Iterable<Model_Ai_Dict$ChineseDetail>) details) {
                String word = detail.word;
                // A null word is kept as an empty string, so positions still line up with the
                // group index.
                if (word == null) {
                    word = "";
                }
                words.add(word);
            }
        } else {
            words = null;
        }
        // A LinkedHashSet keeps first-insertion order and drops repeated words.
        LinkedHashSet results = new LinkedHashSet<>();
        if (words != null) {
            // arg is non-null whenever words is. If the group index is out of range, getOrNull
            // gives null and no word is placed first.
            String firstWord = (String) CollectionsKt.getOrNull(words, arg.getGroupIndex());
            if (firstWord != null) {
                results.add(firstWord);
            }
        }
        if (words != null) {
            int index = 0;
            // Example: words "a", "b", "a" with group index 1 give "b" first, then "a"; the second
            // "a" is a duplicate, so the result is "b,a".
            for (Object item : words) {
                int nextIndex = index + 1;
                // Throws if the index has wrapped negative past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String word = (String) item;
                if (index != arg.getGroupIndex()) {
                    results.add(word);
                }
                index = nextIndex;
            }
        }
        // Comma-separated with no limit; an empty set gives "".
        return CollectionsKt.joinToString(results, ",", "", "", -1, "...", null);
    }

    // Selected entry first, then the remaining entries in order.
    public final String joinEnglishWords(final OcrProcedureResult result) {
        // Builds the English card arguments to read their entries and selected index; a null card
        // gives an empty string.
        EnglishDetailArgs arg = DictionaryCardHelper.buildEnglishCard(result.getOcrResult(), new LaunchType.Point(this.launchType, FingerTrackerState.instance.getWordMessageId(), FingerTrackerState.instance.getWordSequenceId(), result.getOcrResult().getDictType()));
        int index = 0;
        int firstIndex;
        if (arg != null) {
            // firstIndex falls back to 0 when there is no card.
            firstIndex = arg.getIndex();
        } else {
            firstIndex = 0;
        }
        // A plain list, so repeated entry texts are kept, unlike the Chinese word set.
        List results = new ArrayList<>();
        if (arg != null) {
            ArrayList<EnglishEntry> englishDetails = arg.getItems();
            if (englishDetails != null) {
                // An out-of-range index yields no first entry; the loop below then adds every
                // entry in order.
                EnglishEntry firstEntry = CollectionsKt.getOrNull(englishDetails, firstIndex);
                if (firstEntry != null) {
                    String text = firstEntry.getText();
                    if (text != null) {
                        results.add(text);
                    }
                }
            }
        }
        if (arg != null) {
            Iterable entries = arg.getItems();
            if (entries != null) {
                // Example: entries "x", null, "y" with index 2 give "y" first, then "x"; the null
                // text is skipped, so the result is "y,x".
                for (Object item : entries) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    EnglishEntry entry = (EnglishEntry) item;
                    if (index != firstIndex) {
                        String text = entry.getText();
                        if (text != null) {
                            results.add(text);
                        }
                    }
                    index = nextIndex;
                }
            }
        }
        return CollectionsKt.joinToString(results, ",", "", "", -1, "...", null);
    }

    public final void reportLookupFailure(@NotNull final EventHandler trackHandler, @NotNull final OcrProcedureResult result) {
        Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
        Intrinsics.checkNotNullParameter(result, "result");
        // A failure is tracked like a success apart from result "fail"; counters move either way.
        reportLookupRequest(trackHandler);
        String slotWord = slotWordOf(result);
        String dictType = dictTypeOf(result);
        switch (dictType) {
            case "1":
                this.englishDictCount++;
                break;
            case "2":
                this.chineseDictCount++;
                break;
            case "3":
                this.chineseDictCount++;
                break;
        }
        this.totalDictCount++;
        AnalyticsLogger.logEvent("look_up_dict_result", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getWordMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getWordSequenceId()), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("slot_word", slotWord), TuplesKt.to("dict_type", dictType), TuplesKt.to("result", "fail"), TuplesKt.to("is_on_holder", Boolean.valueOf(!SplitModeUtil.INSTANCE.getSplitMode())));
    }

    public final void reportLookupRequest(final EventHandler trackHandler) {
        // Logged before every success or failure event for the lookup.
        AnalyticsLogger.logEvent("look_up_dict_request", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getWordMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getWordSequenceId()), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("is_on_holder", Boolean.valueOf(!SplitModeUtil.INSTANCE.getSplitMode())));
    }

    public final void reportLookupEnd() {
        // Passes no EventHandler; counters and duration are sent as accumulated and are not reset.
        AnalyticsLogger.logEvent("look_up_dict_end", null, TuplesKt.to("from_page", this.fromPage), TuplesKt.to("page", this.page), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("duration", Long.valueOf(this.durationMs)), TuplesKt.to("chinese_dict_num", Integer.valueOf(this.chineseDictCount)), TuplesKt.to("english_dict_num", Integer.valueOf(this.englishDictCount)), TuplesKt.to("total_dict_num", Integer.valueOf(this.totalDictCount)), TuplesKt.to("is_on_holder", Boolean.valueOf(!SplitModeUtil.INSTANCE.getSplitMode())));
    }

    public final String slotWordOf(final OcrProcedureResult result) {
        String slotWord;
        // Chinese results always use the card words; non-Chinese ones use the OCR slot word when
        // present and otherwise fall back to the English card entries.
        if (result.getOcrResult().isChinese()) {
            slotWord = joinChineseWords(result);
        } else {
            slotWord = result.getOcrResult().hasSlotWord() ? result.getOcrResult().getSlotWord() : joinEnglishWords(result);
        }
        return slotWord;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
