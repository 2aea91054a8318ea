/*
 * Robolectric test that ApplicationLifecycleWatcher delivers one foreground and one background
 * dispatch to a registered WorkerCallback. The callbacks may run on other threads, so the list
 * they write to is guarded by synchronizing on it. The test polls, draining the main looper
 * between sleeps, until both calls have arrived.
 */
package com.bytedance.teldalix;

import static org.junit.Assert.assertEquals;

import app.thread.HandlerRegistry;

import java.util.ArrayList;
import java.util.List;

import k.i.core.WorkerCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApplicationLifecycleWatcherTest {

    @Test
    public void foregroundAndBackgroundReachEveryCallback() throws Exception {
        HandlerRegistry.INSTANCE.setWorkerFactory(null);
        List<String> seen = new ArrayList<>();
        ApplicationLifecycleWatcher.instance.addCallback(new WorkerCallback() {
            @Override
            public void onStart() {
                synchronized (seen) {
                    seen.add("start");
                }
            }

            @Override
            public void onStop() {
                synchronized (seen) {
                    seen.add("stop");
                }
            }
        });

        ApplicationLifecycleWatcher.instance.dispatchForeground();
        ApplicationLifecycleWatcher.instance.dispatchBackground();
        // At most 50 rounds of 20 ms, about one second, stopping early once both calls are
        // recorded.
        for (int i = 0; i < 50; i++) {
            synchronized (seen) {
                if (seen.size() == 2) {
                    break;
                }
            }
            // Draining the main looper lets any callback posted to it run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        synchronized (seen) {
            assertEquals(2, seen.size());
            // Order is not checked; start and stop are accepted in either order.
            assertEquals(true, seen.contains("start") && seen.contains("stop"));
        }
    }
}
