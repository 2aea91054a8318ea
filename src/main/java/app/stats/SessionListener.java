/*
 * On each start, opens a non-launch session (isLaunch 0) if none is open; each stop ends and saves
 * the open one.
 */
package app.stats;

import k.i.core.WorkerCallback;

public final class SessionListener implements WorkerCallback {
    @Override
    public void onStart() {
        if (AppSessionTracker.INSTANCE.getSession() == null) {
            AppSessionTracker.INSTANCE.startSession(0);
        }
    }

    @Override
    public void onStop() {
        AppSessionTracker.INSTANCE.endSession();
    }
}
