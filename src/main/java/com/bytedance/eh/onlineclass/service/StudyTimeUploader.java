/*
 * Success callback for the study-time upload; it logs the seconds captured when the request was
 * built and ignores the response.
 */
package com.bytedance.eh.onlineclass.service;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeResp;

import io.reactivex.functions.Consumer;

import app.util4.AppLogger;

public final class StudyTimeUploader<T> implements Consumer<PB_Ehs_StudyRoom$RecordStudyTimeResp> {
    /**
     * Whole seconds computed by uploadStudyTime.
     */
    public final long seconds;

    public StudyTimeUploader(long seconds) {
        this.seconds = seconds;
    }

    @Override
    public final void accept(PB_Ehs_StudyRoom$RecordStudyTimeResp resp) {
        AppLogger.INSTANCE.logDebug("OnlineClass.FloatService", "Upload online class time: " + this.seconds);
    }
}
