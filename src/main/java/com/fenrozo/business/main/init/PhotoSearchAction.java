/*
 * Action traced by InitPhotoSearchTask that initialises the solution service and then adds
 * PhotoSearchIdListener, which rewrites the photo search config once the ids are ready. Its invoke
 * runs execute and returns Unit.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.common.DeviceIdHelper;
import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PhotoSearchAction INSTANCE = new PhotoSearchAction();

    public PhotoSearchAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Logger.i(InitPhotoSearchTask.TAG, "InitPhotoSearchTask start");
        ServiceLocator.getService(ISolutionService.class).init(BaseApplication.Companion.getInstance());
        // The listener is added after the service init call, so any callback it triggers comes
        // after that init.
        DeviceIdHelper.INSTANCE.addIidListener(new PhotoSearchIdListener());
    }
}
