/*
 * Two-outcome callback: a non-null TutorCourseInfo on completion, or a bare failure notice.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import k.c0.c.m.tutor.TutorCourseInfo;

import org.jetbrains.annotations.NotNull;

public interface TutorStatusCallback {

    void onSyncComplete(@NotNull TutorCourseInfo tutorCourseInfo);

    void onSyncFail();
}
