/*
 * Thread that runs its own Looper and lets other threads queue runnables onto it. The constructor
 * starts the thread at once. run creates the Handler and then releases readyLatch, and every post
 * or remove call waits on that latch first, so callers block until the handler exists.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

public class LooperThread extends Thread {

    public volatile Handler handler = null;

    public CountDownLatch readyLatch = new CountDownLatch(1);

    public LooperThread(String name) {
        setName(name);
        start();
    }

    public void removeCallback(Runnable r) {
        try {

            readyLatch.await();


            handler.removeCallbacks(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void post(Runnable r) {
        postDelayed(r, 0);
    }

    public void postAtFrontOfQueue(Runnable r) {
        try {
            readyLatch.await();
            handler.postAtFrontOfQueue(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // Messages sent to this handler are passed to dispatchMessage, which does nothing unless a
        // subclass overrides it.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                LooperThread.this.dispatchMessage(msg);
            }
        };

        readyLatch.countDown();

        Looper.loop();
    }

    public void dispatchMessage(Message msg) {}

    public void postDelayed(Runnable r, long delayInMillis) {
        // An interrupt while waiting, or any other exception, is printed and the runnable is not
        // queued.
        try {

            readyLatch.await();

            // A zero or negative delay posts right away, so postDelayed(r, -5) behaves like
            // post(r).
            if (delayInMillis <= 0) {
                handler.post(r);
            } else {
                handler.postDelayed(r, delayInMillis);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllCallbacks() {
        try {
            readyLatch.await();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
