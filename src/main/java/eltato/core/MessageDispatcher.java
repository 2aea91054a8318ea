/*
 * A singleton for posting runnables and numbered messages to one shared UiHandler. Every method
 * quietly drops its work while the public handler field is null, so that field has to be set
 * before anything is sent.
 */
package eltato.core;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher {

    public UiHandler handler;

    /**
     * The holder class creates the instance on first access, so class initialisation gives lazy,
     * thread-safe setup.
     */
    public static MessageDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    public MessageDispatcher() {}

    public static class DispatcherHolder {
        public static MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public void post(Runnable r) {
        if (this.handler != null) {
            this.handler.post(r);
        }

    }

    public void send(int what, Object obj) {
        if (this.handler != null) {
            Message message = this.handler.obtainMessage(what, obj);
            this.handler.sendMessage(message);
        }

    }

    public void sendDelayed(int what, Object obj, long delayMillis) {
        if (this.handler != null) {
            // obtainMessage takes a pooled Message that carries what and obj; the delay counts
            // from now.
            Message message = this.handler.obtainMessage(what, obj);
            this.handler.sendMessageDelayed(message, delayMillis);
        }

    }

    public class UiHandler extends Handler {
    }
}
