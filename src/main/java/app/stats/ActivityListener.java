/*
 * Each lifecycle start triggers ActivityStats' newest-summary lookup; stop does nothing.
 */
package app.stats;

import k.i.core.WorkerCallback;

public final class ActivityListener implements WorkerCallback {
    @Override
    public void onStart() {
        ActivityStats.INSTANCE.queryLastEndTime();
    }

    @Override
    public void onStop() {
    }
}
