/*
 * Contract for group-level interactive state: a group id, event submission, status sync, data sync
 * and status update. Submission, data sync and update return nullable RxJava Singles, so a caller
 * must handle a null result as well as an error in the stream. syncGroupStatus instead reports
 * through a callback that takes a status info and a Throwable.
 */
package app.courseware.lego.web;

import edu.drariza.page.GroupInteractiveEvent;
import edu.drariza.page.GroupInteractiveStatusInfo;
import edu.drariza.page.InteractiveStatusInfo;
import edu.drariza.page.SubmitGroupInteractiveEventResponse;
import edu.drariza.page.SyncDataType;
import edu.drariza.page.UpdateGroupInteractiveStatusResponse;

import classroom.quiz.lego.EngineType;
import classroom.quiz.lego.GroupInteractiveStatus;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public interface GroupInteractiveHandler {
    @Nullable
    String getGroupId();

    @Nullable
    Single<SubmitGroupInteractiveEventResponse> submitGroupEvent(@NotNull GroupInteractiveEvent groupInteractiveEvent);

    void syncGroupStatus(@NotNull EngineType engineType, @Nullable Integer version, @NotNull Function2<? super InteractiveStatusInfo, ? super Throwable, Unit> callback);

    @Nullable
    Single<GroupInteractiveStatus> syncData(@NotNull SyncDataType syncDataType);

    @Nullable
    Single<UpdateGroupInteractiveStatusResponse> updateGroupStatus(@NotNull GroupInteractiveStatusInfo groupInteractiveStatusInfo);
}
