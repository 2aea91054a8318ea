/*
 * Serves as the body of a named looper thread. It prepares a Looper, publishes a Handler for it in
 * HandlerRegistry under the thread name, wakes the threads waiting in getHandler, then runs the
 * message loop.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerLooperRunnable implements Runnable {

    @Override
    public final void run() {
        Object lock = HandlerRegistry.lock;
        synchronized (lock) {
            // Checked and published under the registry lock, so the put and the notifyAll that
            // wakes getHandler happen as one step.
            if (HandlerRegistry.handlersByName.get(threadName) == null) {
                Looper.prepare();
                Looper looper = Looper.myLooper();
                if (looper == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Handler handler = new Handler(looper);
                HandlerRegistry.handlersByName.put(threadName, handler);
                lock.notifyAll();
            }
        }

        if (HandlerRegistry.handlersByName.get(threadName) != null) {
            // The loop keeps this thread serving messages posted to the handler until the looper
            // is quit.
            Looper.loop();
        }

    }

    public HandlerLooperRunnable(String threadName) {
        this.threadName = threadName;
    }

    public final String threadName;
}
