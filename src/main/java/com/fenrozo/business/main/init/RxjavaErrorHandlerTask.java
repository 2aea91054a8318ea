/*
 * Startup task that installs RxErrorConsumer as RxJava's global error handler, which receives
 * errors that cannot be delivered to a subscriber.
 */
package com.fenrozo.business.main.init;

import io.reactivex.plugins.RxJavaPlugins;

import core.platform.startup.task.impl.AppTask;

public final class RxjavaErrorHandlerTask extends AppTask {

    @Override
    public void run() {
        RxJavaPlugins.setErrorHandler(RxErrorConsumer.INSTANCE);
    }
}
