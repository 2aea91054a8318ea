/*
 * Startup task that initialises the web view SDK through TTWebViewHelper with the application
 * channel.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import core.app.base.launch.sdk.TTWebViewHelper;
import core.platform.startup.task.impl.AppTask;

/* Init ttwebview */
public final class InitTTWebViewSdkInitTask extends AppTask {

    @Override
    public void run() {
        // Runs directly, not wrapped in InitTraceUtil.traceSection.
        TTWebViewHelper.INSTANCE.init(BaseApplication.INSTANCE.getChannel(), null);
    }
}
