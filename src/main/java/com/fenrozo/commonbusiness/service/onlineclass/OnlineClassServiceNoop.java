/*
 * Satisfies IOnlineClassService while doing no work: it stores nothing, so registered listeners
 * and callbacks are never called. Every state query returns false, and methods with @NotNull
 * parameters only throw if given null. With no shared state, calls may come in any order. @Keep
 * keeps this class through code shrinking.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import android.app.Application;

import androidx.annotation.Keep;

import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketInboxBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class OnlineClassServiceNoop implements IOnlineClassService {
    /**
     * Only the null check runs; no configuration is kept, so later room queries still answer
     * false.
     */
    @Override
    public void initRoomConfig(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * The listener is never called, so neither onStudyRoomAvailable nor onClassNotFound reaches
     * the caller.
     */
    @Override
    public void updateStudyRoomInfo(@Nullable IStudyRoomInfoListener iStudyRoomInfoListener) {

    }

    @Override
    public void dispatchOnlineClassBeginPush(int reason) {

    }

    /**
     * Omits the interface's throws JSONException, which an override may do; callers going through
     * IOnlineClassService must still catch it.
     */
    @Override
    public void dispatchPush(@Nullable Model_Study_Room$StudyRoomPushContent studyRoomPushContent) {

    }

    /**
     * No listener list exists, so a registered listener never gets onStudyRoomStatusChange or
     * onStudyRoomKilled, and unregistering has nothing to remove.
     */
    @Override
    public void registerStudyRoomStatusListener(@NotNull IStudyRoomStateListener iStudyRoomStateListener) {
        Intrinsics.checkNotNullParameter(iStudyRoomStateListener, "listener");
    }

    @Override
    public void unregisterStudyRoomStatusListener(@NotNull IStudyRoomStateListener iStudyRoomStateListener) {
        Intrinsics.checkNotNullParameter(iStudyRoomStateListener, "listener");
    }

    @Override
    public void updateHomeworkFlowStatus(@Nullable Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent content) {

    }

    @Override
    public void exitCompanionRoom(@Nullable String reason) {

    }

    @Override
    public void dispatchTuitionTicketPush(@Nullable Model_Tuition_Ticket$TuitionTicketInboxBody body) {

    }

    /**
     * Tutor-room listeners are not stored either; a null one still throws.
     */
    @Override
    public void registerTutorRoomStateListener(@NotNull ITutorRoomStateListener iTutorRoomStateListener) {
        Intrinsics.checkNotNullParameter(iTutorRoomStateListener, "listener");
    }

    @Override
    public void unregisterTutorRoomStateListener(@NotNull ITutorRoomStateListener iTutorRoomStateListener) {
        Intrinsics.checkNotNullParameter(iTutorRoomStateListener, "listener");
    }

    /**
     * Neither onSyncComplete nor onSyncFail is invoked, so the caller gets no tutor course info.
     */
    @Override
    public void fetchTutorStatus(@NotNull TutorStatusCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public boolean studentHasPlusCourseTime() {
        return false;
    }

    /**
     * Detail listeners are dropped, and disPatchDetailLoopMsg below does not notify any.
     */
    @Override
    public void registerStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void unregisterStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void disPatchDetailLoopMsg(@Nullable Model_Study_Room$StudyRoomDetail detail, boolean isActive, @Nullable Model_Study_Room$StudyRoomUser user, int unListMidCount) {
        // do noop
    }

    @Override
    public void openOnlineClassEntrance(@Nullable String classID, @Nullable String tag) {
        // do noop
    }

    /**
     * Neither onSuccess nor onFail is invoked, so no join result is ever delivered.
     */
    @Override
    public void studentJoinOnlineClassRoom(@NotNull IStudentJoinOnlineClassRoomCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Constant false, like the other state queries here.
     */
    @Override
    public boolean isInStudyRoom() {
        return false;
    }

    @Override
    public boolean isInCompanionRoom() {
        return false;
    }

    @Override
    public void raiseHandsUpAction() {

    }

    @Override
    public boolean isOnlineClassVideoOn() {
        return false;
    }

    @Override
    public void floatServiceStopSelf() {

    }
}
