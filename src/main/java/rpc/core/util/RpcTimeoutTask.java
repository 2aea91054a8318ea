package rpc.core.util;

import android.os.Handler;
import android.os.Message;

/**
 * The timeout of one RPC call (RpcCallTimer.startTimer): once timeout ms have passed without
 * cancel, a message with what = tag, arg1 = the invocation id (arg2 = 1 when the flag is set) goes
 * to the handler.
 */
public class RpcTimeoutTask implements Runnable {
    public final Handler handler;
    public final long timeout;
    public final int tag;
    public final int id;
    public final boolean flag;
    public volatile boolean cancelled;

    public RpcTimeoutTask(Handler handler, long timeout, int tag, int id, boolean flag) {
        this.handler = handler;
        this.timeout = timeout;
        this.tag = tag;
        this.id = id;
        this.flag = flag;
    }

    public void start() {
        if (handler != null) {
            handler.postDelayed(this, timeout);
        }
    }

    public void cancel() {
        cancelled = true;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            handler.sendMessage(Message.obtain(handler, tag, id, flag ? 1 : 0));
        }
    }
}
