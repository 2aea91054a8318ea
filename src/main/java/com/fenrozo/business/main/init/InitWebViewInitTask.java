/*
 * Startup task that asks the web service found through ServiceLocator to initialise the web view
 * for the application channel, with no traced section around it.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.web.IWebService;

import app.service.locator.ServiceLocator;
import core.platform.startup.task.impl.AppTask;

public final class InitWebViewInitTask extends AppTask {

    @Override
    public void run() {
        ServiceLocator.getService(IWebService.class).initWebView(BaseApplication.INSTANCE.getChannel());
    }
}
