/*
 * Outcome of goClassmateStudyRoom: onSuccess, or onFail with an int code.
 */
package com.fenrozo.commonbusiness.service.studyroom;

public interface IGoClassmateStudyRoomCallback {
    void onSuccess();

    void onFail(int errorCode);
}
