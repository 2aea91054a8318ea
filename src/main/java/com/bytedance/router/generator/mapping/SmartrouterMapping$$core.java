/*
 * Registers nine route keys, all starting with "//onlineclass/", into the map handed to init. Each
 * key maps to a class name under a different package root from the one most other initializers
 * use.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$core implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        // Values are plain strings, so the compiler does not catch a renamed or moved class, and
        // the key then maps to a name that no longer exists.
        mapping.put("//onlineclass/online_subject_select", "com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity");
        mapping.put("//onlineclass/match_teacher_success", "com.bytedance.eh.onlineclass.matchteacher.MatchTeacherSuccessActivity");
        mapping.put("//onlineclass/submit_homework", "com.bytedance.eh.onlineclass.submit.OnlineHomeworkSubmitActivity");
        mapping.put("//onlineclass/tutor_classroom", "com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity");
        mapping.put("//onlineclass/match_teacher", "com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity");
        mapping.put("//onlineclass/study_room", "com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity");
        mapping.put("//onlineclass/homework_detail", "com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity");
        mapping.put("//onlineclass/today_homework", "com.bytedance.eh.onlineclass.homework.OnlineTodayHomeworkActivity");
        mapping.put("//onlineclass/invited", "com.bytedance.eh.onlineclass.invited.InvitedActivity");
    }
}
