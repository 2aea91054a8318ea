/*
 * Fetches the process's ActivityThread by reflectively calling its static currentActivityThread
 * method, and caches both the object and its class in public static fields so later calls return
 * without locking. A first attempt runs on the calling thread. Only when that gives null on a
 * thread other than the main one is the same call repeated on the main thread. The result can
 * still be null after a failure or timeout, because exceptions are printed rather than thrown.
 */
package app.runtime;

import android.os.Handler;
import android.os.Looper;

import app.reflect.ReflectionInvoker;

/**
 * Provides access to the global Android ActivityThread instance.
 *
 * <p>When initialization happens on a non-main thread, this provider
 * coordinates with the main thread via a {@link Runnable} posted to
 * {@code Looper.getMainLooper()} and waits with a 5-second timeout
 * if the instance is not yet available.
 */
public final class ActivityThreadProvider {
    public static Object activityThread;
    public static Class activityThreadClass;

    public static Object getActivityThread() {
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadProvider.class) {
                    // Re-checked under the class lock so that concurrent first callers perform the
                    // lookup only once.
                    if (activityThread == null) {
                        if (activityThreadClass == null) {
                            activityThreadClass = Class.forName("android.app.ActivityThread");
                        }
                        activityThread = ReflectionInvoker.invokeStaticMethod(activityThreadClass, "currentActivityThread", new Object[0]);
                    }
                    // The main thread gets no retry: posting to its own looper and then blocking
                    // would keep the posted task from ever running.
                    if (activityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
                        final Object lock = new Object();
                        // The flag lets the waiter skip wait() when the posted task has already
                        // finished, so its notify is not missed.
                        final boolean[] done = new boolean[1];
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override public void run() {
                                try {
                                    activityThread = ReflectionInvoker.invokeStaticMethod(activityThreadClass, "currentActivityThread", new Object[0]);
                                } catch (Exception ignored) {
                                } finally {
                                    synchronized (lock) {
                                        done[0] = true;
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        synchronized (lock) {
                            if (!done[0]) {
                                try {
                                    // On timeout the method goes on and returns whatever
                                    // activityThread holds, possibly null.
                                    lock.wait(5000L);
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return activityThread;
    }
}
