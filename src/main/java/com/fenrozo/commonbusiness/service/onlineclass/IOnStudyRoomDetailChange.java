/*
 * Callback receiving a study-room detail update; detail and user may be null, and they come with
 * an active flag and an unListMidCount integer.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;

import org.jetbrains.annotations.Nullable;

public interface IOnStudyRoomDetailChange {
    void onStudyRoomDetailChange(@Nullable Model_Study_Room$StudyRoomDetail detail, boolean isActive, @Nullable Model_Study_Room$StudyRoomUser user, int unListMidCount);
}
