/*
 * Fills the map passed to init with 34 route keys, each paired with a fully qualified class name
 * string, in an order unrelated to how the single-area initializers group them. The keys are all
 * distinct within this method, so the order of its own puts changes nothing; only when it runs
 * relative to the other initializers matters.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * This initializer repeats every route put by the classmate, core, finger, login, main, msgcenter,
 * profile, solution, studyroom, bralarix and web initializers, with the same class names. Map.put
 * overwrites an existing key, so whichever initializer runs last decides a route's target. If a
 * class name is changed in only one copy, the result depends on run order. Unlike the others, this
 * class is not final.
 */
public class SmartrouterMapping$$lightning implements IMappingInitializer {
    /**
     * Writes straight into the caller's map with no check or copy. A null map throws
     * NullPointerException at the first put, and a map that rejects put, such as an unmodifiable
     * one, throws UnsupportedOperationException before any entry is added.
     */
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//classmate/classmate_friend_search", "com.fenrozo.business.FriendSearchActivity");
        mapping.put("//tap_read/book_list", "com.fenrozo.business.bralarix.activity.BookshelfActivity");
        mapping.put("//onlineclass/submit_homework", "com.bytedance.eh.onlineclass.submit.OnlineHomeworkSubmitActivity");
        mapping.put("//profile/parents_binding", "com.fenrozo.business.profile.parentbinding.ParentBindingActivity");
        mapping.put("//mine/profile_edit", "com.fenrozo.business.login.userinfo.page.PersonalActivity");
        mapping.put("//finger/word", "com.fenrozo.business.finger.word.page.FingerWordActivity");
        mapping.put("//common/biz_scan_code", "com.fenrozo.business.web.qr.BizScanCodeActivity");
        mapping.put("//help_center/main", "com.fenrozo.business.web.page.HelpCenterActivity");
        mapping.put("//account/select_role", "com.fenrozo.business.login.userinfo.page.SelectRoleActivity");
        mapping.put("//studyroom/room", "com.fenrozo.business.studyroom.RoomActivity");
        mapping.put("//msg_center/list", "com.fenrozo.business.msgcenter.list.MsgListActivity");
        mapping.put("//common/browser_activity_v2", "com.fenrozo.business.web.v2.WebViewActivity");
        mapping.put("//account/edit_nickname", "com.fenrozo.business.login.userinfo.page.EditNicknameActivity");
        mapping.put("//home/home_main", "com.fenrozo.business.main.HomeActivity");
        // Among the shown initializers, only this one puts "//preview/image", so that route exists
        // only if this class runs. Removing this line drops the route, because no other copy of it
        // is put.
        mapping.put("//preview/image", "com.fenrozo.business.preview.ImagePreviewActivity");
        mapping.put("//onlineclass/study_room", "com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity");
        mapping.put("//msg_center/msg_detail", "com.fenrozo.business.msgcenter.detail.MsgDetailActivity");
        mapping.put("//profile/basic_feat_switch", "com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity");
        mapping.put("//onlineclass/homework_detail", "com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity");
        mapping.put("//onlineclass/invited", "com.bytedance.eh.onlineclass.invited.InvitedActivity");
        mapping.put("//studyroom/newbie", "com.fenrozo.business.studyroom.newbie.RoomNewbieActivity");
        mapping.put("//onlineclass/tutor_classroom", "com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity");
        mapping.put("//photosearch/external/direct_search", "com.fenrozo.business.solution.search.external.ExternalActivity");
        mapping.put("//profile/settings", "com.fenrozo.business.profile.setting.ProfileSettingsActivity");
        mapping.put("//onlineclass/today_homework", "com.bytedance.eh.onlineclass.homework.OnlineTodayHomeworkActivity");
        // This key and "//common/browser_activity_v2" both map to the same WebViewActivity name,
        // so the mapping is many-to-one and the class alone does not tell which key was used.
        mapping.put("//common/browser_activity", "com.fenrozo.business.web.v2.WebViewActivity");
        mapping.put("//onlineclass/online_subject_select", "com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity");
        mapping.put("//finger/s1/word", "com.fenrozo.business.finger.word.page.S1FingerWordActivity");
        mapping.put("//onlineclass/match_teacher_success", "com.bytedance.eh.onlineclass.matchteacher.MatchTeacherSuccessActivity");
        mapping.put("//classmate/classmate_list_activity", "com.fenrozo.business.ClassmateListActivity");
        mapping.put("//onlineclass/match_teacher", "com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity");
        // Unlike the other keys, "//photo_search" has only one segment after the slashes. Lookups
        // use the full string, so this map implies no prefix or segment matching.
        mapping.put("//photo_search", "com.fenrozo.business.solution.search.main.search.PhotoSearchActivity");
        mapping.put("//submit/guide", "com.fenrozo.business.web.page.SubmitGuideActivity");
        mapping.put("//finger/s1/side_word", "com.fenrozo.business.finger.word.side.S1FingerWordSideActivity");
    }
}
