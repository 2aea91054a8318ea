/*
 * Creates and starts one HandlerThread named QSpeechOperationThread when the class loads, shared
 * through the static instance field.
 */
package app.speech.query;

import android.os.HandlerThread;

public final class OperationThread extends HandlerThread {
    public static final OperationThread instance = new OperationThread();

    static {
        instance.start();
    }

    public OperationThread() {
        super("QSpeechOperationThread");
    }
}
