/*
 * Keeps the latest message id and sequence id for the word flow and the sentence flow as static
 * strings that start empty. reportWord and reportSentence parse a JSON string, pass each field
 * read to its own task through ViewContextKt.runSafely, and then log the values currently stored.
 * reset puts all four back to empty.
 */
package finger.taptrack;

import com.bytedance.common.utility.Logger;

import app.common.ViewContextKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class FingerTrackerState {
    /**
     * These four static fields are written only by the four id tasks and by reset; the getters
     * just read them.
     */
    @NotNull
    public static String wordMessageId = "";
    @NotNull
    public static String wordSequenceId = "";
    @NotNull
    public static String sentenceMessageId = "";
    @NotNull
    public static String sentenceSequenceId = "";

    @NotNull
    public static final FingerTrackerState instance = new FingerTrackerState();

    @NotNull
    public final String getWordMessageId() {
        return wordMessageId;
    }

    @NotNull
    public final String getWordSequenceId() {
        return wordSequenceId;
    }

    @NotNull
    public final String getSentenceMessageId() {
        return sentenceMessageId;
    }

    @NotNull
    public final String getSentenceSequenceId() {
        return sentenceSequenceId;
    }

    public final void reportWord(@NotNull String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "str");
            // Malformed text makes the JSONObject constructor throw before any task runs; the
            // exception is rethrown unchecked, so no id changes.
            JSONObject jSONObject = new JSONObject(str);
            ViewContextKt.runSafely(null, new WordMessageIdTask(jSONObject));
            ViewContextKt.runSafely(null, new WordSequenceIdTask(jSONObject));
            Logger.d("FingerTracker", "wordMessageId:" + wordMessageId + "   wordSequenceId:" + wordSequenceId);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void reportSentence(@NotNull String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "str");
            JSONObject jSONObject = new JSONObject(str);
            ViewContextKt.runSafely(null, new SentenceMessageIdTask(jSONObject));
            ViewContextKt.runSafely(null, new SentenceSequenceIdTask(jSONObject));
            Logger.d("FingerTracker", "sentenceMessageId:" + sentenceMessageId + "   sentenceSequenceId:" + sentenceSequenceId);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void reset() {
        wordMessageId = "";
        wordSequenceId = "";
        sentenceMessageId = "";
        sentenceSequenceId = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
