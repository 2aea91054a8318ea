/*
 * Collects performance event payloads into two static lists and reports per-list counts and mean
 * durations. recordEvent accepts only events named tap_read_performance_event and files each one
 * under the word or sentence list according to its business field; anything else is dropped
 * without an error. The lists are shared static state kept in arrival order, and nothing in this
 * class removes entries, so counts and averages cover every event recorded since the class was
 * loaded.
 */
package finger.taptrack;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class BralaRixPerformanceTracker {

    @NotNull
    public static final BralaRixPerformanceTracker INSTANCE = new BralaRixPerformanceTracker();

    /**
     * Each list holds the JSONObject references passed to recordEvent, so later changes to a
     * payload show up in the averages.
     */
    public static final List<JSONObject> wordEvents = new ArrayList<>();
    public static final List<JSONObject> sentenceEvents = new ArrayList<>();

    public final void recordEvent(@NotNull String eventName, @NotNull JSONObject data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(data, "data");
        if (!Intrinsics.areEqual(eventName, "tap_read_performance_event")) {
            return;
        }
        try {
            Result.Companion companion = Result.Companion;
            // A missing business key makes getString throw; the catch below swallows it, so that
            // event is never recorded.
            String string = data.getString("business");
            if (string != null) {
                // Matching is exact and case-sensitive; any business value other than the two
                // controller names falls through and is discarded.
                switch (string.hashCode()) {
                    case -1181769799:
                        if (string.equals("SimpleWordBralaRixController")) {
                            wordEvents.add(data);
                            break;
                        }
                        break;
                    case 397804562:
                        if (string.equals("SentenceBralaRixController")) {
                            sentenceEvents.add(data);
                            break;
                        }
                        break;
                }
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
    }

    public final int getSentenceCount() {
        return sentenceEvents.size();
    }

    public final float averageSentencePhotoTakenDuration() {
        return averageDuration(sentenceEvents, "photo_taken_duration");
    }

    public final float averageSentenceProcedureDuration() {
        return averageDuration(sentenceEvents, "procedure_duration");
    }

    public final int getWordCount() {
        return wordEvents.size();
    }

    public final float averageWordPhotoTakenDuration() {
        return averageDuration(wordEvents, "photo_taken_duration");
    }

    public final float averageWordProcedureDuration() {
        return averageDuration(wordEvents, "procedure_duration");
    }

    /**
     * Averages key over the events that have it; getLong accepts numbers and numeric strings.
     * Events without the key are skipped, and with none left the result is 0. A value getLong
     * cannot read ends the sum there.
     */
    private static float averageDuration(List<JSONObject> events, String key) {
        long total = 0;
        int count = 0;
        try {
            for (JSONObject event : events) {
                if (event.has(key)) {
                    total += event.getLong(key);
                    count++;
                }
            }
        } catch (Throwable th) {
        }
        // Example: procedure_duration values 120 and 180 give a total of 300 over a count of 2, so
        // 150.0. If getLong threw on a third event, the mean would still be 150.0, covering only
        // the first two.
        return count == 0 ? 0.0f : ((float) total) / ((float) count);
    }
}
