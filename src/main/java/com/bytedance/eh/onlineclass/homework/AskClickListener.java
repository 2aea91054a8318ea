/*
 * Opens the online subject selection screen when a view is clicked; one shared stateless instance
 * serves every view it is set on.
 */
package com.bytedance.eh.onlineclass.homework;

import android.view.View;

import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity;

import app.context2.AppConfig;

public final class AskClickListener implements View.OnClickListener {
    public static final AskClickListener INSTANCE = new AskClickListener();

    @Override
    public final void onClick(View it) {
        // Starts from the application context rather than the clicked view's context, and passes
        // the fixed string "homework_detail".
        OnlineSubjectSelectActivity.companion.start(AppConfig.INSTANCE.getApplication(), "homework_detail");
    }
}
