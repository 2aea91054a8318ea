/*
 * Collects analytics for finger point-reading sentence sessions. startTracking records the page
 * names and marks a DurationTimer start under this class's key. stopTracking refreshes the names
 * and adds the elapsed time to durationMs, so start must come before stop, and several pairs add
 * up. Each result or failure report first logs a request event, then a result event carrying the
 * ids from FingerTrackerState, the joined text and the language, and it bumps per-language and
 * total counters. reportReadEnd sends the session totals, and launchType, set through
 * setLaunchType, goes with every event.
 */
package tracking.finger;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceCnResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceEnResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;

import java.util.List;

import app.analytics.AnalyticsLogger;
import finger.taptrack.FingerTrackerState;
import app.albedor.DurationTimer;
import app.albedor.EventHandler;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FingerSentenceTracker {
    static {
        new Companion(null);
    }

    /**
     * Raised by result and failure reports for language 1, and englishReadCount for language 2; no
     * method here lowers these counters.
     */
    public int chineseReadCount;
    public int englishReadCount;
    /**
     * Counts every result and failure report, including a null response or a language that is
     * neither 1 nor 2.
     */
    public int totalReadCount;
    /**
     * Sum of all start/stop intervals, reported by reportReadEnd.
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
        // A missing page info or a null name is stored as an empty string.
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
        // The key must match the one stopTracking reads.
        DurationTimer.markStart("FingerSentenceTracker");
    }

    public final void stopTracking(@NotNull final PageTrackable iPage) {
        Intrinsics.checkNotNullParameter(iPage, "iPage");
        PageInfo fromPageInfo = iPage.getFromPageInfo();
        String fromName;
        if (fromPageInfo == null || (fromName = fromPageInfo.getName()) == null) {
            fromName = "";
        }
        // Names are read again, so reportReadEnd uses the pages as of the last stop.
        this.fromPage = fromName;
        PageInfo pageInfo = iPage.getPageInfo();
        String pageName;
        if (pageInfo == null || (pageName = pageInfo.getName()) == null) {
            pageName = "";
        }
        this.page = pageName;
        // Adds rather than replaces, so time from earlier start/stop pairs is kept.
        this.durationMs += DurationTimer.getElapsed("FingerSentenceTracker");
    }

    public final void reportReadResult(@NotNull final EventHandler trackHandler, @NotNull final PB_QuerySdk$BralaRixSentenceResp resp) {
        Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
        Intrinsics.checkNotNullParameter(resp, "resp");
        // The request event is logged before the result event for the same read.
        reportReadRequest(trackHandler);
        String readResut = joinResultText(resp);
        String language = languageOf(resp);
        // Language 1 counts as Chinese and 2 as English, matching the chResult and enResult
        // branches in joinResultText; any other value only raises the total.
        if (Intrinsics.areEqual(language, String.valueOf(1))) {
            this.chineseReadCount++;
        } else if (Intrinsics.areEqual(language, String.valueOf(2))) {
            this.englishReadCount++;
        }
        this.totalReadCount++;
        // message_id and sequence_id come from the shared FingerTrackerState at logging time, not
        // from the response.
        AnalyticsLogger.logEvent("point_read_result", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getSentenceMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getSentenceSequenceId()), TuplesKt.to("text", readResut), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("dict_type", language), TuplesKt.to("result", "success"));
    }

    // Joins the texts as "a,b," and then drops the trailing comma.
    public final String joinResultText(final PB_QuerySdk$BralaRixSentenceResp resp) {
        String str;
        // Language 1 reads chResult and 2 reads enResult; a null response or any other language
        // gives an empty string.
        if (resp != null && resp.language == 1) {
            List<PB_QuerySdk$BralaRixSentenceCnResult> list = resp.chResult;
            Intrinsics.checkExpressionValueIsNotNull(list, "resp.chResult");
            // Example: texts "a" and "b" become "a,b". An empty list joins to "", and dropLast
            // leaves it empty. The limit of -1 means no truncation.
            str = StringsKt.dropLast(CollectionsKt.joinToString(list, "", "", "", -1, "...", ChineseTextFormatter.INSTANCE), 1);
        } else if (resp != null && resp.language == 2) {
            List<PB_QuerySdk$BralaRixSentenceEnResult> list2 = resp.enResult;
            Intrinsics.checkExpressionValueIsNotNull(list2, "resp.enResult");
            str = StringsKt.dropLast(CollectionsKt.joinToString(list2, "", "", "", -1, "...", EnglishTextFormatter.INSTANCE), 1);
        } else {
            str = "";
        }
        return str;
    }

    public final String languageOf(final PB_QuerySdk$BralaRixSentenceResp resp) {
        // Example: language 2 gives "2"; a null response gives "", which matches neither counter
        // branch.
        if (resp != null) {
            String str = String.valueOf(resp.language);
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public final void reportReadFailure(@NotNull final EventHandler trackHandler, @Nullable final PB_QuerySdk$BralaRixSentenceResp resp) {
        Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
        // A null response is allowed here: text and language come out empty, and only the total
        // counter moves.
        reportReadRequest(trackHandler);
        String readResut = joinResultText(resp);
        String language = languageOf(resp);
        if (Intrinsics.areEqual(language, String.valueOf(1))) {
            this.chineseReadCount++;
        } else if (Intrinsics.areEqual(language, String.valueOf(2))) {
            this.englishReadCount++;
        }
        this.totalReadCount++;
        // Same event name as a success, told apart only by result "fail".
        AnalyticsLogger.logEvent("point_read_result", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getSentenceMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getSentenceSequenceId()), TuplesKt.to("text", readResut), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("dict_type", language), TuplesKt.to("result", "fail"));
    }

    public final void reportReadRequest(final EventHandler trackHandler) {
        // Logged ahead of every result or failure event; it carries no text or language.
        AnalyticsLogger.logEvent("point_read_request", trackHandler, TuplesKt.to("message_id", FingerTrackerState.instance.getSentenceMessageId()), TuplesKt.to("sequence_id", FingerTrackerState.instance.getSentenceSequenceId()), TuplesKt.to("launch_type", this.launchType));
    }

    public final void reportReadEnd() {
        // Passes no EventHandler, unlike the per-read events; counters and duration are sent as
        // they stand and are not cleared.
        AnalyticsLogger.logEvent("point_read_end", null, TuplesKt.to("from_page", this.fromPage), TuplesKt.to("page", this.page), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("duration", Long.valueOf(this.durationMs)), TuplesKt.to("chinese_read_num", Integer.valueOf(this.chineseReadCount)), TuplesKt.to("english_read_num", Integer.valueOf(this.englishReadCount)), TuplesKt.to("total_read_num", Integer.valueOf(this.totalReadCount)));
    }

    public final void reportReadClick(@NotNull final EventHandler trackHandler, @NotNull final String text, @NotNull final String dictType, @NotNull final String messageId, @NotNull final String sequenceId) {
        Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(dictType, "dictType");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
        // Uses the caller's ids instead of FingerTrackerState's and leaves all counters unchanged.
        AnalyticsLogger.logEvent("point_read_click", trackHandler, TuplesKt.to("message_id", messageId), TuplesKt.to("sequence_id", sequenceId), TuplesKt.to("text", text), TuplesKt.to("launch_type", this.launchType), TuplesKt.to("dict_type", dictType));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
