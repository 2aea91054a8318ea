/*
 * One shared handler thread, started during class initialization so callers always find it
 * running.
 */
package app.scheduler;

import android.os.HandlerThread;

public final class InitThread extends HandlerThread {
    public static final InitThread instance = new InitThread();

    static {
        instance.start();
    }

    public InitThread() {
        super("Q" + "InitThread");
    }
}
