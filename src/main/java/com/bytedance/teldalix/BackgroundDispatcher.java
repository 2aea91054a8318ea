/*
 * Runs on HandlerRegistry.execute after ON_STOP and calls onStop on every callback registered in
 * ApplicationLifecycleWatcher, in the order they were added.
 */
package com.bytedance.teldalix;

import java.util.Iterator;

import k.i.core.WorkerCallback;

final class BackgroundDispatcher implements Runnable {

    public static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

    @Override
    public final void run() {
        Iterator iterator = ApplicationLifecycleWatcher.getCallbacks(ApplicationLifecycleWatcher.instance).iterator();

        while(iterator.hasNext()) {
            WorkerCallback callback = (WorkerCallback)iterator.next();
            callback.onStop();
        }

    }
}
