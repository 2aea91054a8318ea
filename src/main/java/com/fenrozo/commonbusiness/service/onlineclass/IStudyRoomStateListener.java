/*
 * Listener for study-room push updates, whose content may be null, and for the room being killed.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import org.jetbrains.annotations.Nullable;

public interface IStudyRoomStateListener {

    void onStudyRoomStatusChange(@Nullable Model_Study_Room$StudyRoomPushContent studyRoomPushContent);

    void onStudyRoomKilled();

}
