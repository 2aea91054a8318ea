/*
 * Gates search performance tracking: each public method wraps one tracking task and hands it to
 * runIfTracked, which runs it only for item search, page search and page correct modes, and only
 * when the page is not a duplicate. onPageCreate must come first for a page, since it sets
 * duplicatePage from the task id and starts the page_create timer that onPageCreateSuccess later
 * reads; onQuestionCardRender likewise starts the timer that reportQuestionCardRender reads.
 */
package app.search.track;

import app.search.mode.SearchMode;
import app.search.perf.ErrorType;
import app.search.perf.PerfReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTracker {
    @NotNull
    public static final SearchTracker INSTANCE = new SearchTracker();
    /**
     * Static state shared by all callers: lastPageId holds the last task id seen by onPageCreate,
     * and duplicatePage stays as set there until the next onPageCreate call.
     */
    public static String lastPageId = "";
    public static boolean duplicatePage;

    //页面创建
    public final void onPageCreate(@NotNull SearchMode fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        String pageId = PerfReporter.INSTANCE.getTaskId();
        // A repeated task id marks the page as a duplicate, which silences every tracking call,
        // including the success and render reports, until a new id arrives.
        if (Intrinsics.areEqual(lastPageId, pageId)) {
            duplicatePage = true;
        } else {
            duplicatePage = false;
            lastPageId = PerfReporter.INSTANCE.getTaskId();
        }
        runIfTracked(fromSource, PageCreateTask.INSTANCE);
    }

    //题卡渲染开始
    public final void onQuestionCardRender(@NotNull SearchMode fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        runIfTracked(fromSource, QuestionCardFailTask.INSTANCE);

    }


    //页面创建成功
    public final void onPageCreateSuccess(@NotNull SearchMode fromSource, long time) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        runIfTracked(fromSource, new PageCreateSuccessTask(time));
    }


    /**
     * 题卡渲染结果上报的默认参数入口，未传入的 str 和 errorType 置为 null
     */
    public static /* synthetic */ void reportQuestionCardRender$default(
            SearchTracker searchTracker,
            SearchMode searchMode,
            boolean z,
            long j,
            String str,
            ErrorType errorType,
            int i,
            Object obj
    ) {
        // Bit 8 of i clears str and bit 16 clears errorType; other bits and obj are ignored.
        if ((i & 8) != 0) {
            str = null;
        }
        if ((i & 16) != 0) {
            errorType = null;
        }
        searchTracker.reportQuestionCardRender(
                searchMode,
                z,
                j,
                str,
                errorType
        );
    }

    public final void reportQuestionCardRender(
            @NotNull SearchMode fromSource,
            boolean success,
            long time,
            @Nullable String str,
            @Nullable ErrorType errorType
    ) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        runIfTracked(
                fromSource,
                new QuestionCardRenderTask(
                        success,
                        str,
                        errorType,
                        time
                )
        );
    }

    public final void runIfTracked(
            SearchMode searchMode,
            Function0<Unit> function0
    ) {
        if ((
                searchMode == SearchMode.ITEM_SEARCH ||
                        searchMode == SearchMode.PAGE_SEARCH ||
                        searchMode == SearchMode.PAGE_CORRECT
        ) &&
                !duplicatePage
        ) {
            function0.invoke();
        }
    }
}
