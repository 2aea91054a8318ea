/*
 * Listener receiving the non-null tutor-room status change nested in a study-room push content
 * message.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import org.jetbrains.annotations.NotNull;

public interface ITutorRoomStateListener {

    void onTutorRoomStatusChange(@NotNull Model_Study_Room$StudyRoomPushContent.TutorRoomStatusChange tutorRoomStatusChange);

}
