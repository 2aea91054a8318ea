/*
 * Callback pair whose start and stop hooks are marked to run on a worker thread.
 */
package k.i.core;

import androidx.annotation.WorkerThread;

public interface WorkerCallback {
    @WorkerThread
    void onStart();

    @WorkerThread
    void onStop();
}
