/*
 * Posted to the main looper so that the lifecycle observer is registered on the main thread.
 */
package com.bytedance.teldalix;

final class WatchStarter implements Runnable {

    public static final WatchStarter INSTANCE = new WatchStarter();

    @Override
    public final void run() {
        ApplicationLifecycleWatcher.instance.watchLifecycle();
    }
}
