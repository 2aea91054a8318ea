/*
 * Device-ID listener registered by TuitionRoomInitAction; when the device ID is ready it
 * initialises the study-room SDK with the application channel and does not use the ID value
 * itself.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;

import app.common.DidListener;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class StudyRoomInitCallback implements DidListener {

    @Override
    public void onDidReady(@NotNull String deviceId) {
        ServiceLocator.getService(IStudyRoomService.class).initStudyRoomSdk(BaseApplication.INSTANCE.getChannel());
    }
}
