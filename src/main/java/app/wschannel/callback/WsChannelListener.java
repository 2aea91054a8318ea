package app.wschannel.callback;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.jetbrains.annotations.Nullable;

/**
 * Told the result of one send on the persistent connection: the message and whether the socket took it.
 */
public interface WsChannelListener {
    void onMessage(@Nullable WsChannelMsg msg, boolean issuccess);
}
