/*
 * Writes one fixed log line each time the teacher's mic-enabled LiveData emits, whatever the
 * Boolean is. The activity registers the single shared instance.
 */
package com.bytedance.eh.onlineclass.tutor;

import androidx.lifecycle.Observer;

import online.drariza.trace.LoggerFactory;

public final class TeacherContainerShowObserver<T> implements Observer<Boolean> {

    public static final TeacherContainerShowObserver SHOW_UI_OBSERVER = new TeacherContainerShowObserver<>();

    @Override
    public final void onChanged(Boolean showUiBoolean) {
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("message for teacher container show ui ");
    }
}
