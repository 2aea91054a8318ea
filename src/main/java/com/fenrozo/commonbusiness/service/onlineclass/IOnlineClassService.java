/*
 * Contract for the online-class and study-room features: it accepts pushed room and ticket
 * content, answers yes/no room-state queries, and lets callers register and unregister three kinds
 * of listeners in pairs. Tutor status and room joining report back through callbacks. @Keep stops
 * code shrinking from removing or renaming the interface.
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
import org.json.JSONException;

@Keep
public interface IOnlineClassService {

    void initRoomConfig(@NotNull Application application);

     void updateStudyRoomInfo(@Nullable IStudyRoomInfoListener iStudyRoomInfoListener);

    void dispatchOnlineClassBeginPush(int reason);

    /**
     * Implementations may throw JSONException while handling the push content.
     */
    void dispatchPush(@Nullable Model_Study_Room$StudyRoomPushContent studyRoomPushContent) throws JSONException;

    void registerStudyRoomStatusListener(@NotNull IStudyRoomStateListener iStudyRoomStateListener);

    void unregisterStudyRoomStatusListener(@NotNull IStudyRoomStateListener iStudyRoomStateListener);

    void updateHomeworkFlowStatus(@Nullable Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent content);

    void exitCompanionRoom(@Nullable String reason);

    void dispatchTuitionTicketPush(@Nullable Model_Tuition_Ticket$TuitionTicketInboxBody body);

    void registerTutorRoomStateListener(@NotNull ITutorRoomStateListener iTutorRoomStateListener);

    void unregisterTutorRoomStateListener(@NotNull ITutorRoomStateListener iTutorRoomStateListener);

    /**
     * The result arrives through TutorStatusCallback as onSyncComplete or onSyncFail rather than
     * as a return value.
     */
    void fetchTutorStatus(@NotNull TutorStatusCallback callback);

    /**
     * The outcome is reported through onSuccess, or through onFail with an error code and message.
     */
    void studentJoinOnlineClassRoom(@NotNull IStudentJoinOnlineClassRoomCallback callback);

    boolean studentHasPlusCourseTime();

    /**
     * Pairs with unregisterStudyRoomDetailListener for the same listener type.
     */
    void registerStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener);

    void unregisterStudyRoomDetailListener(@NotNull IOnStudyRoomDetailChange listener);

    /**
     * Takes the same four parameters as IOnStudyRoomDetailChange.onStudyRoomDetailChange.
     */
    void disPatchDetailLoopMsg(@Nullable Model_Study_Room$StudyRoomDetail detail, boolean isActive, @Nullable Model_Study_Room$StudyRoomUser user, int unListMidCount);

    void openOnlineClassEntrance(@Nullable String classID, @Nullable String tag);

    boolean isInStudyRoom();

    boolean isInCompanionRoom();

    void floatServiceStopSelf();

    void raiseHandsUpAction();

    boolean isOnlineClassVideoOn();
}
