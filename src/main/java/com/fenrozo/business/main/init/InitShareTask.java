/*
 * Startup task that looks up the share service and initialises it with the application instance,
 * without a trace section or tag.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.share.IShareService;

import app.service.locator.ServiceLocator;
import lib.sdk.startup.task.base.InitTask;

public final class InitShareTask extends InitTask {
    @Override
    public void run() {
        ServiceLocator.getService(IShareService.class).init(BaseApplication.Companion.getInstance());
    }
}
