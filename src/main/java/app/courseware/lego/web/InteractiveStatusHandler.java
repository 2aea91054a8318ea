/*
 * Contract between a page controller and an implementation that keeps per-page interactive status.
 * It exposes the current page id, reads a page's status info and reports whether interaction is
 * active. It also syncs status, submits events and updates status, all by page id. submitEvent and
 * updateStatus return nullable RxJava Singles, syncStatus reports through a callback, and
 * DefaultImpls fills in omitted updateStatusByPageId arguments.
 */
package app.courseware.lego.web;

import edu.drariza.page.InteractiveEvent;
import edu.drariza.page.InteractiveStatusInfo;
import edu.drariza.page.SubmitInteractiveEventResponse;
import edu.drariza.page.UpdateInteractiveStatusResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface InteractiveStatusHandler {

    public static final class DefaultImpls {
        /**
         * Bit 1 of mask replaces pageId with an empty string, bit 2 sets the status info to null
         * and bit 4 sets flag to false; a non-null marker throws before any default is applied.
         * Example: mask 6 calls updateStatusByPageId(pageId, null, false).
         */
        public static /* synthetic */ void updateStatusByPageId$default(InteractiveStatusHandler interactiveStatusHandler, String pageId, InteractiveStatusInfo interactiveStatusInfo, boolean flag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateStatusByPageId");
            } else if ((mask & 1) != 0) {
                pageId = "";
            }
            if ((mask & 2) != 0) {
                interactiveStatusInfo = null;
            }
            if ((mask & 4) != 0) {
                flag = false;
            }
            interactiveStatusHandler.updateStatusByPageId(pageId, interactiveStatusInfo, flag);
        }
    }

    @NotNull
    String getPageId();

    @Nullable
    InteractiveStatusInfo getStatusInfo(@NotNull String pageId);

    boolean isInteractiveActive();

    void syncStatus(@NotNull String pageId, @NotNull String data, long version, @NotNull Function2<? super InteractiveStatusInfo, ? super Throwable, Unit> callback);

    @Nullable
    Single<SubmitInteractiveEventResponse> submitEvent(@NotNull String pageId, @NotNull InteractiveEvent interactiveEvent);

    @Nullable
    Single<UpdateInteractiveStatusResponse> updateStatus(@NotNull String pageId, @NotNull InteractiveStatusInfo interactiveStatusInfo);

    void updateStatusByPageId(@NotNull String pageId, @Nullable InteractiveStatusInfo interactiveStatusInfo, boolean flag);
}
