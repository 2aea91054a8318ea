/*
 * Deferred startup task that adds a new OnlineClassPushListener through the push service's
 * addWsListener and then logs at info level. Unlike most tasks here, its work is not wrapped in a
 * trace section.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.push.IPushService;

import app.startup.OnlineClassPushListener;
import app.service.locator.ServiceLocator;
import lib.sdk.startup.task.base.DeferredTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitOnlineClassInboxTask extends DeferredTask {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "OnlineClass.InboxInitTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        // The log line comes after the listener is added, so it appears only if the service lookup
        // and the add call did not throw.
        ServiceLocator.getService(IPushService.class).addWsListener(new OnlineClassPushListener());
        Logger.i(TAG, "InitOnlineClassInboxTask running");
    }
}
