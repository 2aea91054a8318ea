/*
 * Creates and starts one HandlerThread at class load; SpeechMessageCenter's handler runs posted
 * messages on its looper.
 */
package app.speech.query;

import android.os.HandlerThread;

public final class MessageThread extends HandlerThread {
    public static final MessageThread instance = new MessageThread();

    static {
        instance.start();
    }

    public MessageThread() {
        super("QSpeechMessageThread");
    }
}
