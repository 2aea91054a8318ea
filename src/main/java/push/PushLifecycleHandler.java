/*
 * Reacts to the app moving between foreground and background. Both moves clear the launcher badge
 * count, and entering the foreground also notifies ForegroundHandler and fetches the inbox from
 * the current cursor.
 */
package push;

import app.util.ActivityTracker.ForegroundListener;

import inbox.InboxProcessor;

import push.foreground.ForegroundHandler;

import org.jetbrains.annotations.NotNull;

public final class PushLifecycleHandler implements ForegroundListener {
    @NotNull
    public static final PushLifecycleHandler INSTANCE = new PushLifecycleHandler();

    @Override
    public void onForeground() {
        PushSdkInitHelper.INSTANCE.clearBadgeCount();
        ForegroundHandler.INSTANCE.onForeground();
        InboxProcessor.checkInbox2$default(0L, 1, null);
    }

    @Override
    public void onBackground() {
        PushSdkInitHelper.INSTANCE.clearBadgeCount();
    }
}
