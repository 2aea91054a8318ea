/*
 * Logs every emission of the teacher video view model's offline LiveData. It keeps that view model
 * so the log line can include it.
 */
package com.bytedance.eh.onlineclass.tutor;

import androidx.lifecycle.Observer;

import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;

import online.drariza.trace.LoggerFactory;

public final class TeacherRtcOfflineObserver<T> implements Observer<Boolean> {

    public final TeacherVideoDisplayViewModel model;

    /**
     * The activity passes the same view model whose offline LiveData this observer is registered
     * on.
     */
    public TeacherRtcOfflineObserver(TeacherVideoDisplayViewModel teacherVideoDisplayViewModel) {
        super();
        this.model = teacherVideoDisplayViewModel;

    }

    @Override
    public final void onChanged(Boolean offLineBoolean) {
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("teacherRtcOffLine: " + model.getOfflineLiveData());
    }
}
